/*
 * Serializable holder for one payment record. It keeps pay, order and refund amounts as ints, a
 * comment, a pay order number, and the pay time both as an int and as preformatted text. Values
 * pass through the setters unchanged.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class IntoDetailBean implements Serializable {
    //支付金额 pay_amount 应收金额 order_amount 退款金额 refund_amount
    private int pay_amount;
    /**
     * Amounts are ints, so they hold only whole units of whatever unit the data uses, and they
     * stay within the int range.
     */
    private int order_amount;
    private int refund_amount;
    private String comment;
    private String pay_order_no;
    /**
     * pay_time and pay_time_format are set independently; nothing here derives the text from the
     * int, so the two can disagree.
     */
    private int pay_time;
    private String pay_time_format;

    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(int order_amount) {
        this.order_amount = order_amount;
    }

    public int getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(int refund_amount) {
        this.refund_amount = refund_amount;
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

    public String getPay_time_format() {
        return pay_time_format;
    }

    public void setPay_time_format(String pay_time_format) {
        this.pay_time_format = pay_time_format;
    }


}
