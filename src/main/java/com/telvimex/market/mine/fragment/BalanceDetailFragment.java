/*
 * Shows a paged list of balance transactions between a start and an end date. initView fills in a
 * default range from three months ago to today, wires up the clicks and the refresh and load-more
 * handlers, and loads the first page. getBalanceTransList builds each request from the text of the
 * two date views and the shared page counter. Refresh and the query button reset the counter to 1,
 * and each successful response advances it. Picking a date only changes the text, so the new range
 * takes effect on the next query or refresh.
 */
package com.telvimex.market.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.DateUtil;
import com.telvimex.market.mine.adapter.BalanceDetailAdapter;
import com.telvimex.market.mine.bean.BalanceDetailBean;
import com.telvimex.market.mine.bean.BalanceDetailPara;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description 余额记录
 **/
public class BalanceDetailFragment extends BaseFragment {

    @IwUi(R.id.tvStartDate)
    TextView tvStartDate;
    @IwUi(R.id.llyStartDate)
    LinearLayout llyStartDate;
    @IwUi(R.id.tvEndDate)
    TextView tvEndDate;
    @IwUi(R.id.llyEndDate)
    LinearLayout llyEndDate;
    @IwUi(R.id.query)
    TextView query;
    @IwUi(R.id.listView)
    ListView  listView;
    @IwUi(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request. It starts at 1 and goes up by one only after a successful response, so
     * after a failure the same page is asked for again.
     */
    private int page = 1;
    BalanceDetailAdapter balanceDetailAdapter;
    /**
     * Holds only the rows of the latest response, not every row on screen.
     */
    List<BalanceDetailBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_balance;
    }

    /**
     * Left empty; the first load starts at the end of initView instead.
     */
    @Override
    protected void requestData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add clamps the day of the month when the target month is shorter, so the 31st
        // becomes the last day of that earlier month.
        calendar.add(Calendar.MONTH,-3);
        String beforeStr = DateUtil.getFormatString(calendar,DateUtil.DEFAULT_DATE_FORMAT);
        tvStartDate.setText(beforeStr);
        String nowStr=DateUtil.format(new Date(),DateUtil.DEFAULT_DATE_FORMAT);
        tvEndDate.setText(nowStr);
        // The fragment handles these clicks itself in onClick, which switches on each view's id.
        llyStartDate.setOnClickListener(this);
        llyEndDate.setOnClickListener(this);
        query.setOnClickListener(this);
        balanceDetailAdapter = new BalanceDetailAdapter(getActivity());
        listView.setAdapter(balanceDetailAdapter);
        // Load-more then fires when the list reaches its bottom and requests whatever page the
        // counter already holds.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, while load-more below keeps the
                // advanced counter.
                page=1;
                getBalanceTransList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getBalanceTransList();
            }
        });
        // First load: page 1 of the default three-month range.
        getBalanceTransList();
    }



    private void getBalanceTransList(){
        APIService service = NetProvider.getInstance().creatApiService();
        BalanceDetailPara para =new BalanceDetailPara();
        // Both dates are read back from the text views, so the request carries whatever the picker
        // or initView last wrote there.
        para.setStartDate(tvStartDate.getText().toString());
        para.setEndDate(tvEndDate.getText().toString());
        para.setPage(page+"");
        NetworkObserver.on(service.getBalanceTransList(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networkResponse -> {
                    // Only ret == 1 counts as success. A null response or any other ret just stops
                    // both spinners and leaves page unchanged.
                    if (networkResponse != null && networkResponse.getRet() == 1) {
                        list=networkResponse.getData();
                        // A null data list is treated as an empty page, so the size check below
                        // ends loading.
                        if (list==null){
                            list=new ArrayList<>();
                        }
                        int size=list.size();
                        // On the first page the old rows are dropped and any no-more-data state
                        // from an earlier short page is cleared, so a new query can load more
                        // again.
                        if (page==1) {
                            balanceDetailAdapter.clearList();
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                        }
                        balanceDetailAdapter.setmList(list);
                        page++;
                        // A page of fewer than 20 rows is taken as the last one. For example, 20
                        // rows leave load-more on, and 7 rows switch it off.
                        if (size<20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query:
                // A query always restarts at page 1 with the dates now shown.
                page=1;
                getBalanceTransList();
                break;
            case R.id.llyStartDate:
                // Only the text changes here; no request is sent until query or refresh.
                getDate(tvStartDate);
                break;
            case R.id.llyEndDate:
                getDate(tvEndDate);
                break;
        }
    }

    /**
     * Opens a picker that writes the chosen date into tv, limited to dates from six months ago up
     * to now.
     */
    private void getDate(TextView tv){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // The picker range reaches back six months, wider than the three-month default start.
        startDate.add(Calendar.MONTH,-6);
        endDate.setTime(new Date());
        // The type array shows only the year, month and day wheels. The picker opens on today
        // rather than on the date already in tv.
        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same format as initView, because getBalanceTransList sends this text
                // unchanged.
                tv.setText(DateUtil.format(date, DateUtil.DEFAULT_DATE_FORMAT));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        timePickerView.show();
    }
}
