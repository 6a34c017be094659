/*
 * Carries an order id and a target status string as request parameters, set only through the
 * constructor.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.para.BasePara;

public class ChangeOrderStatusPara extends BasePara {

    public ChangeOrderStatusPara(int id,String status){
        this.order_id=id;
        this.status=status;
    }

    private int order_id;//订单id
    private String status;
}
