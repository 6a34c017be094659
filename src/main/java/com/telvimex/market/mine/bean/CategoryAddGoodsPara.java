/*
 * Holds the fields of a new dish for one add request: category, second-level category, name, unit,
 * picture, description and price. The constructor sets all of them except isSpecial.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.para.BasePara;

import java.io.Serializable;

/**
 * Adds a dish (goods) to a category. mix_price is in hundredths.
 */
public class CategoryAddGoodsPara extends BasePara implements Serializable {
    String categoryId;
    String sndCategoryId;
    String name;
    String unit;
    String unit_name;
    String pic;
    String desc;
    int mix_price;
    /**
     * Not set by the constructor, so it stays 0 unless the caller assigns it.
     */
    public int isSpecial;

    public CategoryAddGoodsPara(String categoryId, String sndCategoryId, String name, String unit, String unit_name,
                                String pic, String desc, int mix_price) {
        this.categoryId = categoryId;
        this.sndCategoryId = sndCategoryId;
        this.name = name;
        this.unit = unit;
        this.unit_name = unit_name;
        this.pic = pic;
        this.desc = desc;
        this.mix_price = mix_price;
    }
}
