/*
 * Serializable pair of an id and a seq string, fixed in the constructor and exposed by no getter.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class SeqBean implements Serializable {
    private String id;
    private String seq;

    public SeqBean(String gId, String gSeq) {
        id = gId;
        seq = gSeq;
    }

}
