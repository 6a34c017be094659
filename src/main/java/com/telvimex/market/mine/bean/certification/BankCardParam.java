/*
 * Holds a merchant's bank settlement account and the account holder's identity document, all as
 * strings, and can tell one listener whenever any of them changes. Every setter stores its value,
 * then calls onModify on the registered listener, then returns this so calls can be chained. The
 * listener is held through a transient WeakReference. It is not serialized with the other fields,
 * so a restored copy has no listener until setOnModifyListener is called again. The reference
 * alone also does not keep the listener alive.
 */
package com.telvimex.market.mine.bean.certification;

import com.telvimex.market.common.listener.OnModifyListener;
import com.telvimex.market.common.utils.ObjectUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class BankCardParam implements Serializable {
    private String bankCardNo;//银行卡号
    private String bankCertName;//开户名
    private String accountType;//银行卡结算账户类型
    private String contactLine;//清算行号
    private String branchName;//银行名称
    private String branchProvince;//开户行省份
    private String branchCity;//开户行城市
    private String certType;//证件类型
    private String certNo;//证件编号
    private String certHolderAddress;//证件地址
    /**
     * Null until setOnModifyListener runs, and until then each setter's check fails and no
     * callback is made.
     */
    private transient WeakReference<OnModifyListener> onModifyListener;

    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * Stores the value as given, with no format or null check, and still notifies the listener
     * even when the value is unchanged.
     */
    public BankCardParam setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;

        // The value is assigned before this check, so a listener that reads the bean back inside
        // onModify sees the new card number. Every setter below keeps the same order.
        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public BankCardParam setBankCertName(String bankCertName) {
        this.bankCertName = bankCertName;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getAccountType() {
        return accountType;
    }

    public BankCardParam setAccountType(String accountType) {
        this.accountType = accountType;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getContactLine() {
        return contactLine;
    }

    public BankCardParam setContactLine(String contactLine) {
        this.contactLine = contactLine;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getBranchName() {
        return branchName;
    }

    public BankCardParam setBranchName(String branchName) {
        this.branchName = branchName;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getBranchProvince() {
        return branchProvince;
    }

    public BankCardParam setBranchProvince(String branchProvince) {
        this.branchProvince = branchProvince;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getBranchCity() {
        return branchCity;
    }

    public BankCardParam setBranchCity(String branchCity) {
        this.branchCity = branchCity;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getCertType() {
        return certType;
    }

    public BankCardParam setCertType(String certType) {
        this.certType = certType;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getCertNo() {
        return certNo;
    }

    public BankCardParam setCertNo(String certNo) {
        this.certNo = certNo;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getCertHolderAddress() {
        return certHolderAddress;
    }

    public BankCardParam setCertHolderAddress(String certHolderAddress) {
        this.certHolderAddress = certHolderAddress;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    /**
     * Replaces any earlier listener, so only one is notified at a time. Passing null still wraps
     * it in a new WeakReference rather than clearing the field.
     */
    public void setOnModifyListener(OnModifyListener listener) {
        onModifyListener = new WeakReference<>(listener);;
    }
}
