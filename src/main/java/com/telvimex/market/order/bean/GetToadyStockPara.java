/*
 * Holds a timestamp range and a pay-status code as request parameters; payStatus is a boxed
 * Integer and so may be null.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.para.BasePara;

public class GetToadyStockPara extends BasePara {

    public GetToadyStockPara(long startTime, long endTime, Integer payStatus) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.payStatus = payStatus;
    }

    long startTime;   //  时间戳
    long endTime;   //  时间戳
    Integer payStatus;
}
