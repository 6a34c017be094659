/*
 * Models a menu group with an id, a name and its products; each product has its formats, tag
 * groups and extra items. getMenuGroup copies the id and name into a new MenuGroupBean. isInMenu
 * scans every format of every product for a SKU id. ProductBean derives a display price and
 * whether a choice popup is needed from its own lists. FormatBean supplies the SKU ids and prices
 * that these checks read.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;

import java.util.List;

public class MenuItemBean extends BaseBean {

    private String id;
    private String name;
    private List<ProductBean> product_list;

    /**
     * Copies only id and name, so the product list is not carried into the returned MenuGroupBean,
     * and each call gives a new instance.
     */
    public MenuGroupBean getMenuGroup(){
        MenuGroupBean menuGroupBean=new MenuGroupBean();
        menuGroupBean.setId(id);
        menuGroupBean.setName(name);
        return menuGroupBean;
    }

    /**
     * Checks products and their formats in list order and returns true at the first format whose
     * SKU id equals sku_id. It returns false if none match or the lists are empty. sku_id must be
     * non-null because equals is called on it, and product_list and every product's format list
     * must be non-null too.
     */
    public boolean isInMenu(String sku_id){
        for (ProductBean product_list : this.product_list){
            for (FormatBean formatBean:product_list.getFormat_list()){
                if(sku_id.equals(formatBean.getSku_id())){
                    return true;
                }
            }
        }
        return false;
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

    public List<ProductBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * Describes one product of the menu; its derived methods read format_list, tag_group_list and
     * additional_list rather than any stored price.
     */
    public static class ProductBean {

        private String status_tips;//状态提示
        private String id;
        private String name;
        private String sale_unit_id;
        private String sale_unit_name;
        private String pic;
        private String detail_pic;
        private String description;
        private String sale_time;
        private String status;
        private String pic_url;
        private List<FormatBean> format_list;
        private List<AdditionalItemBean> additional_list;
        private List<TagGroupBean> tag_group_list;
        /**
         * Only set through setGoupInfo; no method here derives it.
         */
        private MenuGroupBean goupInfo;

        // lowest price among the formats
        public String getShowPrice(){
            // Starts from the first format's price and replaces it only when compare2Str returns a
            // negative value, so ties keep the earliest entry. For example, with "12.00" then
            // "9.50", the result is "9.50" when compare2Str ranks it lower.
            if(format_list!=null && format_list.size()>0){
                String minPrice=format_list.get(0).getPrice();
                for (FormatBean formatBean:format_list){
                    if(BigDecimalUtil.compare2Str(formatBean.getPrice(),minPrice)<0){
                        minPrice=formatBean.getPrice();
                    }
                }
                return minPrice;
            }else {
                // Null and empty lists both give "0.00" rather than null, so a missing list still
                // yields text to display.
                return "0.00";
            }
        }

        /**
         * Returns true when there is more than one format, any tag group or any additional item.
         * The checks short-circuit left to right, so format_list is always read and must be
         * non-null. tag_group_list and additional_list are read only when the earlier checks fail,
         * and they must then be non-null too.
         */
        public boolean isShowFormatPopup(){
            if(format_list.size()>1 || tag_group_list.size()>0 || additional_list.size()>0){
                return true;
            }
            return false;
        }

        public List<TagGroupBean> getTag_group_list() {
            return tag_group_list;
        }

        public void setTag_group_list(List<TagGroupBean> tag_group_list) {
            this.tag_group_list = tag_group_list;
        }

        public MenuGroupBean getGoupInfo() {
            return goupInfo;
        }

        public void setGoupInfo(MenuGroupBean goupInfo) {
            this.goupInfo = goupInfo;
        }

        public String getStatus_tips() {
            return status_tips;
        }

        public void setStatus_tips(String status_tips) {
            this.status_tips = status_tips;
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

        public String getSale_unit_name() {
            return sale_unit_name;
        }

        public void setSale_unit_name(String sale_unit_name) {
            this.sale_unit_name = sale_unit_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDetail_pic() {
            return detail_pic;
        }

        public void setDetail_pic(String detail_pic) {
            this.detail_pic = detail_pic;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public List<FormatBean> getFormat_list() {
            return format_list;
        }

        public void setFormat_list(List<FormatBean> format_list) {
            this.format_list = format_list;
        }

        public List<AdditionalItemBean> getAdditional_list() {
            return additional_list;
        }

        public void setAdditional_list(List<AdditionalItemBean> additional_list) {
            this.additional_list = additional_list;
        }

        /**
         * Repeats FormatBean's three string fields without its clone method; the lists above are
         * typed with FormatBean, not this class.
         */
        public static class FormatListBean {

            private String sku_id;
            private String format_name;
            private String price;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getFormat_name() {
                return format_name;
            }

            public void setFormat_name(String format_name) {
                this.format_name = format_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
