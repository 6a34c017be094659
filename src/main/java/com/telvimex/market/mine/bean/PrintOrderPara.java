/*
 * Parameter object extending BasePara that carries a list of Long order ids. It keeps the caller's
 * list reference, so later changes to that list show up here.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;
import java.util.List;

public class PrintOrderPara extends BasePara implements Serializable {
    List<Long> orderIdList;

    public PrintOrderPara(List<Long> list) {
        orderIdList = list;
    }

}
