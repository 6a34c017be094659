/*
 * Extends BaseBean and carries one code string, set only through the constructor and never
 * returned by a getter.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

public class MerchantInfoByAuthCodePara extends BaseBean {
    private String code;

    public MerchantInfoByAuthCodePara(String code) {
        this.code = code;
    }
}
