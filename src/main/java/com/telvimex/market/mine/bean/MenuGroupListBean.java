/*
 * Holds one second-level category, with id, name, parentId, sort position seq and status exposed
 * read-only. Only the list's delete-mode flag can be changed once the object exists. The name-only
 * constructor builds an entry without an id, whose parentId, seq and status stay 0.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A second-level dish category. flag is the list's delete-mode state, not sent by the server.
 */
public class MenuGroupListBean extends BaseBean {

    private String id;
    private String name;
    private int parentId;
    private int seq;
    private int status;
    private boolean flag;

    public MenuGroupListBean() {
    }

    public MenuGroupListBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
