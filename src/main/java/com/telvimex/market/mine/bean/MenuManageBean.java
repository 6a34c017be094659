/*
 * Serializable holder of three counts (class, product and charg) kept as strings. Callers must
 * parse them before doing arithmetic, since null or non-numeric values pass through unchanged.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;

public class MenuManageBean implements Serializable {
    private String class_count;
    private String product_count;
    private String charg_count;

    public String getClass_count() {
        return class_count;
    }

    public void setClass_count(String class_count) {
        this.class_count = class_count;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getCharg_count() {
        return charg_count;
    }

    public void setCharg_count(String charg_count) {
        this.charg_count = charg_count;
    }
}
