package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A menu group on the ordering page. headId is the sticky-header id of its products and
 * headIndex the list position of its first product.
 */
public class MenuGroupBean extends BaseBean {
    private String id;
    private String name;
    private long headId;
    private int headIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getHeadId() {
        return headId;
    }

    public void setHeadId(long headId) {
        this.headId = headId;
    }

    public int getHeadIndex() {
        return headIndex;
    }

    public void setHeadIndex(int headIndex) {
        this.headIndex = headIndex;
    }
}
