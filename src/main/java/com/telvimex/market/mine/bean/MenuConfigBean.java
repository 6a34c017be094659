/*
 * Holds bottom, top and mine menu lists of SingleMenuBean plus an income_type string. It has no
 * accessors, so only reflection-based mapping such as Gson can fill or read it.
 */
package com.telvimex.market.mine.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuConfigBean {


    private List<SingleMenuBean> home_page_bottom_menu_list;
    private List<SingleMenuBean> home_page_top_menu_list;
    private String income_type;

    @SerializedName(value = "mine_menu_list")
    @Expose
    private List<SingleMenuBean> mine_menu_list;

}
