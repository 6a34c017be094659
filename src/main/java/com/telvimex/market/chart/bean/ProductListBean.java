package com.telvimex.market.chart.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * One row of the dish ranking: rank number, dish name and the sold count text.
 */
public class ProductListBean extends BaseBean {

    private int no;
    private String product_name;
    private String count;

    public int getNo() {
        return no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCount() {
        return count;
    }
}
