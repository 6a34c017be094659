/*
 * Mutable store record that can be built empty or copied from a RegBean. The copy turns the
 * numeric id into the string store_id and leaves onlinePay and deliveryAmount at false and 0.
 * getId and getStore_id read the same field.
 */
package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * The current store, kept in preferences. status 0 means open; deliveryAmount is in hundredths.
 */
public class StoreInfoBean extends BaseBean {

    /**
     * A string rather than a long, so an id of 42 from RegBean is stored as "42".
     */
    private String store_id;
    private String name;
    private String phone;
    private String address;
    private int status;
    private boolean onlinePay;
    private int deliveryAmount;

    public StoreInfoBean() {
    }

    public StoreInfoBean(RegBean regBean) {
        // Appending "" converts the long to its decimal text, so 42 becomes "42".
        this.store_id = regBean.getId() + "";
        this.name = regBean.getName();
        this.phone = regBean.getPhone();
        this.address = regBean.getAddress();
        this.status = regBean.getStatus();
    }

    /**
     * The store's id; the same value as getStore_id.
     */
    public String getId() {
        return store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No setter exists for phone; the RegBean constructor is the one place here that assigns it.
     */
    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        this.onlinePay = onlinePay;
    }

    public int getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(int deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }
}
