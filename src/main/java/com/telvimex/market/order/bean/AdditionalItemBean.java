package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A side dish offered with a menu product; num is the count chosen in the cart.
 */
public class AdditionalItemBean extends BaseBean {
    private String sku_id;
    private String name;
    private String price;
    private int num;

    @Override
    public AdditionalItemBean clone() {
        AdditionalItemBean bean = new AdditionalItemBean();
        bean.sku_id = sku_id;
        bean.name = name;
        bean.price = price;
        bean.num = num;
        return bean;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
