package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-group-info/delete: the id of the group to delete.
 */
public class MenuDeletePara extends BasePara implements Serializable {
    String id;

    public MenuDeletePara(String id) {
        this.id = id;
    }
}
