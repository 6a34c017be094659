package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer to an auth-code request; msg is shown to the user.
 */
public class GetAuthCodeBean extends BaseBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
