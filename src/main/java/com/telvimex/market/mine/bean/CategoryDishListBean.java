/*
 * Pairs an image host string with a list of ListGoodsBean entries, exposing both through plain
 * getters and setters.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

import java.util.List;

public class CategoryDishListBean extends BaseBean {

    private String img_host;
    /**
     * Stored and returned as the same reference with no copy, so changes made by a caller show up
     * here.
     */
    private List<ListGoodsBean> list;

    public String getImg_host() {
        return img_host;
    }

    public void setImg_host(String img_host) {
        this.img_host = img_host;
    }

    public List<ListGoodsBean> getList() {
        return list;
    }

    public void setList(List<ListGoodsBean> list) {
        this.list = list;
    }

}
