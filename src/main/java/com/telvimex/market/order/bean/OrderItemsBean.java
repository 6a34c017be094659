/*
 * Describes one order line: goods id, name and image, quantity, unit price in integer hundredths,
 * format and price unit, times, and the pickup contact fields. getShowPrice and getTotalMoney turn
 * the integer price into two-decimal text.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;

public class OrderItemsBean extends BaseBean {

    private int id;
    /**
     * orderId, goodsId, goodsImage and priceUnit are reached through snake_case accessors such as
     * getOrder_id and getGoods_img.
     */
    private int orderId;
    private int goodsId;
    private String goodsName;
    private String goodsImage;
    private int num;
    private int price;
    private String format;
    private String priceUnit;
    private long c_t;
    private long u_t;
    private String take_name;
    private String phone;
    /**
     * Kept as text here, while OrderInfoBean keeps its pickup code as an int.
     */
    private String pickup_code;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrder_id(int order_id) {
        this.orderId = order_id;
    }

    public int getOrder_id() {
        return orderId;
    }

    public void setGoods_id(int goods_id) {
        this.goodsId = goods_id;
    }

    public int getGoods_id() {
        return goodsId;
    }

    public void setGoods_img(String goods_img) {
        this.goodsImage = goods_img;
    }

    public String getGoods_img() {
        return goodsImage;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setPrice_unit(String price_unit) {
        this.priceUnit = price_unit;
    }

    public String getPrice_unit() {
        return priceUnit;
    }

    public void setC_t(long c_t) {
        this.c_t = c_t;
    }

    public long getC_t() {
        return c_t;
    }

    public void setU_t(long u_t) {
        this.u_t = u_t;
    }

    public long getU_t() {
        return u_t;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goods_name) {
        this.goodsName = goods_name;
    }

    /**
     * Passes price through round2Double and then divides by 100.0, so 1999 reaches round2Str as
     * 19.99.
     */
    public String getShowPrice() {
        return BigDecimalUtil.round2Str(BigDecimalUtil.round2Double(price) / 100.0);
    }

    public String getTake_name() {
        return take_name;
    }

    public void setTake_name(String take_name) {
        this.take_name = take_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPickup_code() {
        return pickup_code;
    }

    public void setPickup_code(String pickup_code) {
        this.pickup_code = pickup_code;
    }

    /**
     * price * num is evaluated in int arithmetic before widening to double, so the product must
     * fit in an int. For example, price 250 and num 3 give 750, which reaches round2Str as 7.5.
     */
    public String getTotalMoney() {
        double totalPrice = price * num;
        return BigDecimalUtil.round2Str(totalPrice / 100.0);
    }
}
