/*
 * Holds the fields sent when an existing dish is edited: category, second-level category, id,
 * name, unit, picture, description, price, order and status. The constructor sets all of them
 * except isSpecial.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Edits a dish (goods); the fields of CategoryAddGoodsPara plus id, seq and status.
 */
public class CategoryUpdateGoodsPara extends BasePara implements Serializable {
    String categoryId;
    String sndCategoryId;
    String id;
    String name;
    String unit;
    String unit_name;
    String pic;
    String desc;
    int mix_price;
    /**
     * seq and status are passed through exactly as the caller gives them.
     */
    int seq;
    int status;
    /**
     * Not set by the constructor, so it stays 0 unless assigned afterwards.
     */
    public int isSpecial;

    public CategoryUpdateGoodsPara(String categoryId, String sndCategoryId, String id, String name, String unit,
                                   String unit_name, String pic, String desc, int mix_price, int seq, int status) {
        this.categoryId = categoryId;
        this.sndCategoryId = sndCategoryId;
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.unit_name = unit_name;
        this.pic = pic;
        this.desc = desc;
        this.mix_price = mix_price;
        this.seq = seq;
        this.status = status;
    }
}
