/*
 * Copies the token from SharedPreferencesUtil.getToken into each new instance, once, at
 * construction.
 */
package com.telvimex.market.common.para;

import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.utils.SharedPreferencesUtil;

public class BasePara {
    public String token;

    public BasePara() {
        token = SharedPreferencesUtil.getToken(DDApplication.getInstance());
    }
}
