/*
 * Request body holding a single goods id, set once by the constructor.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class GoodIdPara extends BasePara implements Serializable {
    String id;

    public GoodIdPara(String id) {
        this.id = id;
    }
}
