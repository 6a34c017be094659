/*
 * Extends BaseBean and holds one img string behind a plain getter and setter.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

public class QrcodeBean extends BaseBean{
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
