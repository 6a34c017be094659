package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class DelClassPara extends BasePara implements Serializable {
    String id;

    public DelClassPara(String id) {
        this.id = id;
    }
}
