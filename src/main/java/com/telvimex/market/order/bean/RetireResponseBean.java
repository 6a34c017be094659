package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Holds a total price, a retire total price and a message, all as strings. Unlike the integer
 * amounts in OrderInfoBean, these prices are stored as given, with no division by 100 or other
 * conversion.
 */
public class RetireResponseBean extends BaseBean {

    private String total_price;
    private String retire_total_price;
    private String msg;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getRetire_total_price() {
        return retire_total_price;
    }

    public void setRetire_total_price(String retire_total_price) {
        this.retire_total_price = retire_total_price;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
