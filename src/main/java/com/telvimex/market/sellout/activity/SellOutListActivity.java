/*
 * Lists dishes for sell-out handling in one of two modes chosen by PageParams. The list mode shows
 * sold-out dishes, and its right title action opens this same page in choose mode for a result;
 * the choose mode lists dishes that can still be sold out. Tapping a row asks for confirmation,
 * then calls the set or cancel endpoint, removes the dish from items and drops group headers left
 * empty. After any success, choose mode returns RESULT_OK on finish, and the list mode then clears
 * and reloads its items.
 */
package com.telvimex.market.sellout.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.DialogConfirmWidget;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.sellout.adapter.SellOutListAdapter;
import com.telvimex.market.sellout.bean.SellOutDishGroupData;
import com.telvimex.market.sellout.bean.SellOutDishParam;
import com.telvimex.market.sellout.widget.SellOutDishGroupItemView;
import com.telvimex.market.sellout.widget.SellOutDishItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：售罄商品列表
 * - 此页面支持两种功能的展示：
 * - 添加能够售卖的商品为~~已售罄~~的商品；
 * - 将已经售罄的商品移除~~已售罄~~的列表
 */
public class SellOutListActivity extends BaseActivity<SellOutListActivity.PageParams, ViewDataBinding>{

    public static class PageParams extends IPage.IPageParams {
        /**
         * True for choose mode (marking dishes sold out), false for the list of dishes already
         * sold out.
         */
        private boolean chooseSellOutDish;

        public PageParams(boolean chooseSellOutDish) {
            this.chooseSellOutDish = chooseSellOutDish;
        }

        public boolean isChooseSellOutDish() {
            return chooseSellOutDish;
        }

        public PageParams setChooseSellOutDish(boolean chooseSellOutDish) {
            this.chooseSellOutDish = chooseSellOutDish;
            return this;
        }
    }

    /**
     * Request code for the choose-mode page opened from the list mode; onActivityResult matches on
     * it.
     */
    private static final int REQUEST_CODE_CHOOSE_SET_OUT_DISH = 1000;

    @IwUi(R.id.title_view)
    private CommonTitleView titleView;

    @IwUi(R.id.sell_out_dishes_view)
    private RecyclerView sellOutDishesView;

    private SellOutListAdapter adapter;

    private APIService apiService = NetProvider.getInstance().creatApiService();

    /**
     * Backing list handed to the adapter, holding group headers and dish rows. loadData appends to
     * it, so it must be cleared before a reload.
     */
    private List<ListBaseData> items = new ArrayList<>();

    boolean chooseSellOutDish;

    /**
     * Set when any dish is sold out in choose mode; finish turns it into RESULT_OK.
     */
    private boolean sellOutDishModified;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without page params the page stays in list mode, since the field defaults to false.
        if (pageParams != null) {
            chooseSellOutDish = pageParams.isChooseSellOutDish();
        }
        titleView.setOnLeftClick(view -> finish());
        if (chooseSellOutDish) {
            titleView.setTitle("选择估清商品");
            titleView.hideRightText();
        } else {
            titleView.setOnRightClick(view -> {
                // Page params travel through the pageParam of the sellOutList page name, so they
                // are assigned just before that page is started.
                IPage.PageName.sellOutList.pageParam = new PageParams(true);
                appStartPageForResult(IPage.PageName.sellOutList, REQUEST_CODE_CHOOSE_SET_OUT_DISH);
            });
        }

