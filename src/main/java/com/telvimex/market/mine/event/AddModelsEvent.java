/*
 * Carries the DishFormatBean list picked as multiple specifications as one event object. The
 * constructor and the setter store the list reference as passed, and the getter returns that same
 * reference.
 */
package com.telvimex.market.mine.event;

import com.telvimex.market.mine.bean.DishFormatBean;

import java.util.List;

/**
 * @description 选中多规格event
 **/
public class AddModelsEvent {

    /**
     * Package-private, so classes in this package can also read or replace it directly.
     */
    List<DishFormatBean> addModelsBeanList;

    public AddModelsEvent(List<DishFormatBean> addModelsBeanList) {
        this.addModelsBeanList = addModelsBeanList;
    }

    public List<DishFormatBean> getAddModelsBeanList() {
        return addModelsBeanList;
    }

    public void setAddModelsBeanList(List<DishFormatBean> addModelsBeanList) {
        this.addModelsBeanList = addModelsBeanList;
    }
}
