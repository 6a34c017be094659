package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * A module the employee's role may use; id selects the entry shown on the personal page.
 */
public class MenuBean extends BaseBean {

    private int id;

    public int getId() {
        return id;
    }
}
