/*
 * Serializable parameters for a company edit: a delivery amount, a notice and a status, all in
 * boxed types so they can be left null.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class CompanyEditPara extends BasePara implements Serializable {
    Long deliveryAmount;
    String notice;
    Integer status;

    /**
     * The int status is autoboxed, and deliveryAmount and notice stay null.
     */
    public CompanyEditPara(int status) {
        this.status = status;
    }

    public CompanyEditPara(Long deliveryAmount, String notice, Integer status) {
        this.deliveryAmount = deliveryAmount;
        this.notice = notice;
        this.status = status;
    }
}
