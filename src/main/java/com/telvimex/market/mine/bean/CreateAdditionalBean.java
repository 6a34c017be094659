package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Body to create a side dish, or to update one when product_id is set.
 */
public class CreateAdditionalBean implements Serializable {

    private Integer product_id;
    private String name;
    private String price;

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
