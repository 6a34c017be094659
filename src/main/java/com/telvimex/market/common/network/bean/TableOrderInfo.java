/*
 * Data holders for table orders. DishesParam and OrderParam each wrap one identifier fixed at
 * construction. DishesData gives a flat DishInfo list with a count, while OrderData nests DishInfo
 * records under TimeRelateDishInfo groups, each with its own count and create_time. DishInfo in
 * turn lists TagInfo names and AdditionalInfo extras. Counts are Strings in the group and summary
 * types but ints on DishInfo, so comparing them needs a parse.
 */
package com.telvimex.market.common.network.bean;

import java.util.List;

public class TableOrderInfo {
    /**
     * Has no getter or setter, so store_table_id can only be given through the constructor and no
     * method of this class changes it afterwards.
     */
    public static class DishesParam {
        private String store_table_id;

        public DishesParam(String store_table_id) {
            this.store_table_id = store_table_id;
        }
    }

    /**
     * Like DishesParam, it exposes no accessor; order_no is set once in the constructor.
     */
    public static class OrderParam {
        private String order_no;

        public OrderParam(String order_no) {
            this.order_no = order_no;
        }
    }

    public static class DishesData {
        /**
         * detail and detail_num are set independently; nothing ties detail_num to detail.size(),
         * so a list of 3 items can sit beside any count string.
         */
        private List<DishInfo> detail;
        private String detail_num;

        public List<DishInfo> getDetail() {
            return detail;
        }

        public DishesData setDetail(List<DishInfo> detail) {
            this.detail = detail;
            return this;
        }

        public String getDetail_num() {
            return detail_num;
        }

        public DishesData setDetail_num(String detail_num) {
            this.detail_num = detail_num;
            return this;
        }
    }

    public static class OrderData {
        private String store_table_id;
        private String store_table_name;
        private String pickup_num;                 //取餐号
        private String people_num;                 //人数
        private String order_desc;
        /**
         * Kept as a String, so any arithmetic on the total needs a parse first.
         */
        private String total_price;

        /**
         * One entry per dish group; an OrderData whose dishes came in two groups holds two
         * entries, each with its own data list, num and create_time.
         */
        private List<TimeRelateDishInfo> detail;

        public String getTotal_price() {
            return total_price;
        }

        public OrderData setTotal_price(String total_price) {
            this.total_price = total_price;
            return this;
        }

        public String getStore_table_id() {
            return store_table_id;
        }

        public OrderData setStore_table_id(String store_table_id) {
            this.store_table_id = store_table_id;
            return this;
        }

        public String getStore_table_name() {
            return store_table_name;
        }

        public OrderData setStore_table_name(String store_table_name) {
            this.store_table_name = store_table_name;
            return this;
        }

        public String getPickup_num() {
            return pickup_num;
        }

        public OrderData setPickup_num(String pickup_num) {
            this.pickup_num = pickup_num;
            return this;
        }

        public String getPeople_num() {
            return people_num;
        }

        public OrderData setPeople_num(String people_num) {
            this.people_num = people_num;
            return this;
        }

        /**
         * Returns the stored list itself, so edits through it change this OrderData.
         */
        public List<TimeRelateDishInfo> getDetail() {
            return detail;
        }

        public OrderData setDetail(List<TimeRelateDishInfo> detail) {
            this.detail = detail;
            return this;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public OrderData setOrder_desc(String order_desc) {
            this.order_desc = order_desc;
            return this;
        }
    }

    public static class TimeRelateDishInfo {
        private List<DishInfo> data;       //商品数据
        private String num;                       //总数目
        private String create_time;               //日期时间
        /**
         * An int, so it reads 0 whenever it was never set; no value gets special handling in this
         * class.
         */
        private int canceled_parent_no;

        public List<DishInfo> getData() {
            return data;
        }

        public TimeRelateDishInfo setData(List<DishInfo> data) {
            this.data = data;
            return this;
        }

        public String getNum() {
            return num;
        }

        public TimeRelateDishInfo setNum(String num) {
            this.num = num;
            return this;
        }

        public String getCreate_time() {
            return create_time;
        }

        public TimeRelateDishInfo setCreate_time(String create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getCanceled_parent_no() {
            return canceled_parent_no;
        }

        public TimeRelateDishInfo setCanceled_parent_no(int canceled_parent_no) {
            this.canceled_parent_no = canceled_parent_no;
            return this;
        }
    }

    public static class DishInfo {
        private String sku_name;                  //商品名称
        private String sku_id;                    //商品id
        private String order_item_no;             //单个商品的订单号
        private String total_amount;              //该商品的总价
        private int num;                          //商品数目
        private int revoke_num;                   //退菜数量
        /**
         * A String, while num and revoke_num are ints, so comparing origin_num with them needs a
         * parse.
         */
        private String origin_num;                //原始数目
        private String img_path;
        private String attributes;
        /**
         * Each TagInfo in this list carries only a name.
         */
        private List<TagInfo> take;
        /**
         * Each AdditionalInfo has its own sku_name and a String num, separate from this dish's int
         * num.
         */
        private List<AdditionalInfo> additional_list;

        public String getImg_path() {
            return img_path;
        }

        public DishInfo setImg_path(String img_path) {
            this.img_path = img_path;
            return this;
        }

        public String getSku_name() {
            return sku_name;
        }

        public DishInfo setSku_name(String sku_name) {
            this.sku_name = sku_name;
            return this;
        }

        public String getSku_id() {
            return sku_id;
        }

        public DishInfo setSku_id(String sku_id) {
            this.sku_id = sku_id;
            return this;
        }

        public String getOrder_item_no() {
            return order_item_no;
        }

        public DishInfo setOrder_item_no(String order_item_no) {
            this.order_item_no = order_item_no;
            return this;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public DishInfo setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
            return this;
        }

        public int getNum() {
            return num;
        }

        public DishInfo setNum(int num) {
            this.num = num;
            return this;
        }

        public int getRevoke_num() {
            return revoke_num;
        }

        public DishInfo setRevoke_num(int revoke_num) {
            this.revoke_num = revoke_num;
            return this;
        }

        public String getOrigin_num() {
            return origin_num;
        }

        public DishInfo setOrigin_num(String origin_num) {
            this.origin_num = origin_num;
            return this;
        }

        public String getAttributes() {
            return attributes;
        }

        public DishInfo setAttributes(String attributes) {
            this.attributes = attributes;
            return this;
        }

        public List<TagInfo> getTake() {
            return take;
        }

        /**
         * Stores the list reference as is; a null argument leaves the dish with no tag list.
         */
        public DishInfo setTake(List<TagInfo> take) {
            this.take = take;
            return this;
        }

        public List<AdditionalInfo> getAdditional_list() {
            return additional_list;
        }

        public DishInfo setAdditional_list(List<AdditionalInfo> additional_list) {
            this.additional_list = additional_list;
            return this;
        }
    }

    /**
     * No constructor is declared, so name is null until setName runs.
     */
    public static class TagInfo {
        private String name;

        public String getName() {
            return name;
        }

        public TagInfo setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Both fields are Strings and start null; setters return this for chaining.
     */
    public static class AdditionalInfo {
        private String sku_name;
        private String num;

        public String getSku_name() {
            return sku_name;
        }

        public AdditionalInfo setSku_name(String sku_name) {
            this.sku_name = sku_name;
            return this;
        }

        public String getNum() {
            return num;
        }

        /**
         * num is stored unparsed, so a value like "2" stays text here.
         */
        public AdditionalInfo setNum(String num) {
            this.num = num;
            return this;
        }
    }
}