        sellOutDishesView.setLayoutManager(new LinearLayoutManager(this));
        // Click handling is attached when a row view enters the window rather than in the adapter.
        // A recycled row gets a fresh listener each time it attaches, and only dish rows, not
        // group headers, become clickable.
        sellOutDishesView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (view instanceof SellOutDishItemView) {
                    view.setOnClickListener(v -> {
                        SellOutDishItemView itemView = (SellOutDishItemView) v;
                        String itemName = itemView.getData().getName();
                        // The confirm text follows the mode: selling out in choose mode,
                        // cancelling the sell-out otherwise.
                        String message = chooseSellOutDish ? "确认估清" + itemName + "?" : "确认取消估清 " + itemName + "？";
                        UIUtils.showConfirmDialog(SellOutListActivity.this, "温馨提示", message, "取消", "确认",
                                new DialogConfirmWidget.OnDialogConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        sellOutDish(itemView);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        adapter = new SellOutListAdapter(this);
        sellOutDishesView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    private void genFakeData(){
        items.add(new SellOutDishGroupItemView.Data("凉菜"));
        for(int i = 0; i < 3; i++){
            items.add(new SellOutDishItemView.Data("" + (i+1), "我是凉菜"+(i+1), chooseSellOutDish));
        }
        items.add(new SellOutDishGroupItemView.Data("热菜"));
        for(int i = 0; i < 5; i++){
            items.add(new SellOutDishItemView.Data("" + (i+1), "我是热菜"+(i+1), chooseSellOutDish));
        }
        items.add(new SellOutDishGroupItemView.Data("川菜"));
        for(int i = 0; i < 4; i++){
            items.add(new SellOutDishItemView.Data("" + (i+1), "我是川菜"+(i+1), chooseSellOutDish));
        }
        adapter.setData(items);
    }

    private void loadData(){
        // Param 0 asks for dishes still on sale in choose mode, and 1 asks for sold-out dishes
        // otherwise. Returned entries are appended as dish rows without group headers.
        NetworkObserver.on(apiService.getSellOutDishes(new SellOutDishParam(chooseSellOutDish ? 0 : 1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == 1 && response.getData() != null
                    && response.getData().size() > 0){
                        for(SellOutDishGroupData data : response.getData()){
                            items.add(new SellOutDishItemView.Data(data.getId(), data.getName(), chooseSellOutDish));
                        }
                        adapter.setData(items);
                    } else {
                        // An error code, null data or an empty list all end here with the mode's
                        // "none" message.
                        showToast(chooseSellOutDish ? R.string.dish_to_be_sell_out_none : R.string.dish_have_sold_out_none);
                        LogUtils.e("获取估清列表失败！");
                    }
                });
    }

    /**
     * 选择估清商品页返回且有修改时，重新加载列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only in list mode, and only when the choose page returned RESULT_OK, which it
        // sets after at least one dish was sold out.
        if(requestCode == REQUEST_CODE_CHOOSE_SET_OUT_DISH &&
                !chooseSellOutDish && resultCode == Activity.RESULT_OK){
            items.clear();
            loadData();
        }
    }

    /**
     * Both branches remove the dish and prune empty groups only after the server returns ret 1. On
     * failure the list is left as it is and a log line is written.
     */
    final void sellOutDish(SellOutDishItemView itemView) {
        final SellOutDishItemView.Data dish = itemView.getData();
        if (chooseSellOutDish) {
            NetworkObserver.on(apiService.setSellOutDishes(new SellOutDishParam(dish.getId())))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getRet() == 1) {
                            // Remembered so finish can tell the list page to reload.
                            sellOutDishModified = true;
                            showToast("估清成功！");
                            items.remove(dish);
                            checkItemsLength(R.string.dish_to_be_sell_out_none);
                            adapter.setData(items);
                        } else {
                            LogUtils.e("估清失败！！");
                        }});
        } else {
            NetworkObserver.on(apiService.cancelSellOutDishes(new SellOutDishParam(dish.getId())))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getRet() == 1) {
                            showToast("取消估清成功！");
                            items.remove(dish);
                            checkItemsLength(R.string.dish_have_sold_out_none);
                            adapter.setData(items);
                        } else {
                            LogUtils.e("取消估清失败！！");
                        }});
        }
    }

    private void checkItemsLength(int msgResId){
        // Walks a copy from the end so that removing from items does not shift the indices being
        // read. Going backwards, dishCount counts the dish rows after each header up to the next
        // header. For [凉菜, A, 热菜], 热菜 sees 0 and is removed, A makes the count 1, and 凉菜 is kept.
        List<ListBaseData> temp = new ArrayList<>(items);
        int dishCount = 0;
        for(int i = temp.size() - 1; i >= 0; i--){
            ListBaseData d = temp.get(i);
            if(d instanceof SellOutDishGroupItemView.Data){
                // 分组下已没有商品时移除该分组
                if(dishCount == 0) {
                    items.remove(d);
                }
                dishCount = 0;
            } else {
                dishCount++;
            }
        }
        // The message shows only when nothing at all remains, headers included.
        if(items.size() == 0){
            showToast(msgResId);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_out_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish() {
        // RESULT_OK is set only in choose mode after a successful sell-out. Otherwise the default
        // result stays, and the list page does not reload.
        if (chooseSellOutDish && sellOutDishModified) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }
}
