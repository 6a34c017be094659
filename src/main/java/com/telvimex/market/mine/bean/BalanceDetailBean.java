/*
 * Serializable record of one balance transaction. It holds the amount, description, serial number,
 * time, an income flag and a preformatted time string, each with a plain getter and setter.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class BalanceDetailBean implements Serializable {
    /**
     * 交易金额
     */

    private int pay_amount;
    /**
     * 交易说明
     */

    private String comment;
    /**
     * 交易流水号
     */

    private String pay_order_no;
    /**
     * 交易时间
     */

    private int pay_time;
    /**
     * 是否收入
     */

    private int drcr;

    /**
     * Set only through its setter. The class never derives this string from pay_time, so the two
     * can disagree if only one is updated.
     */
    private String pay_time_format;

    /**
     * The amount is an int, and no unit or scale is applied anywhere in this class.
     */
    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(String pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Returned as the raw int with no mapping to a boolean.
     */
    public int getDrcr() {
        return drcr;
    }

    public void setDrcr(int drcr) {
        this.drcr = drcr;
    }

    public String getPay_time_format() {
        return pay_time_format;
    }

    public void setPay_time_format(String pay_time_format) {
        this.pay_time_format = pay_time_format;
    }

}
