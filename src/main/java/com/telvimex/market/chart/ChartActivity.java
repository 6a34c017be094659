/*
 * Shows a store's sales report for a date range: counts and totals, a pie chart of income shares,
 * and lists of orders and products. The range lives in startMillseconds and endMillseconds, which
 * start as today and change through the two date pickers. Each accepted change calls
 * getChartDetail, which asks the API for the current store's report in seconds. The reply gets a
 * color written onto each order entry, then render fills every section on the main thread. Later
 * replies reuse the list adapters made by the first one.
 */
package com.telvimex.market.chart;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.telvimex.market.R;
import com.telvimex.market.chart.bean.ChartDetailBean;
import com.telvimex.market.chart.bean.MoneyListBean;
import com.telvimex.market.chart.bean.OrderListBean;
import com.telvimex.market.chart.bean.ProductListBean;
import com.telvimex.market.common.adapter.CommonAdapter;
import com.telvimex.market.common.adapter.ViewHolder;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ZzHorizontalProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ChartActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    public static final String CHART_BEAN = "CHART_BEAN";

    @IwUi(R.id.toolbar)
    private CommonTitleView mTitleView;
    @IwUi(R.id.scrollView)
    private NestedScrollView mScrollView;

    @IwUi(R.id.total_money_text)
    private TextView mTvTotalMoney;
    @IwUi(R.id.dish_num_text)
    private TextView mTvDishNUm;
    @IwUi(R.id.order_num_text)
    private TextView mTvTransactionOrderNUm;
    @IwUi(R.id.income_pie_chart)
    private PieChart incommePieChart;
    @IwUi(R.id.wechat_income_percent)
    private TextView mTvWechatPercent;
    @IwUi(R.id.ali_income_percent)
    private TextView mTvAliPercent;
    @IwUi(R.id.cash_percent)
    private TextView mTvCashPercent;
    @IwUi(R.id.total_money_num)
    private TextView mTvTotalMoneyNum;
    @IwUi(R.id.order_list_view)
    private RecyclerView mOrderListview;
    @IwUi(R.id.total_order_num)
    private TextView mTvOrderNum;
    @IwUi(R.id.dish_list_view)
    private RecyclerView mDishListview;
    @IwUi(R.id.total_dish_num)
    private TextView mTvDishNum;

    @IwUi(R.id.date_start)
    private TextView mTvDateStart;
    @IwUi(R.id.date_end)
    private TextView mTvDateEnd;

    private LinearLayoutManager mOrderLayoutManager;
    private LinearLayoutManager mLayoutManager;

    private CommonAdapter mOrderAdapter;
    private CommonAdapter mDishAdapter;

    /**
     * Used only by getDateToString, on the UI thread, in the default time zone. A SimpleDateFormat
     * must not be shared across threads.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Replaced by a new dialog on every showTimerpicker call.
     */
    TimePickerDialog mDialogAll;

    /**
     * These are color resource ids, not color values, so each use resolves them through
     * getResources().getColor. Income slices index them by list position, while orders wrap around
     * them by modulo.
     */
    int[] colorInt = {R.color.chart_incomde_color_1, R.color.chart_incomde_color_2,
            R.color.chart_incomde_color_3,
            R.color.chart_incomde_color_4,
            R.color.chart_incomde_color_5,
            R.color.chart_incomde_color_6};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    /**
     * Field initializers run in textual order, so current is set before startMillseconds reads it.
     */
    long current = System.currentTimeMillis();
    //毫秒时间戳
    private long startMillseconds = getDayStart(current);// 当天的开始时间
    /**
     * Adds 86,400,000 ms minus one to midnight, giving the last millisecond of the same day, so
     * the range covers the whole of today.
     */
    private long endMillseconds = startMillseconds + (24 * 60 * 60 * 1000) - 1; // 当天结束时间


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load asks for today's range, the same one initViews writes into the two date
        // labels.
        getChartDetail(startMillseconds, endMillseconds);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTitleView.setOnLeftClick(view -> this.finish());
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.requestFocus();

        mTvDateStart.setText(getDateToString(startMillseconds));
        mTvDateEnd.setText(getDateToString(endMillseconds));

        // The activity itself handles both clicks; onClick below tells the two labels apart by
        // view id.
        mTvDateStart.setOnClickListener(this);
        mTvDateEnd.setOnClickListener(this);


        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        mLayoutManager = new LinearLayoutManager(this);
        mDishListview.setLayoutManager(mLayoutManager);

        mOrderLayoutManager = new LinearLayoutManager(this);
        mOrderListview.setLayoutManager(mOrderLayoutManager);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_start:
                showTimerpicker(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picked date is snapped to local midnight before the check. Picking
                        // the same day as the end gives midnight, which is below the end's last
                        // millisecond, so it is accepted. Picking the day after the end gives a
                        // start above the end, so it is rejected.
                        long start = getDayStart(millseconds);
                        // A start that is not before the current end is rejected and not applied.
                        if (start >= endMillseconds) {
                            ToastUtils.showShortToast(ChartActivity.this, "开始日期晚于结束日期");
                        } else {
                            mTvDateStart.setText(getDateToString(start));
                            startMillseconds = start;
                            getChartDetail(startMillseconds, endMillseconds);
                        }
                    }
                });
                break;
            case R.id.date_end:
                showTimerpicker(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTvDateEnd.setText(getDateToString(millseconds));
                        // The end is widened to the last millisecond of the picked day. Picking
                        // the start's own day gives start + 86,399,999, which is above the start,
                        // so a request is sent. Picking the day before gives start - 1, which
                        // shows the toast and sends no request.
                        endMillseconds = getDayStart(millseconds) + (24 * 60 * 60 * 1000) - 1;
                        if (endMillseconds <= startMillseconds) {
                            ToastUtils.showShortToast(ChartActivity.this, "结束日期早于开始日期");
                        } else {
                            getChartDetail(startMillseconds, endMillseconds);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * The end value, the last millisecond of its day, still formats to that same calendar date.
     */
    public String getDateToString(long millSeconds) {
        Date d = new Date(millSeconds);
        return sf.format(d);
    }

    /**
     * Local midnight of the day that holds the given time.
     */
    private long getDayStart(long millseconds) {
        // Calendar.getInstance uses the device's default time zone, so "midnight" means local
        // midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millseconds);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Each call builds a new dialog. It always opens at the current time, not at the date already
     * chosen.
     */
    private void showTimerpicker(OnDateSetListener onDateSetListener) {
        // Type.YEAR_MONTH_DAY picks whole dates only; the callers widen them to full days.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000l)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    private void getChartDetail(long startMillseconds, long endMillseconds) {
        // A service is fetched on each request and not kept in a field.
        APIService apiSarvice = NetProvider.getInstance().creatApiService();
        APIService.ChartDetailPara para = null;
        if (UserModelManager.getInstance().getStoreInfo() != null) {
            UserModelManager.getInstance().getStoreInfo().getId();
        }
        // With no store info the method returns without a request, so the screen keeps whatever it
        // showed before.
        if (UserModelManager.getInstance().getStoreInfo() != null) {
            String storeId = UserModelManager.getInstance().getStoreInfo().getId();
            // Integer division turns milliseconds into seconds. With start at midnight (a multiple
            // of 1000), end = start + 86,399,999 becomes start/1000 + 86,399.
            para = new APIService.ChartDetailPara(storeId, startMillseconds / 1000, endMillseconds / 1000);
        } else {
            return;
        }
        NetworkObserver.on(apiSarvice.getChartDetail(para))
                .doOnNext(new Consumer<BaseResponse<ChartDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<ChartDetailBean> bean) throws Exception {
                        // The color is stored on each OrderListBean itself, and showOrderListItem
                        // later reads it back as bean.color.
                        List<OrderListBean> orderList = bean.getData().getOrder_analysis().getList();
                        // Runs before observeOn, so colors are assigned off the main thread before
                        // render. The six colors repeat in turn for orders beyond the sixth.
                        for (int i = 0; i < orderList.size(); i++) {
                            OrderListBean b = orderList.get(i);
                            // For example, i = 7 gives 7 % 6 = 1, so the eighth order reuses the
                            // second color.
                            b.color = colorInt[i % colorInt.length];
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponse<ChartDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ChartDetailBean> bean) {
                        // This runs on the main thread after observeOn, so render may touch views.
                        render(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged. The views keep the previous range's
                        // data, while the date labels may already show the new range.
                        Log.e("chartDetail", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Each section reads its own part of the bean: report, money_analysis, order_analysis and
     * product_analysis.
     */
    private void render(ChartDetailBean bean) {
        showManageChart(bean);
        showIncomeAnalyze(bean);
        showOrderAnalyze(bean);
        showDishAnalyze(bean);
    }

    private void showManageChart(ChartDetailBean bean) {
        mTvTotalMoney.setText(bean.getReport().getTotal());
        // The counts are turned into Strings with + "", because TextView.setText(int) would treat
        // a number as a string resource id.
        mTvDishNUm.setText(bean.getReport().getProduct_num() + "");
        mTvTransactionOrderNUm.setText(bean.getReport().getOrder_num() + "");
    }


    private void showIncomeAnalyze(ChartDetailBean bean) {

        // Position i in the money list drives tvs[i], the slice color colorInt[i] and the pie
        // entry. The server's list order decides which label gets which percent.
        TextView[] tvs = new TextView[]{mTvWechatPercent, mTvAliPercent, mTvCashPercent};

        List<MoneyListBean> list = bean.getMoney_analysis().getList();
        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each slice carries only its percent as a float, with no label. The pie scales the
            // slices against their sum.
            entries.add(new PieEntry((float) list.get(i).getPercent()));
            colors.add(getResources().getColor(colorInt[i]));
            tvs[i].setText(list.get(i).getPercent()+"%");

        }
        PieDataSet entrySet = new PieDataSet(entries, "");
        entrySet.setColors(colors);
        PieData pieData = new PieData(entrySet);
        // Slice values are hidden because the percents already appear in the three text views.
        pieData.setDrawValues(false);
        incommePieChart.setData(pieData);
        Description description = new Description();
        // An empty description hides the chart's default description label.
        description.setText("");
        incommePieChart.setDescription(description);
        incommePieChart.setTransparentCircleRadius(0);      //设置透明圈半径为0 - 》就是去除透明圈
        incommePieChart.setRotationEnabled(false);
        incommePieChart.setHighlightPerTapEnabled(false);
        incommePieChart.getLegend().setEnabled(false);
        // After setData and the style changes, invalidate redraws the chart with the new data.
        incommePieChart.invalidate();

        mTvTotalMoneyNum.setText("￥" + bean.getMoney_analysis().getTotal());
    }

    private void showOrderAnalyze(ChartDetailBean bean) {
        // The first render makes the adapter with that reply's list. Later renders swap in the new
        // list and notify, so the RecyclerView keeps one adapter across date changes.
        if (mOrderAdapter == null) {
            mOrderAdapter = new CommonAdapter<OrderListBean>(this, R.layout.layout_order_list_item, bean.getOrder_analysis().getList()) {

                @Override
                public void convert(ViewHolder holder, OrderListBean bean) {
                    showOrderListItem(holder, bean);

                }
            };
            mOrderListview.setAdapter(mOrderAdapter);
        } else {
            mOrderAdapter.setDatas(bean.getOrder_analysis().getList());
            mOrderAdapter.notifyDataSetChanged();
        }
        // The total is shown with a unit suffix, and the dish total at the end of showDishAnalyze
        // works the same way.
        mTvOrderNum.setText(bean.getOrder_analysis().getTotal() + "单");
    }

    private void showOrderListItem(ViewHolder holder, OrderListBean bean) {
        ZzHorizontalProgressBar bar = holder.getView(R.id.order_percent);
        // The percent is cut to an int, so 37.9 draws as 37. The bar color comes from the resource
        // id assigned in getChartDetail's doOnNext.
        bar.setProgress((int) bean.getPercent());
        bar.setProgressColor(getResources().getColor(bean.color));
        holder.setText(R.id.order_name, bean.getName());
        holder.setText(R.id.order_num, bean.getCount() + "");
    }

    private void showDishAnalyze(ChartDetailBean bean) {

        if (mDishAdapter == null) {
            mDishAdapter = new CommonAdapter<ProductListBean>(this, R.layout.layout_product_list_item, bean.getProduct_analysis().getList()) {

                @Override
                public void convert(ViewHolder holder, ProductListBean bean) {
                    showProductListItem(holder, bean);
                }
            };
            mDishListview.setAdapter(mDishAdapter);
        } else {
            mDishAdapter.setDatas(bean.getProduct_analysis().getList());
            mDishAdapter.notifyDataSetChanged();
        }
        mTvDishNum.setText(bean.getProduct_analysis().getTotal() + "份");
    }

    private void showProductListItem(ViewHolder holder, ProductListBean bean) {
        // The number is turned into a String so it is not read as a resource id.
        holder.setText(R.id.product_no, bean.getNo() + "");
        holder.setText(R.id.product_name, bean.getProduct_name());
        holder.setText(R.id.product_score, bean.getCount());
    }
}
