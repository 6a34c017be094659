/*
 * Holds the display text of one receipt, which PrintTools.receipt reads field by field. No
 * arithmetic happens here: money, times and counts are printed exactly as set. PrintTools skips
 * any field left null or empty. The width type picks the layout: 48 columns for 88 mm and 32
 * otherwise.
 */
package com.telvimex.market.common.printer.pojo;

import java.util.List;

/**
 * Content of a receipt to print. Money and times are display text.
 */
public class Order {

    /**
     * Only CUSTOMER_ORDER adds the "顾客联" line to the header; null adds nothing.
     */
    private OrderType orderType;
    /**
     * Defaults to 58 mm, so an order whose width is never set prints at 32 columns.
     */
    private OrderWidthType orderWidthType = OrderWidthType.WIDTH_58_MM;
    private String merchantName;
    /**
     * When non-empty, printed double size and bold just under the header.
     */
    private String takeNo;
    private String tableNo;
    private String personNum;
    private String orderNo;
    /**
     * Both this and orderCreateTime print under the same "下单时间:" label, so setting both prints two
     * such lines.
     */
    private String orderTime;
    private String orderCreateTime;
    private String personCreateOrder;
    /**
     * Printed near the end under "结账时间:".
     */
    private String jiezhangTime;
    private String printTime;
    /**
     * The total, discount and actual money are printed as given; nothing checks that they agree.
     */
    private String totalMoney;
    private String discount;
    private String actualMoney;
    private String tip;
    /**
     * Null prints no product rows; each element becomes one row plus optional spec and additional
     * lines.
     */
    private List<Product> productList;

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderWidthType getOrderWidthType() {
        return orderWidthType;
    }

    /**
     * Null is accepted here; PrintTools only tests for WIDTH_88_MM, so null prints at 32 columns.
     */
    public void setOrderWidthType(OrderWidthType orderWidthType) {
        this.orderWidthType = orderWidthType;
    }

    /**
     * Takes a printer's paper width in mm: 88 selects the wide layout, anything else 58 mm.
     */
    public void setOrderWidthType(int paperWidth) {
        // For example, 80 or 0 both give WIDTH_58_MM; only exactly 88 gives the wide layout.
        this.orderWidthType = paperWidth == 88 ? OrderWidthType.WIDTH_88_MM : OrderWidthType.WIDTH_58_MM;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getPersonCreateOrder() {
        return personCreateOrder;
    }

    public void setPersonCreateOrder(String personCreateOrder) {
        this.personCreateOrder = personCreateOrder;
    }

    public String getJiezhangTime() {
        return jiezhangTime;
    }

    public void setJiezhangTime(String jiezhangTime) {
        this.jiezhangTime = jiezhangTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
