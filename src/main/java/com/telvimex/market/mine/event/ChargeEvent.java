/*
 * Wraps the chosen AdditionalBean extra charges in one event object. The list is kept by reference
 * and can be swapped later through the setter.
 */
package com.telvimex.market.mine.event;

import com.telvimex.market.mine.bean.AdditionalBean;

import java.util.List;

/**
 * @description 选中加收
 **/
public class ChargeEvent {

   List<AdditionalBean> additionalBeans;

    public ChargeEvent(List<AdditionalBean> additionalBeans) {
        this.additionalBeans = additionalBeans;
    }

    public List<AdditionalBean> getAdditionalBeans() {
        return additionalBeans;
    }

    public void setAdditionalBeans(List<AdditionalBean> additionalBeans) {
        this.additionalBeans = additionalBeans;
    }
}
