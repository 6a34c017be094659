/*
 * Shows one category's second-level groups in a left list and the goods of the selected group in a
 * right list, and lets the user add, delete, reorder and edit them. create stores the category
 * bean in the arguments, initData reads it back, and onResume passes its group list to
 * refreshGroup. refreshGroup flags the selected group, records its id and loads its goods through
 * getMenuItemList. Sort mode, held in sortFlag, is copied onto every goods item by refreshSort,
 * and tvSave sends the adapter's current order to the server. Deleting a group or a goods item
 * goes through a confirm dialog and then reloads the affected list.
 */
package com.telvimex.market.mine.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.para.BasePara;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.common.widget.CommonListView;
import com.telvimex.market.common.widget.CommonRecyclerView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.common.widget.drag.OnStartDragListener;
import com.telvimex.market.common.widget.drag.SimpleItemTouchHelperCallback;
import com.telvimex.market.mine.activity.CategoryManagerActivity;
import com.telvimex.market.mine.activity.ManageDishEditActivity;
import com.telvimex.market.mine.activity.SelectDishActivity;
import com.telvimex.market.mine.activity.SndCategoryManagerActivity;
import com.telvimex.market.mine.adapter.MenuAdapter;
import com.telvimex.market.mine.adapter.MenuOneAdapter;
import com.telvimex.market.mine.bean.AddmenuPara;
import com.telvimex.market.mine.bean.DelMenuItemPara;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.GetGoodsByClassPara;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.ListGoodsBean;
import com.telvimex.market.mine.bean.MenuDeletePara;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.SeqBean;
import com.telvimex.market.mine.bean.UpdateGoodSeqPara;
import com.telvimex.market.mine.event.RefreshCategoryEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemFragment extends BaseFragment<IPage.IPageParams, ViewDataBinding> implements OnStartDragListener {

    @IwUi(R.id.tvSort)
    TextView tvSort;
    @IwUi(R.id.tvSave)
    TextView  tvSave;
    @IwUi(R.id.tvAddMenu)
    TextView  tvAddMenu;
    @IwUi(R.id.tvAddCuisine)
    TextView  tvAddCuisine;
    @IwUi(R.id.tvClassifyManage)
    TextView  tvClassifyManage;
    @IwUi(R.id.tvName)
    TextView tvName;
    @IwUi(R.id.lvOne)
    CommonListView lvOne;

    @IwUi(R.id.lvTwo)
    CommonRecyclerView rlvTwo;

    @IwUi(R.id.rlyNum)
    RelativeLayout rlyNum;

    @IwUi(R.id.llyAdd)
    LinearLayout llyAdd;

    @IwUi(R.id.tvNum)
    TextView tvNum;



    /**
     * menuOneAdapter holds the groups shown on the left and menuAdapter the goods of the selected
     * group on the right; the click and delete handlers index into their lists with pos.
     */
    MenuOneAdapter menuOneAdapter;
    MenuAdapter menuAdapter;



    String menu_id;
    /**
     * Id of the group last selected by refreshGroup; delMenuItem reloads the goods for this id.
     */
    String menu_group;
    /**
     * True while in sort mode; refreshSort copies it onto each goods item, and a goods reload
     * shows tvSave only when it is set.
     */
    boolean sortFlag;

    public static final String CATEGORY_ARGS_KEY="CATEGORY_ARGS";

    /**
     * Category passed in through create; its second-level group list drives onResume and its
     * category id is sent by addmenu. It stays null if the fragment has no arguments.
     */
    private GoodsClassBean mGoodsClassBean;

    public CategoryItemFragment() {
        // Required empty public constructor
    }

    /**
     * The bean goes under CATEGORY_ARGS_KEY, the key initData reads it back from, so the fragment
     * can be recreated from its arguments alone.
     */
    public static CategoryItemFragment create(GoodsClassBean goodsClassBean) {
        CategoryItemFragment fragment = new CategoryItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(CATEGORY_ARGS_KEY, goodsClassBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_cuisine;
    }

    @Override
    protected boolean useDataBinding() {
        return false;
    }

    /**
     * Long-press drag and swipe are both switched off in the touch callback, so a drag starts only
     * when MenuAdapter calls onStartDrag with a row's view holder.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvSort.setOnClickListener(this::onClick);
        tvSave.setOnClickListener(this::onClick);
        tvAddMenu.setOnClickListener(this::onClick);
        tvClassifyManage.setOnClickListener(this::onClick);
        tvAddCuisine.setOnClickListener(this::onClick);



        menuOneAdapter = new MenuOneAdapter(getActivity());
        lvOne.setAdapter(menuOneAdapter);
        menuAdapter = new MenuAdapter(getActivity());
        menuAdapter.setOnStartDragListener(this);

        rlvTwo.setItemAnimator(new DefaultItemAnimator());
        rlvTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTwo.setAdapter(menuAdapter);

        SimpleItemTouchHelperCallback.DragSwipeSwitch dragSwipeSwitch = new SimpleItemTouchHelperCallback.DragSwipeSwitch() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(menuAdapter, dragSwipeSwitch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rlvTwo);

    }



    /**
     * Reached through requestData; it must run before onResume, which reads mGoodsClassBean.
     */
    protected void initData() {
        if (getArguments() != null) {
            mGoodsClassBean = (GoodsClassBean) getArguments().getSerializable(CATEGORY_ARGS_KEY);
        }
        menuOneAdapter.setOnDeleteClickListener(new MenuOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                showConfirm(1, "确认删除此分类？", "取消", "删除", pos);
            }
        });

        lvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // pos keeps the tapped index so that onResume reselects the same group and
                // tvAddCuisine adds to it.
                pos = i;
                refreshGroup(i, menuOneAdapter.getmList());
            }
        });

        menuAdapter.setOnDeleteClickListener(new MenuAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                showConfirm(2, "确认删除此菜品？", "取消", "删除", pos);
            }
        });


        menuAdapter.setListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Copies the tapped goods item into a DishBean marked for editing and opens
                // ManageDishEditActivity with it under the "DISH_BEAN" extra.
                Intent intent = new Intent(getActivity(), ManageDishEditActivity.class);
                DishBean dishBean = new DishBean();

                ListGoodsBean listGoodsBean = menuAdapter.getmList().get(i);
                dishBean.setId(listGoodsBean.getId());
                dishBean.setCategoryId(listGoodsBean.getCategoryId());
                dishBean.setSndCategoryId(listGoodsBean.getSndCategoryId());

                // The group name is found by matching ids parsed as integers, so "7" and "07"
                // match; if no group matches, the name stays unset, and a non-numeric id makes
                // parseInt throw NumberFormatException.
                List<MenuGroupListBean> menuGroupListBeans = mGoodsClassBean.getSndCategoryList();
                for (MenuGroupListBean menuGroupListBean : menuGroupListBeans) {
                    if (Integer.parseInt(menuGroupListBean.getId()) == Integer.parseInt(listGoodsBean.getSndCategoryId())) {
                        dishBean.setSndCategoryName(menuGroupListBean.getName());
                        break;
                    }
                }

                dishBean.setName(listGoodsBean.getName());
                dishBean.setPic(listGoodsBean.getPic());
                dishBean.setSwitch_special_offer(listGoodsBean.getIsSpecial());
                dishBean.setDescription(listGoodsBean.getDesc());
                dishBean.setPrice(listGoodsBean.getMix_price());
                dishBean.setSale_unit_name(listGoodsBean.getUnit_name());

                //编辑菜品
                dishBean.setEdit(true);

                // 每个菜品seq不同，记录当前seq
                dishBean.setSeq(listGoodsBean.getSeq());
                dishBean.setStatus(listGoodsBean.getStatus());

                intent.putExtra("DISH_BEAN", dishBean);

                startActivity(intent);
            }
        });


    }

    @Override
    public void requestData() {
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSort:
                // The mode is read from the button label, not from sortFlag: the label "排序" enters
                // sort mode and any other label leaves it.
                if (tvSort.getText().equals("排序")) {
                    sortFlag = true;
                    tvSort.setText("取消排序");
                    // With no goods there is nothing to order, so tvSave stays hidden; otherwise
                    // the list is redrawn with the new flags.
                    if (menuAdapter.getmList() != null && menuAdapter.getmList().size() > 0) {
                        tvSave.setVisibility(View.VISIBLE);
                        refreshSort(menuAdapter.getmList(), menuAdapter.getImg_host());
                    } else {
                        tvSave.setVisibility(View.GONE);
                    }
                } else {
                    sortFlag = false;
                    tvSort.setText("排序");
                    if (menuAdapter.getmList() != null && menuAdapter.getmList().size() > 0) {
                        refreshSort(menuAdapter.getmList(), menuAdapter.getImg_host());
                    }
                    tvSave.setVisibility(View.GONE);
                }
                break;
            case R.id.tvAddCuisine:
                // Stops when pos names no group; for example, an empty group list gives size 0
                // with pos 0.
                if (pos >= menuOneAdapter.getmList().size()) {
                    break;
                }
                // The ids of the goods already shown are handed to the select page together with
                // the selected group.
                List<String> list = new ArrayList<>();

                if (menuAdapter.getmList() != null) {
                    for (ListGoodsBean listGoodsBean : menuAdapter.getmList()) {
                        list.add(listGoodsBean.getId());
                    }
                }
                IPage.PageName selectDish=IPage.PageName.selectDish;
                selectDish.pageParam=

                        new SelectDishActivity.PageParams(2, list, menuOneAdapter.getmList().get(pos));
                appStartPage(selectDish);

                break;
            case R.id.tvSave:
                getCommoditySort();
                break;
            case R.id.tvClassifyManage:

                ActivityIntentUtil.readyGo(getActivity(), CategoryManagerActivity.class);
                break;
            case R.id.tvAddMenu:

                Bundle bundle = new Bundle();
                bundle.putSerializable(CATEGORY_ARGS_KEY, mGoodsClassBean);
                // Opens the second-level group manager with the same category bean under
                // CATEGORY_ARGS_KEY.
                ActivityIntentUtil.readyGo(getActivity(),
                        SndCategoryManagerActivity.class,
                        bundle);
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the selected group's goods are fetched again, for
        // example after editing a dish or picking goods on another screen.
        refreshGroup(pos,mGoodsClassBean.getSndCategoryList());
        tvName.setVisibility(View.GONE);
    }

    /**
     * Index of the selected group in the left list; item taps set it, onResume keeps it, and
     * delMenu resets it to 0 when it falls off the end.
     */
    int pos = 0;

    private void getMenuGroupList() {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getMenuGroupList(new BasePara()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        lvOne.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getData() == null || response.getData().size() == 0) {
                                    menuOneAdapter.setmList(null);
                                    menuOneAdapter.notifyDataSetChanged();

                                    menuAdapter.setmList(null,"");
                                    menuAdapter.notifyDataSetChanged();

                                    tvName.setVisibility(View.VISIBLE);
                                    rlyNum.setVisibility(View.GONE);
                                    llyAdd.setVisibility(View.GONE);
                                    tvSave.setVisibility(View.GONE);


                                } else {
                                    refreshGroup(pos,response.getData());

                                    tvName.setVisibility(View.GONE);

                                }
                            }
                        });

                    }

                }));
    }

    /**
     * Flags only entry num as selected, stores its id in menu_group, then loads that group's
     * goods. With three groups and num = 1 the flags become false, true, false. When num is not
     * below the list size, no goods are loaded.
     */
    final void refreshGroup(int num, List<MenuGroupListBean> menuGroupListBeans) {
        for (int j = 0; j < menuGroupListBeans.size(); j++) {
            if (j == num) {

                menuGroupListBeans.get(j).setFlag(true);
                menu_group = menuGroupListBeans.get(j).getId();
            } else {
                menuGroupListBeans.get(j).setFlag(false);

            }

        }

        menuOneAdapter.setmList(menuGroupListBeans);
        menuOneAdapter.notifyDataSetChanged();
        if (num < menuGroupListBeans.size()) {
            getMenuItemList(menuGroupListBeans.get(num).getId());
        }


    }

    /**
     * Sets every item's flag to the current sortFlag on the given list itself, then hands that
     * list to the adapter; onClick passes the adapter's own list back in to redraw it.
     */
    final void refreshSort(List<ListGoodsBean> listGoodsBeans, String img_host) {

        for (int i = 0; i < listGoodsBeans.size(); i++) {
            listGoodsBeans.get(i).setFlag(sortFlag);
        }

        menuAdapter.setmList(listGoodsBeans, img_host);
        menuAdapter.notifyDataSetChanged();


    }


    /**
     * Fetches the goods of group id for the store id held by UserModelManager; a response whose
     * ret is not 1 leaves the right list as it was.
     */
    private void getMenuItemList(String id) {

        APIService apiService = NetProvider.getInstance().creatApiService();
        GetGoodsByClassPara para = new GetGoodsByClassPara(UserModelManager.getInstance().getStoreInfo().getStore_id(), id);
        NetworkObserver.on(apiService.getSndCategoryGoodsList(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        // The update is posted to lvOne so it runs on a later main-thread pass,
                        // after observeOn has already moved the callback to that thread.
                        lvOne.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty group still shows the count row and the add area, with
                                // a count of 0, while tvSave is hidden because there is nothing to
                                // sort.
                                if (response.getData() == null || response.getData().size() == 0) {
                                    menuAdapter.setmList(null,"");
                                    menuAdapter.notifyDataSetChanged();

                                    rlyNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("菜品（0个）");
                                    llyAdd.setVisibility(View.VISIBLE);
                                    tvSave.setVisibility(View.GONE);


                                } else {
                                    if (sortFlag) {
                                        tvSave.setVisibility(View.VISIBLE);
                                    } else {
                                        tvSave.setVisibility(View.GONE);
                                    }

                                    // Passing the new goods through refreshSort keeps sort mode on
                                    // across reloads, such as after deleting an item while
                                    // sorting.
                                    refreshSort(response.getData(), "");

                                    // Five goods give the text "菜品（5个）".
                                    tvNum.setText("菜品（" + response.getData().size() + "个）");
                                    rlyNum.setVisibility(View.VISIBLE);
                                    llyAdd.setVisibility(View.VISIBLE);

                                }
                            }
                        });

                    }

                }));
    }

    /**
     * Sends the goods in the right list's present order, which drags may have changed, as id and
     * position pairs; three items A, B, C become (A,"0"), (B,"1"), (C,"2"). On success it leaves
     * sort mode and redraws the list without flags.
     */
    private void getCommoditySort() {
        List<SeqBean> list = new ArrayList<>();
        int i = 0;
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();

        for (ListGoodsBean listGoodsBean : menuAdapter.getmList()) {
            list.add(new SeqBean(listGoodsBean.getId(), i + ""));
            i++;
        }
        UpdateGoodSeqPara para = new UpdateGoodSeqPara(list);
        NetworkObserver.on(apiService.updateGoodSeq(para))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        showToast("菜品排序保存成功");
                        sortFlag = false;
                        tvSort.setText("排序");
                        if (menuAdapter.getmList() != null && menuAdapter.getmList().size() > 0) {
                            refreshSort(menuAdapter.getmList(), menuAdapter.getImg_host());
                        }
                        tvSave.setVisibility(View.GONE);
                    }

                }));

    }

    /**
     * kind 1 deletes the group at pos in the left list, and kind 2 deletes the goods item at pos
     * in the right list; here pos is the tapped row, not the field of the same name. The dialog
     * closes after the right button in every branch.
     */
    private void showConfirm(int kind, String title, String leftText, String rightText, int pos) {

        final ConfirmDialog confirmDialog;
        confirmDialog = new ConfirmDialog(getContext(), R.layout.dialog_confirm_solid_white_radius_14dp);
        if (kind == 0) {
            confirmDialog.setHideEditBox(true);
        } else {
            confirmDialog.setHideEditBox(false);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                if (kind == 0) {
                    if (!TextUtils.isEmpty(confirmDialog.getEditText().getText().toString())) {
                        addmenu(confirmDialog.getEditText().getText().toString());
                    } else {
                        showToast("菜品名称不能为空");
                    }
                } else if (kind == 1) {
                    delMenu(menuOneAdapter.getmList().get(pos));
                } else {
                    delMenuItem(menuAdapter.getmList().get(pos));
                }

                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();

    }


    /**
     * Adds the group under this page's category. On success the menu screen reloads its categories
     * (RefreshCategoryEvent), so the new group comes with its server id.
     */
    private void addmenu(String name) {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.addmenu(new AddmenuPara(mGoodsClassBean.getCategory().getId(), name)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        EventBus.getDefault().post(new RefreshCategoryEvent());
                    }

                }));
    }


    /**
     * On success the group leaves the page's list (the one onResume reloads from) and the group
     * at pos is reselected, or the first group when pos was the last one.
     */
    private void delMenu(MenuGroupListBean menuGroupListBean) {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.delMenu(new MenuDeletePara(menuGroupListBean.getId())))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        menuOneAdapter.getmList().remove(menuGroupListBean);
                        // Example: with groups A, B, C and pos 2, deleting A leaves two groups, so
                        // pos 2 is out of range and the first group is selected.
                        if (pos >= menuOneAdapter.getmList().size()) {
                            pos = 0;
                        }
                        refreshGroup(pos, menuOneAdapter.getmList());
                    }

                }));
    }

    /**
     * On success the selected group's goods are loaded again.
     */
    private void delMenuItem(ListGoodsBean listGoodsBean) {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.delMenuItem(new DelMenuItemPara(listGoodsBean.getId())))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe((response -> {
                    if (response.getRet() == 1) {
                        // menu_group is the id of the group currently selected, so the list on
                        // screen is the one reloaded.
                        getMenuItemList(menu_group);
                    }

                }));
    }


    /**
     * Forwards a drag request from MenuAdapter to the helper attached to rlvTwo.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);

    }

    /**
     * Created in initView; onStartDrag depends on initView having run first.
     */
    private ItemTouchHelper mItemTouchHelper;
}
