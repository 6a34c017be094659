/*
 * Request body that puts one dish on a menu. The caller fills the menu id, the product id and
 * name, the store dish id and a sort position as a string. It then attaches the menu groups
 * through ShowStyleBean, one SizesBean per size with its price as a string, and optional menu
 * tags. The nested beans are Serializable as well, so the whole body serializes as one object
 * graph.
 */
package com.telvimex.market.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Puts a dish on a menu with a price per size.
 */
public class SaveMenuItemsPara implements Serializable {

    private String menu_id;
    private String product_id;
    private String product_name;
    private String rest_product_id;
    private String sort_seq;
    private ShowStyleBean show_style;
    private List<SizesBean> sizes;
    private List<MenuTagsBean> menu_tags;

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRest_product_id(String rest_product_id) {
        this.rest_product_id = rest_product_id;
    }

    public void setSort_seq(String sort_seq) {
        this.sort_seq = sort_seq;
    }

    public void setShow_style(ShowStyleBean show_style) {
        this.show_style = show_style;
    }

    /**
     * The size list is the only collection here with a getter, so a caller can read the sizes back
     * after setting them.
     */
    public List<SizesBean> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizesBean> sizes) {
        this.sizes = sizes;
    }

    public void setMenu_tags(List<MenuTagsBean> menu_tags) {
        this.menu_tags = menu_tags;
    }

    /**
     * The menu groups the dish is shown in.
     */
    public static class ShowStyleBean implements Serializable {
        private List<String> menu_group;

        public void setMenu_group(List<String> menu_group) {
            this.menu_group = menu_group;
        }
    }

    /**
     * One size of the dish with its price as text; any formatting of the amount must happen before
     * setPrice.
     */
    public static class SizesBean implements Serializable {
        private String size_id;
        private String size_name;
        private String price;

        public void setSize_id(String size_id) {
            this.size_id = size_id;
        }

        public String getSize_name() {
            return size_name;
        }

        public void setSize_name(String size_name) {
            this.size_name = size_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * A tag attached to the dish on this menu, given by its id and display name.
     */
    public static class MenuTagsBean implements Serializable {
        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
