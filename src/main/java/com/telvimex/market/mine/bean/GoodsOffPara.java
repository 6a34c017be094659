/*
 * Parameter object extending BasePara that carries a single id string, stored unchanged.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class GoodsOffPara extends BasePara implements Serializable {

    String id;

    public GoodsOffPara(String id) {
        this.id = id;
    }

}
