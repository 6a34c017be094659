/*
 * Holds three strings returned for a payment: a payment order number, an out trade number and a
 * qr_code value. It has plain accessors and derives nothing from them.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

public class PayResBean extends BaseBean {

    private String pay_order_no;
    private String out_trade_no;
    private String qr_code;

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(String pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
