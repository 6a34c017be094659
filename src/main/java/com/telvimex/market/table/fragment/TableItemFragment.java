/*
 * Shows one group of tables in a grid and turns taps on each table into the matching action. The
 * create factory packs the table group, a table type and the current table id into fragment
 * arguments, and initView unpacks them to build a TableAdapter and handle its click callbacks. A
 * status tap opens the table on the server and then goes to dish ordering, goes straight to
 * ordering or order review, or asks before clearing the table. After a clear, that single table is
 * fetched again so the adapter can replace only the item at its position. A change-table tap asks
 * the server to switch from the current table to the tapped one, then finishes the host activity
 * with RESULT_OK.
 */
package com.telvimex.market.table.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.order.activity.OrderDishesActivity;
import com.telvimex.market.order.activity.TableOrderReviewActivity;
import com.telvimex.market.table.activity.AddTableActivity;
import com.telvimex.market.table.adapter.TableAdapter;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TableItemFragment extends BaseFragment {

    private final static String TAG = "TableItemFragment";

    /**
     * Argument keys shared by create and initView, so both must use the same constants.
     */
    private static final String TABLE_INFO = "table_info";
    private static final String TABLE_TYPE = "table_type";
    private static final String TABLE_Id   = "current_table_id";

    /**
     * Builds the fragment through setArguments so the values are restored along with the fragment,
     * rather than being passed through a constructor.
     */
    public static TableItemFragment create(TableInfoBean tableInfoBean, int tableType, long currentTableId) {
        TableItemFragment fragment = new TableItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLE_INFO, tableInfoBean);
        bundle.putInt(TABLE_TYPE, tableType);
        bundle.putLong(TABLE_Id, currentTableId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @IwUi(R.id.table_gridView)
    private GridView      gridView;
    private TableInfoBean tableInfo;
    private int           tableType = 0;
    /**
     * Id of the table the user came from; the adapter uses it, and it is the source table when
     * changing tables.
     */
    private long          currentTableId;
    private TableAdapter  adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tableInfo = (TableInfoBean) bundle.getSerializable(TABLE_INFO);
            tableType = bundle.getInt(TABLE_TYPE);
            currentTableId = bundle.getLong(TABLE_Id);
        }
        // Assumes the fragment was built by create: with no arguments tableInfo stays null and
        // getTables() is called on null.
        adapter = new TableAdapter(getContext(), tableInfo.getTables(), tableType);
        adapter.setCurrentTableId(currentTableId);
        adapter.setOnTableItemClick(new TableAdapter.OnTableItemClick() {
            @Override
            public void onTableClick(View view, TableInfoBean.TablesBean bean, int dealStatus, int pos) {
                // 1: handle by table status, 2: order dish, 3: edit table, 4: change table
                if (dealStatus == 1) {
                    dealTableClick(bean, pos);
                } else if (dealStatus == 2) {
                    // Ordering with null page params starts dish ordering that is not tied to any
                    // table.
                    IPage.PageName.orderDish.pageParam = new OrderDishesActivity.PageParams(null);
                    appStartPage(IPage.PageName.orderDish);
                } else if (dealStatus == 3) {
                    if (getActivity() != null) {
                        // The false flag opens AddTableActivity for an existing table, while
                        // onAddTableClick passes true for a new one.
                        AddTableActivity.launchActivity(getActivity(), bean, false);
                    }
                } else if (dealStatus == 4) {
                    dealChangeTable(bean);
                }
            }

            @Override
            public void onAddTableClick(View view, TableInfoBean.TablesBean bean) {
                if (getActivity() != null) {
                    AddTableActivity.launchActivity(getActivity(), bean, true);
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    private void dealChangeTable(TableInfoBean.TablesBean bean) {
        if (bean == null) {
            return;
        }
        // Moving a table onto itself is refused locally, with no request sent, when the tapped id
        // equals currentTableId.
        if (currentTableId == bean.getId()) {
            ToastUtils.showToast("不能转入当前桌台");
        } else {
            showProgress("转台中");
            NetworkObserver.on(NetProvider.getInstance()
                                          .creatApiService()
                                          .changeTable(new APIService.ChangeTablePara(currentTableId, bean.getId())))
                           .observeOn(AndroidSchedulers.mainThread())
                           .doOnComplete(this::hideProgress)
                           .subscribe(response -> {
                               // Only ret == 1 counts as success; any other value does nothing
                               // beyond the completion handling, so the user stays on this screen.
                               if (response.getRet() == 1) {
                                   ToastUtils.showToast("转台成功");
                                   // Returning RESULT_OK lets the activity that started this
                                   // screen know the change succeeded before this one closes.
                                   getActivity().setResult(Activity.RESULT_OK);
                                   getActivity().finish();
                               }
                           });
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onClick(View v) {

    }

    private void dealTableClick(TableInfoBean.TablesBean bean, int pos) {
        if (bean == null) {
            return;
        }
        // Status decides the action: an empty table is opened on the server first, an open table
        // goes to ordering, an ordered table goes to review by its order number, and a table
        // awaiting clearing asks for confirmation.
        switch (bean.getStatus()) {
            //未开台
            case TableAdapter.TABLE_STATUS_EMPTY:
                openTable(bean);
                break;
            //点餐中
            case TableAdapter.TABLE_STATUS_OPEN_TABLE:
                IPage.PageName.orderDish.pageParam = new OrderDishesActivity.PageParams(bean);
                appStartPage(IPage.PageName.orderDish);
                break;

            case TableAdapter.TABLE_STATUS_ORDER:
                IPage.PageName.orderReview.pageParam = new TableOrderReviewActivity.PageParams(bean.getOrder_no());
                appStartPage(IPage.PageName.orderReview);
                break;
            case TableAdapter.TABLE_STATUS_CLEAR:
                // The id is passed as a string and the grid position is carried along, so the
                // confirmed clear can refresh just that cell.
                showConfirm("‘" + bean.getTable_name() + "’" + "是否立即清台？", "稍后清台", "立即清台", String.valueOf(bean.getId()), pos);
                break;
            // Any status outside the four adapter constants is shown to the user together with its
            // raw value.
            default:
                ToastUtils.showToast(getActivity(), "桌台状态错误：" + bean.getStatus());
                break;
        }
    }

    private void showConfirm(String title, String leftText, String rightText, String tableId, int pos) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The dialog is dismissed before the request starts, so it does not stay open
                // while the network call runs.
                confirmDialog.dismiss();
                clearDesk(tableId, pos);
            }
        });
        confirmDialog.show();

    }

    /**
     * Sends the clear request and, on ret == 1, reloads that single table rather than the whole
     * grid; a failure is only logged.
     */
    private void clearDesk(String tableId, int pos) {
        NetworkObserver.on(NetProvider.getInstance()
                                      .creatApiService()
                                      .clearTable(new APIService.ClearTablePara(tableId)))
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> {
                           if (response.getRet() == 1) {
                               showToast("清台成功！");
                               getTableInfo(tableId, pos);
                           } else {
                               LogUtils.e("清台失败！");
                           }
                       });
    }

    /**
     * The table is opened on the server before ordering, so the ordering page only starts after a
     * successful open, with ret == 1.
     */
    private void openTable(TableInfoBean.TablesBean bean) {
        NetworkObserver.on(NetProvider.getInstance()
                                      .creatApiService()
                                      .openTable(new APIService.OpenTablePara(String.valueOf(bean.getId()))))
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> {
                           if (response.getRet() == 1) {
                               showToast("开台成功！");
                               // The same bean that was tapped is passed on, so ordering uses the
                               // table's data from before it was opened, not a fresh copy from the
                               // server.
                               IPage.PageName.orderDish.pageParam = new OrderDishesActivity.PageParams(bean);
                               appStartPage(IPage.PageName.orderDish);
                           } else {
                               LogUtils.e("开台失败！");
                           }
                       });
    }

    /**
     * Fetches one table's current data and writes it into the adapter at pos, which must still
     * point to the same table when the response arrives.
     */
    private void getTableInfo(String tableId, int pos) {
        NetworkObserver.on(NetProvider.getInstance()
                                      .creatApiService()
                                      .getTableInfo(new APIService.GetTablepara(tableId)))
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> {
                           if (response.getRet() == 1) {
                               TableInfoBean.TablesBean data = response.getData();
                               // Replaces only the item at pos, for example index 3 after that
                               // cell was cleared, leaving the other cells untouched.
                               adapter.updateItem(data, pos);
                           }
                       });
    }


}
