package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of store-manager/order/place-order as placeOrder reads it; nothing reads its fields.
 */
public class OrderResponseBean extends BaseBean {
}
