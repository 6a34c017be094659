/*
 * Holds the same order-line fields and display helpers as OrderItemsBean, but six fields carry
 * Gson annotations. @SerializedName maps a JSON key to each of them, for example "goodsNum" to num
 * and "orderId" to order_id. @Expose marks them for a Gson instance that excludes unmarked fields,
 * and with such an instance only these six are read or written.
 */
package com.telvimex.market.order.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;

public class OrderItemsNewBean extends BaseBean {

    private int id;
    @Expose
    @SerializedName(value = "orderId")
    private int order_id;
    private int goods_id;
    @Expose
    @SerializedName(value = "goodsName")
    private String goods_name;
    private String goods_img;
    /**
     * The JSON key goodsNum, not num, fills this quantity field.
     */
    @Expose
    @SerializedName(value = "goodsNum")
    private int num;
    /**
     * Has no annotation, so under an Expose-only Gson it keeps its default 0 unless setPrice is
     * called, and both price helpers then format zero.
     */
    private int price;
    private String format;
    @Expose
    @SerializedName(value = "priceUnit")
    private String price_unit;
    private long c_t;
    private long u_t;
    @Expose
    @SerializedName(value = "takeName")
    private String take_name;
    private String phone;
    @Expose
    @SerializedName(value = "pickupCode")
    private String pickup_code;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_img() {
        return goods_img;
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
        this.price_unit = price_unit;
    }

    public String getPrice_unit() {
        return price_unit;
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
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Divides the rounded price by 100.0, so 1999 reaches round2Str as 19.99.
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
     * price * num is computed in int before widening, so it must fit in an int. For example, price
     * 120 and num 5 give 600, which reaches round2Str as 6.0.
     */
    public String getTotalMoney() {
        double totalPrice = price * num;
        return BigDecimalUtil.round2Str(totalPrice / 100.0);
    }
}
