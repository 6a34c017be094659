/*
 * Request parameters for fetching orders: a timestamp range, a pay-status text, and the paging
 * values page and count, all fixed by the constructor.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.para.BasePara;

public class GetOrderPara extends BasePara {

    public GetOrderPara(long startTime, long endTime, String payStatus, int page, int count) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.payStatus = payStatus;
        this.page = page;
        this.count = count;
    }

    long startTime;   //  时间戳
    long endTime;   //  时间戳
    String payStatus;
    int page;
    int count;
}
