/*
 * Read-only registration result; StoreInfoBean copies its id, name, phone, address and status, but
 * not the token.
 */
package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer to a store registration: the new store and the session token.
 */
public class RegBean extends BaseBean {

    /**
     * A long here; StoreInfoBean turns it into the string store_id.
     */
    private long id;
    private String name;
    private String phone;
    private String address;
    private int status;
    private String token;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
