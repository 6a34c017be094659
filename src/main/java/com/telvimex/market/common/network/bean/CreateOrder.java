/*
 * Plain data holders for building an order: Param carries the order header plus a list of
 * ProductInfo lines and an optional list of DiscountInfo entries, each ProductInfo may carry a set
 * of ProductAdditionalInfo extras, and Result holds an order_no. No class validates its input.
 * Each setter stores its argument and returns the same instance, so calls can chain. Constructors
 * fill only the core fields and leave the rest null until their setters run.
 */
package com.telvimex.market.common.network.bean;

import java.util.List;
import java.util.Set;

public class CreateOrder {
    public static class ProductInfo {
        private int amount;                //商品数目
        private int item_type;             //商品类型
        private String sku_id;             //商品id
        private Set<String> tag_ids;       //商品标签id列表
        /**
         * Not a constructor argument, so it stays null until setAdditional_list is called.
         */
        private Set<ProductAdditionalInfo> additional_list;

        /**
         * Stores the given tag_ids reference itself, not a copy, so later changes the caller makes
         * to that set show up here.
         */
        public ProductInfo(int amount, int item_type, String sku_id, Set<String> tag_ids) {
            this.amount = amount;
            this.item_type = item_type;
            this.sku_id = sku_id;
            this.tag_ids = tag_ids;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Returns this so setters chain: new ProductInfo(2, 0, "s1", tags).setAmount(3) yields
         * that same object, now with amount 3.
         */
        public ProductInfo setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public int getItem_type() {
            return item_type;
        }

        public ProductInfo setItem_type(int item_type) {
            this.item_type = item_type;
            return this;
        }

        public String getSku_id() {
            return sku_id;
        }

        public ProductInfo setSku_id(String sku_id) {
            this.sku_id = sku_id;
            return this;
        }

        public Set<String> getTag_ids() {
            return tag_ids;
        }

        public ProductInfo setTag_ids(Set<String> tag_ids) {
            this.tag_ids = tag_ids;
            return this;
        }

        /**
         * Returns the stored set itself; adding to or removing from it changes this line item.
         */
        public Set<ProductAdditionalInfo> getAdditional_list() {
            return additional_list;
        }

        public ProductInfo setAdditional_list(Set<ProductAdditionalInfo> additional_list) {
            this.additional_list = additional_list;
            return this;
        }
    }

    public static class Param {
        private String from;                       //桌号 or 带走(take away)
        private long pick_up_number;               //取餐号
        private int order_type;                    //订单类型
        private String desc;
        private List<ProductInfo> product_list;    //商品列表
        /**
         * table_id, user_count and discount_list are not constructor arguments and stay null until
         * their setters run; user_count is a String while pick_up_number is a long.
         */
        private String table_id;
        private String user_count;
        private List<DiscountInfo> discount_list;

        /**
         * Stores product_list by reference, so the caller's later edits to that list are seen
         * here.
         */
        public Param(String from, long pick_up_number, int order_type, String desc, List<ProductInfo> product_list) {
            this.from = from;
            this.pick_up_number = pick_up_number;
            this.order_type = order_type;
            this.desc = desc;
            this.product_list = product_list;
        }

        public String getFrom() {
            return from;
        }

        public Param setFrom(String from) {
            this.from = from;
            return this;
        }

        public long getPick_up_number() {
            return pick_up_number;
        }

        public Param setPick_up_number(long pick_up_number) {
            this.pick_up_number = pick_up_number;
            return this;
        }

        public int getOrder_type() {
            return order_type;
        }

        public Param setOrder_type(int order_type) {
            this.order_type = order_type;
            return this;
        }

        public String getTable_id() {
            return table_id;
        }

        public Param setTable_id(String table_id) {
            this.table_id = table_id;
            return this;

        }

        public String getUser_count() {
            return user_count;
        }

        public Param setUser_count(String user_count) {
            this.user_count = user_count;
            return this;
        }

        public String getDesc() {
            return desc;
        }

        public Param setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public List<ProductInfo> getProduct_list() {
            return product_list;
        }

        public Param setProduct_list(List<ProductInfo> product_list) {
            this.product_list = product_list;
            return this;
        }

        /**
         * Null unless setDiscount_list was called, so readers must handle a missing list.
         */
        public List<DiscountInfo> getDiscount_list() {
            return discount_list;
        }

        public Param setDiscount_list(List<DiscountInfo> discount_list) {
            this.discount_list = discount_list;
            return this;
        }
    }

    /**
     * Has only the implicit no-argument constructor, so order_no is null until setOrder_no runs.
     */
    public static class Result {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public Result setOrder_no(String order_no) {
            this.order_no = order_no;
            return this;
        }
    }

    /**
     * Does not override equals or hashCode, so in a Set two entries with the same amount and
     * sku_id both stay, because they are distinct objects.
     */
    public static class ProductAdditionalInfo {
        /**
         * amount is a String here, unlike ProductInfo's int amount, and nothing checks that it
         * holds a number.
         */
        private String amount;
        private String sku_id;

        public ProductAdditionalInfo(String amount, String sku_id) {
            this.amount = amount;
            this.sku_id = sku_id;
        }

        public String getAmount() {
            return amount;
        }

        public ProductAdditionalInfo setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getSku_id() {
            return sku_id;
        }

        public ProductAdditionalInfo setSku_id(String sku_id) {
            this.sku_id = sku_id;
            return this;
        }
    }

    public static class DiscountInfo {
        private int type;
        /**
         * price is kept as a String; no parsing or range check happens in this class.
         */
        private String price;

        public DiscountInfo(int type, String price) {
            this.type = type;
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public DiscountInfo setType(int type) {
            this.type = type;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public DiscountInfo setPrice(String price) {
            this.price = price;
            return this;
        }
    }
}
