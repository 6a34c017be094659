/*
 * Extends BaseBean to hold store, device and register ids for one printer as plain strings. The
 * setters store values as given with no validation, so any of them may be null.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

public class PrimaryPrinterBean extends BaseBean {

    private String store_id;
    private String device_id;
    private String register_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getRegister_id() {
        return register_id;
    }

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }
}
