/*
 * Parameter object extending BasePara that wraps a list of SeqBean id and seq pairs, keeping the
 * caller's list reference.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.util.List;

public class UpdateGoodSeqPara extends BasePara {

    private List<SeqBean> list;

    public UpdateGoodSeqPara(List<SeqBean> list) {
        this.list = list;
    }
}
