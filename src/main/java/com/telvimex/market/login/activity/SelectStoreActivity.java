/*
 * Lists the stores passed in through PageParams in a vertical RecyclerView and lets the user pick
 * one. The confirm button is enabled only while the adapter reports a selection (getSelectPos()
 * other than -1). That state is checked once at start and again after every item click. Confirming
 * with nothing selected shows a toast. Back must be pressed twice within two seconds to leave.
 */
package com.telvimex.market.login.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.databinding.ActivitySelectStoreBinding;
import com.telvimex.market.login.Bean.StoreItemBean;
import com.telvimex.market.login.adapter.SelectStoreAdapter;

import java.util.List;

public class SelectStoreActivity extends BaseActivity<SelectStoreActivity.PageParams,ActivitySelectStoreBinding> {

    private SelectStoreAdapter adapter;
    private long lastPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // pageParams must already be set, for example by LoginActivity.goGuide through the
        // selectStore page. A null list is passed to the adapter unchanged.
        List<StoreItemBean> list = pageParams.getStoreList();
        adapter = new SelectStoreAdapter(this,list);
        adapter.setOnItemClickListener(new SelectStoreAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter updates its selection before calling this listener, so the button
                // follows the selection. -1 means nothing is selected.
                if(adapter.getSelectPos() != -1){
                    dataBinding.confirmBtn.setEnabled(true);
                }else{
                    dataBinding.confirmBtn.setEnabled(false);
                }
            }
        });

        dataBinding.storeList.setAdapter(adapter);
        dataBinding.storeList.setLayoutManager(new LinearLayoutManager(this));


        // Sets the starting state from the adapter, since no click has happened yet.
        if(adapter.getSelectPos() != -1){
            dataBinding.confirmBtn.setEnabled(true);
        }else{
            dataBinding.confirmBtn.setEnabled(false);
        }

        dataBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the selection again at tap time and shows a toast when none is chosen.
                if(adapter.getSelectPos() != -1){
                    dealConfirm();
                }else{
                    showToast("请选择门店");
                }
            }
        });

    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    private void dealConfirm() {
        regiterStore();
    }

    private void regiterStore() {
        // Returns without doing anything when there is no adapter or no selected bean.
        if(adapter == null){
            return;
        }
        StoreItemBean selectedStoreBean = adapter.getSelectStoreBean();
        if(selectedStoreBean == null){
            return;
        }
        NetProvider.getInstance().creatApiService();
    }

    private void jumpToNextPage() {
        appStartPage(IPage.PageName.openStoreGuide);
        finish();
    }


    @Override
    public void onBackPressedSupport() {
        // A second press within 2000 ms exits through the base handler. Otherwise the toast shows
        // and the press time is recorded. For example, presses at 0 ms and 1500 ms exit, while
        // presses at 0 ms and 2500 ms only show the toast again.
        if (System.currentTimeMillis() - lastPressTime < 2000) {
            super.onBackPressedSupport();
        } else {
            showToast("再按一次退出应用");
            lastPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Carries the store list from the caller, keeping the same list object that was passed in.
     */
    public static class PageParams extends IPage.IPageParams{
        private List<StoreItemBean> storeList;

        public PageParams(List<StoreItemBean> storeList) {
            this.storeList = storeList;
        }

        public List<StoreItemBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreItemBean> storeList) {
            this.storeList = storeList;
        }
    }
}
