package com.telvimex.market.chart.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Today's business figures on the home page. All values arrive as display text.
 */
public class BusinessReportBean extends BaseBean {

    private String all_income;
    private String order_nums;
    private String wait_paid_amount;
    private String wait_paid_order_nums;

    public String getAll_income() {
        return all_income;
    }

    public String getOrder_nums() {
        return order_nums;
    }

    public String getWait_paid_amount() {
        return wait_paid_amount;
    }

    public String getWait_paid_order_nums() {
        return wait_paid_order_nums;
    }
}
