/*
 * Holds the payout account returned by the server: the card number, the name the card is
 * registered to, and a contact mobile; only the card number has a setter.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * The merchant's approved payout account.
 */
public class QueryRegisterResultBean extends BaseBean {

    private String bankCardNo;
    private String bankCertName;
    private String contactMobile;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public String getContactMobile() {
        return contactMobile;
    }
}
