/*
 * Request parameter built with either an estimate or an id; the other field keeps its default.
 */
package com.telvimex.market.sellout.bean;

public class SellOutDishParam {
    private int estimate;
    private String id;

    public SellOutDishParam(int estimate) {
        this.estimate = estimate;
    }

    public SellOutDishParam(String id) {
        this.id = id;
    }
}
