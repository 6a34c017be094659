package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Query of a wallet list page; dates as yyyy-MM-dd text.
 */
public class BalanceDetailPara implements Serializable {

    private String startDate;
    private String endDate;
    private String page;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
