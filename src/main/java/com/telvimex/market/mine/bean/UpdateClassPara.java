package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Renames or re-sorts a category; parentId is set for second-level categories only.
 */
public class UpdateClassPara extends BasePara implements Serializable {
    String name;
    String id;
    String seq;
    String parentId;

    public UpdateClassPara(String name, String id, String seq) {
        this.name = name;
        this.id = id;
        this.seq = seq;
    }

    public UpdateClassPara(String name, String id, String seq, String parentId) {
        this(name, id, seq);
        this.parentId = parentId;
    }
}
