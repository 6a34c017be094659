/*
 * Read-only pair of a store's name and address, with no setter or constructor assigning them.
 */
package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * One store in the store picker.
 */
public class StoreItemBean extends BaseBean {

    private String store_name;
    private String address;

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }
}
