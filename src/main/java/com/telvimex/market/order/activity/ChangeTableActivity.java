/*
 * Shows a table picker in which a tip names the current table and a tab layout backed by a pager
 * shows one page of tables per region. initViews must run first, because it creates the adapter
 * that the asynchronous table list later fills. initData fetches all tables, and dealTableInfo
 * splits the result by region into one TableItemFragment per region, passing each one the current
 * table id and the value 4.
 */
package com.telvimex.market.order.activity;

import android.os.Bundle;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.databinding.ActivityChangeTableBinding;
import com.telvimex.market.table.adapter.TableFragmentPagerAdapter;
import com.telvimex.market.table.bean.TableInfoBean;
import com.telvimex.market.table.fragment.TableItemFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择桌位
 */
public class ChangeTableActivity extends BaseActivity<ChangeTableActivity.PageParams, ActivityChangeTableBinding> {

    /**
     * tableId must hold a decimal long, since dealTableInfo parses it with Long.parseLong.
     */
    public static class PageParams extends IPage.IPageParams {
        public String tableId;//桌位
        public String tableName;

        public PageParams(String tableId,String tableName) {
            this.tableId = tableId;
            this.tableName = tableName;
        }

        public String getTableId() {
            return tableId;
        }

        public String getTableName() {
            return tableName;
        }
    }

    private List<TableItemFragment> tableItemFragments = new ArrayList<>();
    private TableFragmentPagerAdapter tableAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_table;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        dataBinding.title.setOnLeftClick(v -> finish());
        dataBinding.tipText.setText(getResources().getString(R.string.change_table_str,pageParams.getTableName()));

        tableAdapter = new TableFragmentPagerAdapter(getSupportFragmentManager());
        dataBinding.tablePager.setAdapter(tableAdapter);
        // The first page is selected before data arrives; an offscreen limit of 2 keeps two pages
        // on each side of the current one alive.
        dataBinding.tablePager.setCurrentItem(0, true);
        dataBinding.tablePager.setOffscreenPageLimit(2);
        dataBinding.tabLayout.setupWithViewPager(dataBinding.tablePager);

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        getTableList();
    }

    private void getTableList() {
        try {
            showProgress("加载中");
            // The loader is hidden only through doOnComplete; a response whose ret is not 1 leaves
            // the pages unchanged.
            NetworkObserver.on(NetProvider.getInstance().creatApiService().getAllTables())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::hideProgress)
                    .subscribe(baseResponse -> {
                        if (baseResponse != null && baseResponse.getRet() == 1) {
                            dealTableInfo(baseResponse.getData());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按区域拆分桌位信息：
     * 每个区域生成一个只含该区域及其桌位的 TableInfoBean，并各建一个页面
     */
    private void dealTableInfo(TableInfoBean tableInfoBean) {
        if (tableInfoBean == null) {
            return;
        }
        try {
            if (tableItemFragments == null) {
                tableItemFragments = new ArrayList<>();
            }

            // Cleared before the regions null check, so a response without regions empties the
            // list while the adapter keeps its previous data.
            tableItemFragments.clear();
            List<TableInfoBean.RegionsBean> regionsBeanList = tableInfoBean.getRegions();

            if (regionsBeanList == null) {
                return;
            }

            for (TableInfoBean.RegionsBean regionsBean : regionsBeanList) {
                // Each region gets a fresh bean whose region list holds only that region and whose
                // tables are those returned by getRegionTables for its id; regions A and B yield
                // two pages, and A's page sees only A's tables. This requires getRegions() on a
                // new bean to return a list that add can change.
                TableInfoBean regionInfoBean = new TableInfoBean();

                regionInfoBean.getRegions().add(regionsBean);
                regionInfoBean.setTables(tableInfoBean.getRegionTables(regionsBean.getId()));
                // A non-numeric tableId throws here, and the catch below then skips the adapter
                // update.
                tableItemFragments.add(TableItemFragment.create(regionInfoBean, 4,Long.parseLong(pageParams.getTableId())));
            }

            // The selected tab is read before setData so the pager can return to the same position
            // after a reload.
            int selectPosition = dataBinding.tabLayout.getSelectedTabPosition();
            tableAdapter.setData(tableInfoBean.getRegions(), tableItemFragments);
            dataBinding.tablePager.setCurrentItem(selectPosition, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

}
