package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A top-level dish category (JSON key "category" of GoodsClassBean).
 */
public class GoodsTopClassBean extends BaseBean {

    private int id;
    private String name;
    private int seq;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSeq() {
        return seq;
    }
}
