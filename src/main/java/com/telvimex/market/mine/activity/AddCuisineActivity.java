/*
 * Lists the products of one menu and lets the user open the pricing page for one of them. The list
 * is fetched on every onResume, using the menu_id from the launch extras and the current store id.
 * Tapping a row opens CuisinePricingActivity for a result, passing the row item and the menu ids.
 * Any RESULT_OK coming back closes this page.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.adapter.AddCuisineAdapter;
import com.telvimex.market.mine.bean.RestProductStatusPara;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;

/**
 * 功能：新增菜品
 */

public class AddCuisineActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;
    @IwUi(R.id.lvCuisine)
    ListView lvCuisine;

    /**
     * Read from the launch extras in initData; menu_id is sent with every product request and
     * forwarded to the pricing page.
     */
    String menu_id;
    String menu_group;
    AddCuisineAdapter addCuisineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cuisine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setOnLeftClick(v -> {
            finish();
        });

        addCuisineAdapter = new AddCuisineAdapter(this);
        lvCuisine.setAdapter(addCuisineAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        menu_id = getIntent().getExtras().getString("menu_id");
        menu_group = getIntent().getExtras().getString("menu_group");



        lvCuisine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AddCuisineActivity.this, CuisinePricingActivity.class);
                Bundle bundle = new Bundle();
                // The adapter item is cast to Serializable so it can go into the bundle; an item
                // class that does not implement Serializable would throw ClassCastException here.
                bundle.putSerializable("RestProductStatusBean", (Serializable) addCuisineAdapter.getmList().get(position));
                intent.putExtra("menu_id", menu_id);
                intent.putExtra("menu_group", menu_group);
                intent.putExtras(bundle);
                // Request code 1 is set here, but onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, including the return from the pricing page, so the
        // shown state stays current.
        addCuisine();
    }

    @Override
    public void onClick(View v) {}


    private void addCuisine() {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        RestProductStatusPara addCuisinePara = new RestProductStatusPara();
        addCuisinePara.setMenu_id(menu_id);
        // The request is scoped to the store returned by UserModelManager, so store info must
        // already be loaded.
        addCuisinePara.setRest_id(UserModelManager.getInstance().getStoreInfo().getStore_id());
        NetworkObserver.on(apiService.getRestProductStatus(addCuisinePara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        // The adapter update is posted to the ListView's queue rather than applied
                        // inside the subscriber.
                        lvCuisine.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty response clears the adapter by setting its list
                                // to null before refreshing, so stale rows from an earlier load
                                // disappear.
                                if (response.getData() == null || response.getData().size() == 0){
                                    addCuisineAdapter.setmList(null);
                                    addCuisineAdapter.notifyDataSetChanged();
                                    return;
                                }
                                addCuisineAdapter.setmList(response.getData());
                                addCuisineAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this page, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
