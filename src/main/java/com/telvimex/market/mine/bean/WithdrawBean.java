/*
 * Serializable holder of one thirdTradeNo string, read and written through a plain getter and
 * setter.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class WithdrawBean implements Serializable {

    String thirdTradeNo;//提现订单号


    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }
}
