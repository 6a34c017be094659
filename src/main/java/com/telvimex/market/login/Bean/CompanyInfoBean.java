/*
 * Read-only holder of store details; no setter or constructor here assigns the fields, so they
 * keep their defaults unless set some other way.
 */
package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Store (company) info from company/info and company/edit. deliveryAmount is in hundredths.
 */
public class CompanyInfoBean extends BaseBean {

    private String name;
    private String address;
    private int status;
    private boolean onlinePay;
    /**
     * Kept as an int; a value of 500 means 5.00 in whole units.
     */
    private int deliveryAmount;
    private String notice;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public int getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getNotice() {
        return notice;
    }
}
