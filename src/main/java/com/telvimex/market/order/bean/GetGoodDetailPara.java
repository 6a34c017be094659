/*
 * Bundles a goods id, a timestamp range and a pay-status code as request parameters. The
 * package-private fields have no accessors, so only the constructor sets them.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.para.BasePara;

public class GetGoodDetailPara extends BasePara {

    public GetGoodDetailPara(int goodsId, long startTime, long endTime, int payStatus) {
        this.goodsId = goodsId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payStatus = payStatus;
    }

    int goodsId;
    long startTime;   //  时间戳
    long endTime;   //  时间戳
    int payStatus;
}
