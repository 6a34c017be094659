/*
 * Pairs one top-level category with a list of second-level entries, mapped by Gson from the JSON
 * keys "category" and "sndCategoryList".
 */
package com.telvimex.market.mine.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsClassBean implements Serializable{

    @SerializedName(value = "category")
    @Expose
    private GoodsTopClassBean goodsTopClassBean;


    @SerializedName(value = "sndCategoryList")
    @Expose
    private List<MenuGroupListBean> sndCategoryList;

    /**
     * The accessors use the JSON key name, category, rather than the field name.
     */
    public void setCategory(GoodsTopClassBean goodsTopClassBean) {
        this.goodsTopClassBean = goodsTopClassBean;
    }

    public GoodsTopClassBean getCategory() {
        return goodsTopClassBean;
    }

    public void setSndCategoryList(List<MenuGroupListBean> sndCategoryList) {
        this.sndCategoryList = sndCategoryList;
    }

    public List<MenuGroupListBean> getSndCategoryList() {
        return sndCategoryList;
    }

    public GoodsClassBean(GoodsTopClassBean goodsTopClassBean, List<MenuGroupListBean> sndCategoryList) {
        this.goodsTopClassBean=goodsTopClassBean;
        this.sndCategoryList=sndCategoryList;
    }

    /**
     * The no-argument constructor never leaves either field null. Gson uses this constructor when
     * it exists and then overwrites only the keys present. JSON without "sndCategoryList"
     * therefore keeps the single "全部" entry created here, while JSON with the key replaces that
     * list outright.
     */
    public GoodsClassBean() {
        goodsTopClassBean = new GoodsTopClassBean();
        sndCategoryList = new ArrayList<MenuGroupListBean>();
        sndCategoryList.add(new MenuGroupListBean("全部"));
    }
}
