package com.telvimex.market.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ids of the side dishes to delete.
 */
public class DelAdditionalParam implements Serializable {

    private List<String> product_id;

    public void setProduct_id(List<String> product_id) {
        this.product_id = product_id;
    }
}
