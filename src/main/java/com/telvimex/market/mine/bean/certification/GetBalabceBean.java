/*
 * Carries three integer amounts (frozen, prepaid and available balance) as a serializable value
 * object, with plain getters and setters and no arithmetic between them.
 */
package com.telvimex.market.mine.bean.certification;

import java.io.Serializable;

public class GetBalabceBean implements Serializable {

    private int bal_freeze;//bal_freeze 冻结金额
    private int bal_prepay;//bal_prepay 预付款金额

    public int getBal_freeze() {
        return bal_freeze;
    }

    public void setBal_freeze(int bal_freeze) {
        this.bal_freeze = bal_freeze;
    }

    public int getBal_prepay() {
        return bal_prepay;
    }

    public void setBal_prepay(int bal_prepay) {
        this.bal_prepay = bal_prepay;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Declared after its accessors, which does not change how they read or write it.
     */
    private int balance;//可用余额
}
