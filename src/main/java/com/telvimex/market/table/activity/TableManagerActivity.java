/*
 * Shows the restaurant's tables grouped into one tab per region, or a prompt to add tables when
 * there is nothing to show. Every onResume fetches tables and regions from the server under a
 * progress dialog. A successful response goes to dealTableInfo on the main thread, which caches it
 * in UserModelManager, rebuilds one TableItemFragment per region and refreshes the pager adapter.
 * The tab layout is bound to the pager once in initViews and keeps the user's tab across
 * refreshes.
 */
package com.telvimex.market.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.table.adapter.TableFragmentPagerAdapter;
import com.telvimex.market.table.bean.TableInfoBean;
import com.telvimex.market.table.fragment.TableItemFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TableManagerActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    private static final String TAG = "TableManagerActivity" ;

    @IwUi(R.id.title)
    private CommonTitleView titleView;

    @IwUi(R.id.tip_layout)
    private View tipLayout;

    @IwUi(R.id.tip_close)
    private ImageView tipClose;

    @IwUi(R.id.add_table_layout)
    private View addTableLayout;

    @IwUi(R.id.table_layout)
    private View tableLayout;

    @IwUi(R.id.tab_layout)
    private TabLayout tabLayout;

    @IwUi(R.id.table_pager)
    private ViewPager viewPager;

    /**
     * Rebuilt from scratch on each refresh; its order matches the region list passed to the
     * adapter.
     */
    private List<TableItemFragment> tabfragPagers = new ArrayList<>();

    private TableFragmentPagerAdapter tableAdapter;

    @Override
    protected void onResume() {
        super.onResume();

        getTableList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_manager;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        tableAdapter = new TableFragmentPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(tableAdapter);
        viewPager.setCurrentItem(0, true);
        // Keeps up to two pages on each side of the current one alive, so neighbouring region tabs
        // are not recreated while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The add prompt shows until the first successful response decides which layout is
        // visible.
        addTableLayout.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);

        addTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-table screen; onResume reloads the list when the user comes back.
                AddTableActivity.launchActivity(TableManagerActivity.this, null, true);
            }
        });

        tipClose.setOnClickListener(this);
    }

    private void getTableList() {
        try{
            // The dialog is hidden when the request completes; a null response or a ret other than
            // 1 changes nothing on screen.
            showProgress("加载中");
            NetworkObserver.on(NetProvider.getInstance().creatApiService().getTableAndRegionList())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::hideProgress)
                    .subscribe(response -> {
                        if (response != null && response.getRet() == 1) {
                            // Posting to the pager runs dealTableInfo as a later main-thread task,
                            // after the pager's pending work, rather than inside the subscriber
                            // callback.
                            viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    dealTableInfo(response.getData());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void dealTableInfo(TableInfoBean tableInfoBean) {
        if (null != tableInfoBean) {

            try{

                // Both lists must be non-empty to show tabs. For example, two regions with no
                // tables still shows the add prompt, though the pages below are rebuilt anyway.
                if ((tableInfoBean.getTables() == null || tableInfoBean.getTables().size() == 0)
                        || (tableInfoBean.getRegions() == null || tableInfoBean.getRegions().size() == 0)) {
                    addTableLayout.setVisibility(View.VISIBLE);
                    tableLayout.setVisibility(View.GONE);

                } else {
                    addTableLayout.setVisibility(View.GONE);
                    tableLayout.setVisibility(View.VISIBLE);
                }

                UserModelManager.getInstance().setTableInfo(tableInfoBean);
                List<TableInfoBean.RegionsBean> regionList = tableInfoBean.getRegions();


                if (tabfragPagers == null){
                    tabfragPagers = new ArrayList<>();
                }

                tabfragPagers.clear();

                if (regionList != null) {
                    for (TableInfoBean.RegionsBean regionsBean : regionList) {
                        // Each page gets its own bean holding just this region and that region's
                        // tables, so a region with three tables yields a page with four entries
                        // once the helper below is added.
                        TableInfoBean newInfo = new TableInfoBean();
                        newInfo.getRegions().add(regionsBean);
                        newInfo.setTables(tableInfoBean.getRegionTables(regionsBean.getId()));

                        //添加一个辅助页
                        TableInfoBean.TablesBean initTable = new TableInfoBean.TablesBean();
                        // The helper table carries only this region's id and name and is appended
                        // after the real tables.
                        initTable.setArea_id(regionsBean.getId());
                        initTable.setArea_name(regionsBean.getName());
                        newInfo.getTables().add(initTable);

                        tabfragPagers.add(TableItemFragment.create(newInfo,
                                3,
                                0L));
                    }
                }
                // The selected tab is read before the adapter data is replaced and restored
                // afterwards, so a refresh keeps the user on the same region tab.
                int position = tabLayout.getSelectedTabPosition();
                tableAdapter.setData(tableInfoBean.getRegions(), tabfragPagers);
                tableAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position, true);

            } catch (Exception e){
                // Any failure while rebuilding falls back to the add-table prompt.
                addTableLayout.setVisibility(View.VISIBLE);
                tableLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tip_close:
                // Closing the tip only hides it for this activity instance; nothing is saved.
                tipLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static void launchActivity(Activity activity) {
        try{
            Intent intent = new Intent();
            intent.setClass(activity, TableManagerActivity.class);

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
