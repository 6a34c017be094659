/*
 * Serializable parameter that wraps one company id string, set in the constructor.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class CompanyIdPara extends BasePara implements Serializable {
    String companyId;

    public CompanyIdPara(String companyId) {
        this.companyId = companyId;
    }
}
