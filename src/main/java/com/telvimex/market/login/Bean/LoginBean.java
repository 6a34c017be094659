package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Login answer: the store's id and name plus the session token.
 */
public class LoginBean extends BaseBean {

    private long id;
    private String name;
    private String token;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
