/*
 * Maps a dish list response for Gson, with an image host string and the dish rows. Each is exposed
 * through a plain getter and setter.
 */
package com.telvimex.market.mine.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DishListBean {
    @SerializedName("img_host")
    @Expose
    private String img_host;
    /**
     * Filled from the JSON key rows, while the Java accessors call it data.
     */
    @SerializedName("rows")
    @Expose
    private List<DishBean> data;

    public void setData(List<DishBean> data) {
        this.data = data;
    }

    /**
     * Returns null when the response had no rows key.
     */
    public List<DishBean> getData() {
        return data;
    }

    public String getImg_host() {
        return img_host;
    }

    public void setImg_host(String img_host) {
        this.img_host = img_host;
    }


}
