/*
 * Parameter object extending BasePara that stores a companyId and a sndCategoryId exactly as
 * passed, with no checks.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class GetGoodsByClassPara extends BasePara implements Serializable {

    String companyId;
    String sndCategoryId;

    public GetGoodsByClassPara(String companyId, String sndCategoryId) {
        this.companyId = companyId;
        this.sndCategoryId = sndCategoryId;
    }
}
