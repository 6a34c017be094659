/*
 * Holds a merchant's descriptive data for certification as strings: alias and address parts,
 * contact and service numbers, legal and principal persons, codes and photo references. Most
 * setters return this so values can be chained, but setPrincipalCertType returns nothing and
 * cannot sit inside a chain. Only five setters call the registered OnModifyListener after storing
 * their value: contact mobile, contact name, the two certificate photos and the industry licence
 * photo. The rest change their field silently. The listener sits in a transient WeakReference, so
 * it is dropped on serialization and must be set again on a restored copy.
 */
package com.telvimex.market.mine.bean.certification;

import com.telvimex.market.common.listener.OnModifyListener;
import com.telvimex.market.common.utils.ObjectUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class MerchantDetailInfo implements Serializable {
    private String alias;//商户别名
    private String province;//商户地址 省份
    private String city;//商户地址 城市
    private String district;//商户地址 区县
    private String address;//商户地址 详细地址
    private String servicePhoneNo;//客服电话
    private String email;//投诉邮箱
    private String legalPerson;//法人姓名
    private String principalPerson;//实际控制人姓名
    private String principalMobile;//负责人电话
    private String bussAuthNum;//商户授权码
    /**
     * The field name starts with an upper-case letter, while its accessors are getCertOrgCode and
     * setCertOrgCode. The setter assigns it without this because the parameter name differs only
     * in case.
     */
    private String CertOrgCode;//组织机构代码
    /**
     * The photo fields store whatever string they are given, and nothing here checks its form.
     */
    private String prgPhoto;//固定资产照片
    private String certPhotoA;//证件照正面
    private String certPhotoB;//证件照反面
    private String licensePhoto;//营业执照照片
    private String industryLicensePhoto;//行业许可证照片
    private String shopPhoto;//门店照片
    private String otherPhoto;//其它类型照片
    private String contactMobile;//联系人手机号
    private String contactName;//联系人姓名
    private String principalCertType;
    private String principalCertNo;

    public String getAlias() {
        return alias;
    }

    public MerchantDetailInfo setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    /**
     * Stores the number, then notifies the listener, so observers see the new value when onModify
     * runs. There is no format check, so empty or null text is stored and reported too.
     */
    public MerchantDetailInfo setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getContactName() {
        return contactName;
    }

    public MerchantDetailInfo setContactName(String contactName) {
        this.contactName = contactName;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Address parts are set independently with no listener call, so an observer is not told when
     * province, city, district or street changes.
     */
    public MerchantDetailInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public MerchantDetailInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public MerchantDetailInfo setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public MerchantDetailInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getServicePhoneNo() {
        return servicePhoneNo;
    }

    public MerchantDetailInfo setServicePhoneNo(String servicePhoneNo) {
        this.servicePhoneNo = servicePhoneNo;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public MerchantDetailInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public MerchantDetailInfo setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
        return this;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public MerchantDetailInfo setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
        return this;
    }

    public String getPrincipalCertType() {
        return principalCertType;
    }

    public void setPrincipalCertType(String principalCertType) {
        this.principalCertType = principalCertType;
    }

    public String getPrincipalCertNo() {
        return principalCertNo;
    }

    /**
     * Returns this and fires no callback, while its companion principalCertType has to be set in
     * its own statement.
     */
    public MerchantDetailInfo setPrincipalCertNo(String principalCertNo) {
        this.principalCertNo = principalCertNo;
        return this;
    }

    public String getPrincipalPerson() {
        return principalPerson;
    }

    public MerchantDetailInfo setPrincipalPerson(String principalPerson) {
        this.principalPerson = principalPerson;
        return this;
    }

    public String getBussAuthNum() {
        return bussAuthNum;
    }

    public MerchantDetailInfo setBussAuthNum(String bussAuthNum) {
        this.bussAuthNum = bussAuthNum;
        return this;
    }

    public String getCertOrgCode() {
        return CertOrgCode;
    }

    public MerchantDetailInfo setCertOrgCode(String certOrgCode) {
        CertOrgCode = certOrgCode;
        return this;
    }

    public String getCertPhotoA() {
        return certPhotoA;
    }

    /**
     * Front-side certificate photo; setting it notifies the listener, just as setCertPhotoB does
     * for the back side.
     */
    public MerchantDetailInfo setCertPhotoA(String certPhotoA) {
        this.certPhotoA = certPhotoA;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getCertPhotoB() {
        return certPhotoB;
    }

    public MerchantDetailInfo setCertPhotoB(String certPhotoB) {
        this.certPhotoB = certPhotoB;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public MerchantDetailInfo setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
        return this;
    }

    public String getIndustryLicensePhoto() {
        return industryLicensePhoto;
    }

    /**
     * The only licence photo setter that notifies, since setLicensePhoto stores its value
     * silently.
     */
    public MerchantDetailInfo setIndustryLicensePhoto(String industryLicensePhoto) {
        this.industryLicensePhoto = industryLicensePhoto;

        if(ObjectUtils.checkNonNull(onModifyListener)){
            onModifyListener.get().onModify();
        }
        return this;
    }

    public String getPrgPhoto() {
        return prgPhoto;
    }

    /**
     * Returns without a listener call, as do setShopPhoto and setOtherPhoto.
     */
    public MerchantDetailInfo setPrgPhoto(String prgPhoto) {
        this.prgPhoto = prgPhoto;

        return this;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public MerchantDetailInfo setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
        return this;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public MerchantDetailInfo setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;

        return this;
    }

    /**
     * Declared near the end but used by every notifying setter above. It stays null until
     * setOnModifyListener is called, so those setters skip the callback before then.
     */
    private transient WeakReference<OnModifyListener> onModifyListener;

    /**
     * Keeps a single listener and replaces any earlier one. The WeakReference means this bean does
     * not keep the listener alive on its own.
     */
    public void setOnModifyListener(OnModifyListener listener) {
        onModifyListener = new WeakReference<>(listener);;
    }
}
