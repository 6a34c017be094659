/*
 * Describes one product format by SKU id, format name and price, all kept as strings. MenuItemBean
 * reads these values to match SKU ids and to find the lowest price.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

public class FormatBean extends BaseBean {
    private String sku_id;
    private String format_name;
    private String price;

    /**
     * Builds the copy with new and the setters rather than super.clone, so later setter calls on
     * either instance leave the other unchanged.
     */
    @Override
    public FormatBean clone() {
        FormatBean formatBean=new FormatBean();
        formatBean.setFormat_name(format_name);
        formatBean.setSku_id(sku_id);
        formatBean.setPrice(price);
        return formatBean;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
