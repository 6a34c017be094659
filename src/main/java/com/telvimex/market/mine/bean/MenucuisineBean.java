package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of POST product/product-class/get-already-add-product; nothing reads its fields.
 */
public class MenucuisineBean extends BaseBean {
}
