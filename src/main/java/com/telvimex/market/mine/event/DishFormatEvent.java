/*
 * Wraps the one DishBean whose format is being edited in an event. The field is public, so it can
 * be read with or without the accessors.
 */
package com.telvimex.market.mine.event;

import com.telvimex.market.mine.bean.DishBean;

/**
 * @description 编辑菜品格式
 **/
public class DishFormatEvent {
    public DishBean dishBean;



    public DishFormatEvent(DishBean dishBean) {
        this.dishBean = dishBean;
    }

    public DishBean getDishBean() {
        return dishBean;
    }

    public void setDishBean(DishBean dishBean) {
        this.dishBean = dishBean;
    }
}
