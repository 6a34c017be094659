package com.telvimex.market.mine.bean;

/**
 * A province of the region file (flat form, without cities).
 */
public class ProvinceBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
