/*
 * Groups a merchant's name and type with its detail record and its bank card record, and each
 * setter returns this for chaining.
 */
package com.telvimex.market.mine.bean.certification;

import java.io.Serializable;

public class MerchantCertificationInfo implements Serializable {
    private String merchantName;//商户名称

    public String getMerchantName() {
        return merchantName;
    }

    public MerchantCertificationInfo setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public MerchantCertificationInfo setMerchantType(String merchantType) {
        this.merchantType = merchantType;
        return this;
    }

    /**
     * Creates an empty MerchantDetailInfo on first access and keeps it, so callers never get null
     * and can fill in fields in place. An object made here has no modify listener registered.
     */
    public MerchantDetailInfo getMerchantDetail() {
        if(merchantDetail == null){
            merchantDetail = new MerchantDetailInfo();
        }

        return merchantDetail;
    }

    public MerchantCertificationInfo setMerchantDetail(MerchantDetailInfo merchantDetail) {
        this.merchantDetail = merchantDetail;
        return this;
    }

    public BankCardParam getBankCardParam() {
        if(bankCardParam == null){
            bankCardParam = new BankCardParam();
        }

        return bankCardParam;
    }

    /**
     * Storing null is allowed, and the next getBankCardParam call then builds a fresh empty
     * BankCardParam and keeps it.
     */
    public MerchantCertificationInfo setBankCardParam(BankCardParam bankCardParam) {
        this.bankCardParam = bankCardParam;
        return this;
    }

    private String merchantType;//商户类型 个人或企业
    private MerchantDetailInfo merchantDetail;//商户其他信息
    private BankCardParam bankCardParam;//商户银行卡信息
}
