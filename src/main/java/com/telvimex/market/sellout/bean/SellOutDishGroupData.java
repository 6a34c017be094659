/*
 * Plain holder for a dish group's id and name; each setter returns the same instance so calls can
 * be chained.
 */
package com.telvimex.market.sellout.bean;

public class SellOutDishGroupData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public SellOutDishGroupData setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public SellOutDishGroupData setName(String name) {
        this.name = name;
        return this;
    }
}
