package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-group-info/save: a new group named name under the
 * category parentId.
 */
public class AddmenuPara extends BasePara implements Serializable {
    int parentId;
    String name;

    public AddmenuPara(int parentId, String name) {
        this.parentId = parentId;
        this.name = name;
    }
}
