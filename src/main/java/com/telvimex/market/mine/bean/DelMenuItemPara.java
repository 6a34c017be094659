package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-item-info/del-menu-item: the id of the dish to delete.
 */
public class DelMenuItemPara extends BasePara implements Serializable {
    String id;

    public DelMenuItemPara(String id) {
        this.id = id;
    }
}
