/*
 * Lists the current store's dishes and opens ManageDishEditActivity, either for a new dish or for
 * a tapped one. onCreate gets the view model, wires the toolbar and buttons, and subscribes to the
 * view model's loading and dishList streams. onResume then requests the list again, so each return
 * from the edit screen reloads it. Each result goes through showDishList, which switches between
 * the list and an empty placeholder and reuses a single adapter. Both launch paths put a DishBean
 * into the intent under the "DISH_BEAN" key.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.telvimex.market.R;
import com.telvimex.market.common.adapter.CommonAdapter;
import com.telvimex.market.common.adapter.ViewHolder;
import com.telvimex.market.common.adapter.recyclerview.OnItemClickListener;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.databinding.ActivityManageDishBinding;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishListBean;
import com.telvimex.market.mine.vm.ManageDishVM;

import java.util.ArrayList;
import java.util.List;

public class ManageDishActivity extends BaseActivity<IPage.IPageParams, ActivityManageDishBinding> {

    /**
     * Created in onCreate before bindViews and observeData, because the observers and the onResume
     * request dereference it.
     */
    private ManageDishVM mVm;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created once, on the first non-empty result, and reused afterwards so the RecyclerView keeps
     * the same adapter.
     */
    private CommonAdapter mDishListAdapter;
    /**
     * Holds the latest list from the server, and the item click handler indexes into it by
     * position. It is handed to the adapter on both paths, so positions in the adapter and in this
     * list match.
     */
    private List<DishBean> mDishData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before observeData, which attaches observers to this view model's streams.
        mVm = obtainViewModel(this, ManageDishVM.class);
        bindViews(savedInstanceState);
        observeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SharedPreferencesUtil.getToken(this);
        // Runs on every resume rather than only in onCreate, so changes made in the edit screen
        // show up when the user comes back.
        mVm.getDishList(new APIService.GetDishListPara(token, 1, 100));
    }

    protected void bindViews(Bundle savedInstanceState) {
        // Back closes the screen; the toolbar's right button and the placeholder button both start
        // the add flow.
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        dataBinding.toolbar.setOnRightClick(v -> addDishClick(v));
        mLayoutManager = new LinearLayoutManager(this);
        dataBinding.dishListView.setLayoutManager(mLayoutManager);
        dataBinding.clickToAdd.setOnClickListener(v -> addDishClick(v));
    }

    private void addDishClick(View v) {
        Intent intent = new Intent(this, ManageDishEditActivity.class);
        DishBean dishBean = new DishBean();
        // When store info has been loaded, its id becomes the category id; otherwise an empty
        // string is used, so the field is never left null.
        dishBean.setCategoryId(UserModelManager.getInstance().getStoreInfo()!=null?UserModelManager.getInstance().getStoreInfo().getId():"");
        // Starts the new dish with an empty format list rather than a null one.
        dishBean.setDishFormatList(new ArrayList<>());
        intent.putExtra("DISH_BEAN", dishBean);
        startActivity(intent);
    }

    private void observeData() {
        // Null values are ignored; true shows the loading indicator and false hides it.
        mVm.loading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    showLoading("加载中...");
                } else {
                    hideLoading();
                }
            }
        });
        // Each emission re-renders the whole list through showDishList.
        mVm.dishList.observe(this, dishListBean -> {
            showDishList(dishListBean);
        });
    }

    private void showDishList(DishListBean dishListBean) {
        // A null emission leaves whatever is currently shown unchanged.
        if (dishListBean == null) {
            return;
        }
        //设置菜单列表信息
        mDishData = dishListBean.getData();
        // A missing or empty list hides the list, shows the placeholder views and returns early.
        if (mDishData == null || mDishData.isEmpty()) {
            dataBinding.dishListView.setVisibility(View.GONE);
            dataBinding.noDish.setVisibility(View.VISIBLE);
            dataBinding.clickToAdd.setVisibility(View.VISIBLE);
            return;
        }
        dataBinding.dishListView.setVisibility(View.VISIBLE);
        dataBinding.noDish.setVisibility(View.GONE);
        dataBinding.clickToAdd.setVisibility(View.GONE);
        // On the first non-empty result the adapter is built and attached; later results replace
        // its data and notify it, so the view keeps the same adapter.
        if (mDishListAdapter == null) {
            mDishListAdapter = new CommonAdapter<DishBean>(this, R.layout.layout_dish_manage_list_item, mDishData) {

                @Override
                public void convert(ViewHolder holder, DishBean bean) {
                    showDishListItem(holder, bean);
                }
            };
            mDishListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object bean, int position) {
                    // Looks the bean up in mDishData by position instead of using the callback's
                    // bean argument. This depends on mDishData being the list the adapter
                    // currently shows.
                    goDishDetail(mDishData.get(position));
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            dataBinding.dishListView.setAdapter(mDishListAdapter);
        } else {
            mDishListAdapter.setDatas(mDishData);
            mDishListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the existing bean under the same key that addDishClick uses, so the edit screen reads
     * both cases the same way.
     */
    private void goDishDetail(DishBean bean) {
        Intent intent = new Intent(this, ManageDishEditActivity.class);
        intent.putExtra("DISH_BEAN", bean);
        startActivity(intent);


    }

    private void showDishListItem(ViewHolder holder, DishBean bean) {
        // The adapter's convert callback calls this for each row to fill the name and format text
        // views.
        holder.setText(R.id.dish_item_name, bean.getName());
        holder.setText(R.id.dish_item_format, getDishFormat(bean));

    }

    /**
     * 获取菜品规格
     */
    private String getDishFormat(DishBean bean) {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_dish;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
