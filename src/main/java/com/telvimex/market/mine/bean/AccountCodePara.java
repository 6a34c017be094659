/*
 * Carries a business type and a mobile number, both set only through the constructor and with no
 * getters to read them back.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

public class AccountCodePara extends BaseBean {
    private String biz_type;
    private String mobile;

    public AccountCodePara(String biz_type, String mobile) {
        this.biz_type = biz_type;
        this.mobile = mobile;
    }
}
