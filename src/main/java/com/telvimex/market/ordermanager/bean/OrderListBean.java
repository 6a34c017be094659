/*
 * Wraps one page's orders in list. getList hands back that list as stored, and it is null until
 * filled.
 */
package com.telvimex.market.ordermanager.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.order.bean.OrderInfoBean;

import java.util.List;

/**
 * One page of the store's orders (store-manager/order/get-store-order-by-store-id).
 */
public class OrderListBean extends BaseBean {

    private List<OrderInfoBean> list;

    public List<OrderInfoBean> getList() {
        return list;
    }
}
