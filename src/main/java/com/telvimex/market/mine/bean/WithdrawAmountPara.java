/*
 * Serializable holder for the withdrawable balance kept as a string, so callers must parse it
 * before comparing or computing amounts.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class WithdrawAmountPara implements Serializable {
    String withdrawAmount;//当前可提现余额

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
