/*
 * Shows the list of dining regions fetched from the server and returns the user's choice to the
 * activity that started it for a result. The caller passes the current area id. Back sends result
 * code 2 with that area's name, while tapping a region sends result code 1 with the region bean.
 * Adding or editing a region opens AddRegionActivity, and because the list reloads in onResume,
 * changes made there show up on return.
 */
package com.telvimex.market.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.table.adapter.RegionAdapter;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegionListActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    private final String TAG = RegionListActivity.class.getSimpleName();
    private RegionAdapter regionAdapter;
    /**
     * Stays 0 when the intent carries no current_area_id; only the back handler reads it, to look
     * up the area name.
     */
    private long areaId = 0;

    @IwUi(R.id.title)
    CommonTitleView titleView;

    @IwUi(R.id.region_list)
    RecyclerView regionList;

    /**
     * Runs on every onResume. The list is replaced only when the server reports ret 1 with
     * non-null data; otherwise the adapter keeps what it already shows.
     */
    private void getAllRegions() {
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getAllRegions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        if (response.getData() != null) {
                            regionAdapter.updateData((response.getData()));
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            areaId = getIntent().getLongExtra("current_area_id", 0);
        }
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {

                // The name comes from the adapter's currently loaded regions, so it depends on the
                // last successful fetch.
                String areaName = regionAdapter.getAreaNameById(areaId);

                Intent intent = new Intent();
                intent.putExtra("area_name", areaName);
                setResult(2, intent);
                finish();
            }
        });
        titleView.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                AddRegionActivity.launchActivity(RegionListActivity.this, null);
            }
        });

        regionAdapter = new RegionAdapter(this);
        regionAdapter.setListener(new RegionAdapter.OnRegionItemClickListener() {
            @Override
            public void onItemClick(View view, TableInfoBean.RegionsBean region) {
                // Reuses the launching intent, so current_area_id goes back to the caller
                // alongside regionInfo.
                Intent intent = getIntent();
                intent.putExtra("regionInfo", region);
                setResult(1, intent);
                finish();
            }

            @Override
            public void onItemModClick(View view, TableInfoBean.RegionsBean regionsBean) {
                // Passing the bean opens the editor for that region; the title bar's add button
                // passes null instead.
                AddRegionActivity.launchActivity(RegionListActivity.this, regionsBean);
            }
        });

        regionList.setLayoutManager(new LinearLayoutManager(this));
        regionList.setAdapter(regionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        getAllRegions();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }

    public static void launchActivity(Activity activity, long areaId) {

        try {
            Intent intent = new Intent();
            intent.setClass(activity, RegionListActivity.class);
            intent.putExtra("current_area_id", areaId);
            // Uses AddTableActivity's request code, so the caller's onActivityResult receives
            // result code 1 or 2 under that request; a launch exception is only printed.
            activity.startActivityForResult(intent, AddTableActivity.REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
