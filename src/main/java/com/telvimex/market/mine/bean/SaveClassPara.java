/*
 * Request body for saving a category: its id, name, status as a string and the list of dish ids to
 * add. Each value is set through a write-only setter before sending.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds dishes (add_list, dish ids) to a category.
 */
public class SaveClassPara implements Serializable {

    private String class_id;
    private String name;
    private String status;
    private List<String> add_list;

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAdd_list(List<String> add_list) {
        this.add_list = add_list;
    }
}
