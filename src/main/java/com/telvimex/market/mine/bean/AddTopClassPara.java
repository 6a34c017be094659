/*
 * Carries a name and ordering number, plus a second name and its ordering number, for adding a
 * class. It builds on BasePara and is Serializable.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

public class AddTopClassPara extends BasePara implements Serializable {
    String name;
    int seq;
    String sndName;
    int sndSeq;

    public AddTopClassPara(String name, int seq, String sndName, int sndSeq) {
        this.name = name;
        this.seq = seq;
        this.sndName = sndName;
        this.sndSeq = sndSeq;
    }

    /**
     * seq is not assigned here, so it keeps the int default of 0.
     */
    public AddTopClassPara(String name, String sndName, int sndSeq) {
        this.name = name;
        this.sndName = sndName;
        this.sndSeq = sndSeq;
    }
}
