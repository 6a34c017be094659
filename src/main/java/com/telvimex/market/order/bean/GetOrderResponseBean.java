/*
 * Wraps a list of OrderInfoBean; setRows stores into list, which getList returns unchanged.
 */
package com.telvimex.market.order.bean;

import java.util.List;

public class GetOrderResponseBean {

    List<OrderInfoBean> list;

    public List<OrderInfoBean> getList() {
        return list;
    }

    public void setRows(List<OrderInfoBean> list) {
        this.list = list;
    }
}
