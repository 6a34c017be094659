/*
 * Holds one category's id, name, parent, order and status, plus a public selection flag. clone
 * gives a separate copy with the same field values.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A dish category (also used for dish units). parentId/parentName are set for second-level
 * categories. isContained is the selection state in the choose lists.
 */
public class CategoryBean extends BaseBean implements Cloneable {

    private String id;
    private String name;
    private int parentId;
    private String parentName;
    private int seq;
    private int status;
    /**
     * Public, and also exposed by isContained(). Callers set it directly.
     */
    public boolean isContained;

    public CategoryBean() {
    }

    /**
     * With this constructor, parentId and seq stay 0 and parentName stays null.
     */
    public CategoryBean(String name, String id, int status) {
        this.name = name;
        this.id = id;
        this.status = status;
    }

    @Override
    public CategoryBean clone() {
        try {
            // A shallow copy. Every field is a primitive or a String, so the copy can be changed
            // without touching the source, isContained included.
            return (CategoryBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isContained() {
        return isContained;
    }
}
