/*
 * Two-part answer: the dish lines arrive in itemList, and the order's note and payStatus arrive in
 * the nested OrderBean. Each is returned as stored.
 */
package com.telvimex.market.ordermanager.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.order.bean.OrderItemsBean;

import java.util.List;

/**
 * Answer of order/company/detail: the order's dish lines and the order itself.
 */
public class OrderDetailPayBean extends BaseBean {

    private List<OrderItemsBean> itemList;
    private OrderBean order;

    public List<OrderItemsBean> getItemList() {
        return itemList;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean extends BaseBean {
        private String note;
        /**
         * Integer pay status code, returned as is.
         */
        private int payStatus;

        public String getNote() {
            return note;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
