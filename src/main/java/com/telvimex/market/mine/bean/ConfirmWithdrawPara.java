package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Confirms a withdrawal with the SMS auth code.
 */
public class ConfirmWithdrawPara implements Serializable {

    private String authCode;
    private String thirdTradeNo;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }
}
