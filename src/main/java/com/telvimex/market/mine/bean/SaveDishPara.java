/*
 * Collects one dish's editable data: name, price, sale unit id and name, picture, description,
 * sale time and a special-offer switch. It also holds four lists: categories, tag groups,
 * additional items and formats. Only dishFormatList carries an explicit JSON key; Gson names every
 * other field by its field name. Each accessor stores or returns the value unchanged, so any list
 * may be null.
 */
package com.telvimex.market.mine.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveDishPara {

    private String id;
    private String name;
    private String sale_unit_id;
    private String pic;
    private String description;
    private String sale_time;
    private String sale_unit_name;
    /**
     * Price is an int, so it holds only whole units of whatever unit the data uses.
     */
    private int price;
    private int switch_special_offer;
    private List<DishCategoryBean> class_list;
    private List<TagGroupBean> tag_group_list;

    public List<TagGroupBean> getTag_group_list() {
        return tag_group_list;
    }

    public void setTag_group_list(List<TagGroupBean> tag_group_list) {
        this.tag_group_list = tag_group_list;
    }

    private List<AdditionalBean> additional_list;

    public List<AdditionalBean> getAdditional_list() {
        return additional_list;
    }

    public void setAdditional_list(List<AdditionalBean> additional_list) {
        this.additional_list = additional_list;
    }

    /**
     * SerializedName makes the JSON key "format_list" instead of "dishFormatList". Expose only has
     * an effect on a Gson built with excludeFieldsWithoutExposeAnnotation, and such a Gson would
     * write this field and skip every unannotated field in this class.
     */
    @SerializedName(value = "format_list")
    @Expose
    private List<DishFormatBean> dishFormatList;

    public List<DishFormatBean> getDishFormatList() {
        return dishFormatList;
    }

    public void setDishFormatList(List<DishFormatBean> dishFormatList) {
        this.dishFormatList = dishFormatList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSale_unit_id() {
        return sale_unit_id;
    }

    public void setSale_unit_id(String sale_unit_id) {
        this.sale_unit_id = sale_unit_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getSale_unit_name() {
        return sale_unit_name;
    }

    public void setSale_unit_name(String sale_unit_name) {
        this.sale_unit_name = sale_unit_name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * The accessors are named switch_is_special while the field is switch_special_offer. Gson
     * reads the field directly, so the JSON key stays "switch_special_offer" whatever these
     * methods are called.
     */
    public int getSwitch_is_special() {
        return switch_special_offer;
    }

    public void setSwitch_is_special(int switch_special_offer) {
        this.switch_special_offer = switch_special_offer;
    }

    public List<DishCategoryBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<DishCategoryBean> class_list) {
        this.class_list = class_list;
    }

}
