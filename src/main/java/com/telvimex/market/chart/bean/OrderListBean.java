package com.telvimex.market.chart.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * One row of the order analysis.
 */
public class OrderListBean extends BaseBean {

    private String name;
    private int count;
    private double percent;
    /**
     * Color resource id assigned by the chart screen, not part of the JSON.
     */
    public transient int color;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public double getPercent() {
        return percent;
    }
}
