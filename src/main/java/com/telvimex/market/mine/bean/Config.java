/*
 * Holds four order-related switches as strings, mapped from snake_case JSON keys through Gson's
 * SerializedName. Each switch has a plain getter and setter.
 */
package com.telvimex.market.mine.bean;

import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * 表单订单开关（桌号）
     */
    @SerializedName("table_order")
    private String tableOrder;

    /**
     * 条码订单开关
     */
    @SerializedName("scan_order")
    private String scanOrder;

    /**
     * 自动接单开关
     */
    @SerializedName("auto_take")
    private String autoTake;
    /**
     * 快捷键订单开关
     */
    @SerializedName("quick_order")
    private String quickOrder = "1";

    /**
     * quickOrder starts as "1" while the other three start as null. Config has an implicit no-arg
     * constructor, so when Gson uses it the "1" remains if the JSON omits quick_order.
     */
    public void setQuickOrder(String quickOrder) {
        this.quickOrder = quickOrder;
    }

    public String getQuickOrder() {
        return quickOrder;
    }

    public void setTableOrder(String tableOrder) {
        this.tableOrder = tableOrder;
    }

    public String getTableOrder() {
        return tableOrder;
    }

    public void setScanOrder(String scanOrder) {
        this.scanOrder = scanOrder;
    }

    public String getScanOrder() {
        return scanOrder;
    }

    public void setAutoTake(String autoTake) {
        this.autoTake = autoTake;
    }

    /**
     * Returns the string as received, with no parsing into a boolean.
     */
    public String getAutoTake() {
        return autoTake;
    }
}
