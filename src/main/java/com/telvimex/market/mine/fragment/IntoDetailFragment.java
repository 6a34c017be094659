/*
 * Shows a paged list of IntoDetailBean entries loaded from the share-list endpoint, with
 * pull-to-refresh and load-more. Both gestures and the first load call getShareList, which reads
 * the shared page counter. Refresh resets the counter to 1, and each successful response appends
 * its rows and advances it. A response with fewer than 20 rows switches the layout into its
 * no-more-data state, and a later refresh clears that state again.
 */
package com.telvimex.market.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.mine.adapter.IntoDetailAdapter;
import com.telvimex.market.mine.bean.BalanceDetailPara;
import com.telvimex.market.mine.bean.IntoDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class IntoDetailFragment extends BaseFragment {
    @IwUi(R.id.listView)
    ListView listView;
    @IwUi(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    IntoDetailAdapter intoDetailAdapter;
    ArrayList<IntoDetailBean> list;
    /**
     * Next page to request, starting at 1; reset by refresh, advanced only after a successful
     * response, so a failed request is retried with the same page number.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_into;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intoDetailAdapter = new IntoDetailAdapter(getActivity());
        listView.setAdapter(intoDetailAdapter);
        // With auto load-more on, scrolling to the end of the list fires the load-more listener
        // below.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getShareList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getShareList();
            }
        });
        // Loads the first page right away instead of waiting for a pull gesture.
        this.getShareList();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void requestData() {

    }

    private void getShareList() {
        APIService service = NetProvider.getInstance().creatApiService();
        BalanceDetailPara para = new BalanceDetailPara();
        // The page is sent as a decimal string, for example "2" for the second request.
        para.setPage(page + "");
        NetworkObserver.on(service.getShareList(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success is a non-null response whose ret equals 1; anything else only stops
                    // both spinners and leaves page unchanged.
                    if (null != response && response.getRet() == 1) {
                        list = response.getData();
                        int size;
                        // Null data is treated as an empty page, so size is 0 and loading stops
                        // with no more data.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        size = list.size();
                        // On the first page the adapter is cleared, the refresh spinner stops, and
                        // any earlier no-more-data state is lifted so loading can resume after a
                        // refresh.
                        if (page == 1) {
                            intoDetailAdapter.clearList();
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }
                        intoDetailAdapter.setmList(list);
                        // Example: page 1 returns 20 rows, so page becomes 2 and load-more stays
                        // open; page 2 returns 7 rows, so page becomes 3 and no further loads
                        // happen.
                        page++;
                        // fewer than a full page of 20 means there is nothing more to load
                        if (size < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
