/*
 * Bundles everything submitted for a merchant certification: the qualification record, the photo
 * list, an auth code and an edit type. The edit type says whether this is a new entry, a re-edit
 * after a failed review, or a change after approval.
 */
package com.telvimex.market.mine.bean.certification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WholeCertificationInfo implements Serializable {
    private MerchantCertificationInfo info;//资质信息
    private List<PhotoInfo> photo_list;//证照信息
    private String authCode;

    /**
     * Starts as add, so a freshly built object counts as a new certification until setEditType
     * changes it.
     */
    private CertificationEditType editType = CertificationEditType.add;//编辑类型 默认为添加认证

    public CertificationEditType getEditType() {
        return editType;
    }

    public WholeCertificationInfo setEditType(CertificationEditType editType) {
        this.editType = editType;
        return this;
    }

    public enum CertificationEditType {
        add("添加"),
        reEdit("审核失败重新编辑信息"),
        modify("审核成功后修改信息");

        String desc;

        CertificationEditType(String desc) {
            this.desc = desc;
        }
    }

    public MerchantCertificationInfo getInfo() {
        if (info == null) {
            info = new MerchantCertificationInfo();
        }

        return info;
    }

    public WholeCertificationInfo setInfo(MerchantCertificationInfo info) {
        this.info = info;
        return this;
    }

    /**
     * Lazily creates an empty ArrayList and returns the stored list itself, so callers can add
     * photos to it directly. A list passed to setPhoto_list is stored as given, and null there
     * leads to a new empty list on the next call.
     */
    public List<PhotoInfo> getPhoto_list() {
        if (photo_list == null) {
            photo_list = new ArrayList<>();
        }

        return photo_list;
    }

    public WholeCertificationInfo setPhoto_list(List<PhotoInfo> photo_list) {
        this.photo_list = photo_list;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public WholeCertificationInfo setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }
}
