package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Adds no fields or methods; instances carry only what BaseBean defines.
 */
public class PlaceOrderBean extends BaseBean {
}
