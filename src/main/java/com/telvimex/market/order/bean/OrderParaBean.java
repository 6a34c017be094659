/*
 * Holds the order totals and the waiter name for placing an order; the amounts are strings, and
 * the fields are read-only with no setters.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Body of store-manager/order/place-order.
 */
public class OrderParaBean extends BaseBean {
    private String total_price;
    private String discount_money;
    private String waiter_name;

    public String getTotal_price() {
        return total_price;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getWaiter_name() {
        return waiter_name;
    }
}
