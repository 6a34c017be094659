/*
 * Parameter object extending BasePara that holds one app_key string, stored as given.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class GetQrCodePara extends BasePara implements Serializable {
    String app_key;//app_key

    public GetQrCodePara(String app_key) {
        this.app_key = app_key;
    }
}
