/*
 * Pairs a menu name with a code, both fixed at construction and exposed by no accessor.
 */
package com.telvimex.market.mine.bean;

public class SingleMenuBean {

    private String name;
    private String code;

    public SingleMenuBean(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
