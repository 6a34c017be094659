package com.telvimex.market.chart.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * One pay way's share of the income, in percent.
 */
public class MoneyListBean extends BaseBean {

    private double percent;

    public double getPercent() {
        return percent;
    }
}
