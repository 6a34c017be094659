/*
 * Holds an order number, a payment-type code and a real amount kept as text, for completing an
 * order. Each setter returns the same instance, so values can be chained; for example, new
 * CompleteOrderBean(no, 1, "10.00").setPay_type(2) replaces only the payment type and keeps the
 * other two values.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

public class CompleteOrderBean extends BaseBean {

    public CompleteOrderBean(String order_no,int pay_type,String real_amount){
        this.order_no=order_no;
        this.pay_type=pay_type;
        this.real_amount=real_amount;
    }

    private String order_no;
    private int pay_type;
    private String real_amount;

    public String getOrder_no() {
        return order_no;
    }

    public CompleteOrderBean setOrder_no(String order_no) {
        this.order_no = order_no;
        return this;
    }

    public int getPay_type() {
        return pay_type;
    }

    public CompleteOrderBean setPay_type(int pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public CompleteOrderBean setReal_amount(String real_amount) {
        this.real_amount = real_amount;
        return this;
    }
}
