package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Asks for the store's dishes and whether each is on the given menu.
 */
public class RestProductStatusPara implements Serializable {

    private String menu_id;
    private String rest_id;

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setRest_id(String rest_id) {
        this.rest_id = rest_id;
    }
}
