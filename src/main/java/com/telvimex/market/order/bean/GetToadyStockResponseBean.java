/*
 * Holds a list of OrderDetailGoodBean entries and a total kept as an integer count of hundredths.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.utils.BigDecimalUtil;

import java.util.List;

public class GetToadyStockResponseBean {

    List<OrderDetailGoodBean> list;
    int total_money;

    public List<OrderDetailGoodBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailGoodBean> list) {
        this.list = list;
    }

    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    /**
     * Divides by 100.0 before rounding, so a total_money of 12345 reaches round2Str as 123.45.
     */
    public String getTotal_money_String() {
        return BigDecimalUtil.round2Str(total_money / 100.0);
    }
}
