/*
 * Shows an "add table" placeholder until the server returns tables, then one tab page per region.
 * initView wires the pager to the tabs, hides both and picks tableTag from the store config. Each
 * time the fragment becomes visible, getTableList requests the full table list through
 * NetworkObserver. On success, dealTableInfo chooses which views to show, stores the result in
 * UserModelManager and rebuilds the per-region page fragments. The pager adapter is then handed
 * the regions and pages together.
 */
package com.telvimex.market.common.mainframe;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.table.activity.AddTableActivity;
import com.telvimex.market.table.adapter.TableFragmentPagerAdapter;
import com.telvimex.market.table.bean.TableInfoBean;
import com.telvimex.market.table.fragment.TableItemFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TableFragment extends BaseFragment {
    private static final String TAG = "TableFragment";

    @IwUi(R.id.add_table_layout)
    private View addTableLayout;
    @IwUi(R.id.tab_layout)
    private TabLayout tabLayout;
    @IwUi(R.id.table_pager)
    private ViewPager viewPager;

    @IwUi(R.id.title)
    private CommonTitleView titleView;

    private TableFragmentPagerAdapter tableAdapter;
    private List<TableItemFragment> tabfragPagers = new ArrayList<>();
    /**
     * Mode passed to every TableItemFragment: 2 when the store config's table order is "1",
     * otherwise 1. It keeps its default of 1 when there is no store config.
     */
    private int tableTag = 1;

    public static TableFragment newInstance() {
        Bundle args = new Bundle();
        TableFragment fragment = new TableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pages are nested fragments, so they are managed by the child fragment manager and not by
        // the activity's.
        tableAdapter = new TableFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tableAdapter);
        viewPager.setCurrentItem(0, true);
        // Keeps up to two pages on each side of the current one alive while the user swipes
        // between regions.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Starting state: only the add placeholder is visible until dealTableInfo finds both
        // tables and regions.
        addTableLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        addTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener can fire after the fragment is detached, when getActivity() returns
                // null.
                if (getActivity() != null) {
                    AddTableActivity.launchActivity(getActivity(), null, true);
                }
            }
        });
        if (UserModelManager.getInstance().getStoreConfig() != null) {
            if (TextUtils.equals(UserModelManager.getInstance().getStoreConfig().getTableOrder(), "1")) {
                tableTag = 2;
            } else {
                tableTag = 1;
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.i(TAG, "onSupportVisible");
        // Reloads on every visibility change, so tables added in AddTableActivity appear when the
        // user returns here.
        getTableList();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        LogUtils.i(TAG, "onSupportInvisible");
    }

    @Override
    protected void requestData() {
    }

    private void getTableList() {
        try {
            // Progress is hidden in doOnComplete. NetworkObserver.on turns network errors into a
            // normal response followed by completion, so the dialog also closes after a failure.
            showProgress("加载中");
            APIService apiService = NetProvider.getInstance().creatApiService();
            NetworkObserver
                    .on(apiService.getAllTables())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::hideProgress)
                    .subscribe((BaseResponse<TableInfoBean> response) -> {
                        if (response != null) {
                            // Only ret 1 is treated as success. For other codes,
                            // NetworkObserver.on has already shown the server message as a toast,
                            // and the views keep their previous state.
                            if (response.getRet() == 1) {
                                dealTableInfo(response.getData());
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealTableInfo(TableInfoBean bean) {
        if (bean != null) {
            try {
                // The pager is shown only when both tables and regions are non-empty. An empty
                // list in either case shows the add placeholder.
                if (bean.getTables() != null && bean.getTables().size() > 0 && bean.getRegions() != null && bean.getRegions().size() > 0) {
                    addTableLayout.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                } else {
                    addTableLayout.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                }
                // The latest result is stored even when it is empty.
                UserModelManager.getInstance().setTableInfo(bean);
                List<TableInfoBean.RegionsBean> regions = bean.getRegions();
                if (tabfragPagers == null) {
                    tabfragPagers = new ArrayList<>();
                }
                // The page list is rebuilt from scratch on each load, so pages from an earlier
                // load are dropped.
                tabfragPagers.clear();
                if (regions != null) {
                    for (TableInfoBean.RegionsBean regionsBean : regions) {
                        // Each page gets its own bean holding one region and that region's tables,
                        // plus one extra TablesBean that carries only the area id and name. For
                        // example, region id 3 with two tables gives a page bean with three
                        // tables, the last having area_id 3. If any of these lists is null, the
                        // catch below falls back to the placeholder.
                        TableInfoBean newInfo = new TableInfoBean();
                        newInfo.getRegions().add(regionsBean);
                        newInfo.setTables(bean.getRegionTables(regionsBean.getId()));
                        TableInfoBean.TablesBean initTable = new TableInfoBean.TablesBean();
                        initTable.setArea_id(regionsBean.getId());
                        initTable.setArea_name(regionsBean.getName());
                        newInfo.getTables().add(initTable);
                        tabfragPagers.add(TableItemFragment.create(newInfo, tableTag, 0L));
                    }
                }
                // Captured before the adapter is reattached, so a refresh keeps the user on the
                // same region. If no tab is selected this is -1, which ViewPager clamps to the
                // first page.
                int selectedTab = tabLayout.getSelectedTabPosition();
                tableAdapter.setData(bean.getRegions(), tabfragPagers);
                // Setting the adapter again makes the pager drop its current pages and build them
                // from the new list.
                viewPager.setAdapter(tableAdapter);
                viewPager.setCurrentItem(selectedTab, true);
            } catch (Exception e) {
                // Any failure while building pages leaves the screen in the placeholder state.
                addTableLayout.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
