/*
 * Opens a selected table for dining. It shows the table's label, lets the user type a guest count
 * on an on-screen digit keypad, and asks the server to open the table. The table bean arrives as a
 * serializable extra from lauuchActivity. On success the shopping cart manager is started for that
 * table, the order-dishes page is launched with the table as its parameter, and this screen
 * closes; on failure a toast is shown.
 */
package com.telvimex.market.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.order.activity.OrderDishesActivity;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class StartTableActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    /**
     * Null if the intent lacked tableInfo; dealStartTable reads its id when opening the table.
     */
    private TableInfoBean.TablesBean tablesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_table;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            tablesBean = (TableInfoBean.TablesBean) getIntent().getSerializableExtra("tableInfo");
        }

        if (tablesBean != null) {
            // Example: area name A, table name 3 and capacity 4 give the label A3(4人桌).
            String tableInfo = tablesBean.getArea_name() + tablesBean.getTable_name() + "(" +
                    tablesBean.getCapacity() + "人桌)";
            tableName.setText(tableInfo);

            // Disabling the field leaves the keypad as the only way to enter a count.
            personNum.setEnabled(false);
        }

        // Every digit key, delete and start share this activity's onClick.
        num_0.setOnClickListener(this);
        num_1.setOnClickListener(this);
        num_2.setOnClickListener(this);
        num_3.setOnClickListener(this);
        num_4.setOnClickListener(this);
        num_5.setOnClickListener(this);
        num_6.setOnClickListener(this);
        num_7.setOnClickListener(this);
        num_8.setOnClickListener(this);
        num_9.setOnClickListener(this);

        num_del.setOnClickListener(this);
        startBtn.setOnClickListener(this);

        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @IwUi(R.id.person_num)
    private EditText personNum;

    @IwUi(R.id.tip_text)
    private EditText tipText;

    @IwUi(R.id.start_btn)
    private Button startBtn;

    @IwUi(R.id.table_text)
    private TextView tableName;

    @IwUi(R.id.num_0)
    private Button num_0;

    @IwUi(R.id.num_1)
    private Button num_1;

    @IwUi(R.id.num_2)
    private Button num_2;

    @IwUi(R.id.num_3)
    private Button num_3;

    @IwUi(R.id.num_4)
    private Button num_4;

    @IwUi(R.id.num_5)
    private Button num_5;

    @IwUi(R.id.num_6)
    private Button num_6;

    @IwUi(R.id.num_7)
    private Button num_7;

    @IwUi(R.id.num_8)
    private Button num_8;

    @IwUi(R.id.num_9)
    private Button num_9;

    @IwUi(R.id.num_del)
    private ImageView num_del;

    @IwUi(R.id.title)
    private CommonTitleView titleView;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.num_0:
                // no leading zero
                if (personNum.getText().length() > 0) {
                    // Appends the button's own label, so with 1 already typed, pressing 0 gives
                    // 10; on an empty field 0 is dropped and the field stays empty.
                    String allStr = personNum.getText().toString() + ((TextView)view).getText().toString();

                    personNum.setText(allStr);
                } else {
                    personNum.setText("");
                }

                break;

            case R.id.num_9:
            case R.id.num_8:
            case R.id.num_7:
            case R.id.num_6:
            case R.id.num_5:
            case R.id.num_4:
            case R.id.num_3:
            case R.id.num_2:
            case R.id.num_1:
                // Each digit button's text is its digit, appended to the current count: 1 then 2
                // yields 12.
                String numStr = ((TextView)view).getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    personNum.setText(numStr);
                } else {
                    String allStr = personNum.getText().toString() + numStr;

                    personNum.setText(allStr);
                }

                break;

            case R.id.num_del:
                if (personNum.getText().length() > 0) {
                    String allStr = personNum.getText().toString();
                    // Drops the last character, so 12 becomes 1; an empty field is simply kept
                    // empty.
                    allStr = allStr.substring(0, allStr.length() -1);

                    personNum.setText(allStr);
                }else{
                    personNum.setText("");
                }

                break;

            case R.id.start_btn:
                dealStartTable();
                break;

            default:
                break;
        }

    }

    private void dealStartTable() {

        try{

            String number = personNum.getText().toString();
            // An empty count stops here with a prompt to enter the guest number.
            if (TextUtils.isEmpty(number)) {
                showToast("请输入桌台人数！");
                return;
            }

            // A non-numeric value throws here and is caught below, so no request is sent.
            Integer personNum = Integer.parseInt(number);

            String tip = tipText.getText().toString();

            String tableId = String.valueOf(tablesBean.getId());

            // Only the table id is sent to open the table.
            NetworkObserver.on(NetProvider.getInstance().creatApiService().openTable(new APIService.OpenTablePara(tableId)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getRet() == 1) {
                            ShoppingCatManager.getInstance().startTable(tablesBean);

                            // The order-dishes parameters are attached to the page-name constant
                            // before appStartPage is called for it.
                            IPage.PageName.orderDish.pageParam = new OrderDishesActivity.PageParams(tablesBean);
                            appStartPage(IPage.PageName.orderDish);
                            // Finishing removes this screen, so going back from ordering does not
                            // return to the keypad.
                            finish();
                        } else {
                            showToast("开台失败！");
                        }
                    });

        }catch (Exception e) {
            e.printStackTrace();
        }


    }


    public static void lauuchActivity(Activity activity, TableInfoBean.TablesBean tablesBean) {

        try{
            Intent intent = new Intent();
            intent.setClass(activity, StartTableActivity.class);
            // The bean travels as a serializable extra, since initViews reads it back with
            // getSerializableExtra under the same key.
            intent.putExtra("tableInfo", tablesBean);
            // Started without a request code, so no result comes back to the caller.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
