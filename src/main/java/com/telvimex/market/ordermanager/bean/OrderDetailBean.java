/*
 * Holds the order detail page's data as received: status code and name, sorting flag, pick-up
 * number, times, money amounts, buyer contact and delivery fields, note, close reason and the dish
 * lines. The dish lines sit in the detail field, are written by setDetail and are read back
 * through getItemList. DetailBean nests a dish line's side dishes and its service tags, where each
 * tag group holds named entries.
 */
package com.telvimex.market.ordermanager.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.order.bean.OrderItemsBean;

import java.util.List;

/**
 * What the order detail page shows. Money fields are display text; goodstatus 1 means not sorted.
 */
public class OrderDetailBean extends BaseBean {

    private String order_no;
    private int order_status;
    private String order_status_name;
    private int goodstatus;
    private String pickup_num;
    private String c_t;
    private String pay_time;
    /**
     * Amounts are strings, so any sum must parse them before doing arithmetic.
     */
    private String total_price;
    private String total_discount;
    private String real_amount;
    private String phone;
    private String address;
    private String take_name;
    private String note;
    private String closeReason;
    /**
     * Stored under the name detail, though its getter is getItemList; callers reach it through
     * getItemList and setDetail.
     */
    private List<OrderItemsBean> detail;

    /**
     * Each getter returns its field as stored: null for an object field never filled and 0 for an
     * int.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public int getGoodstatus() {
        return goodstatus;
    }

    public String getPickup_num() {
        return pickup_num;
    }

    public void setPickup_num(String pickup_num) {
        this.pickup_num = pickup_num;
    }

    public void setC_t(String c_t) {
        this.c_t = c_t;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTake_name() {
        return take_name;
    }

    public void setTake_name(String take_name) {
        this.take_name = take_name;
    }

    public String getNote() {
        return note;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * The order's dish lines, as set by setDetail.
     */
    public List<OrderItemsBean> getItemList() {
        // Returns the stored list itself rather than a copy, so changes to it show up in the bean.
        return detail;
    }

    public void setDetail(List<OrderItemsBean> detail) {
        this.detail = detail;
    }

    /**
     * A dish line with its chosen tags and side dishes.
     */
    public static class DetailBean extends BaseBean {
        /**
         * Holds the tag groups for this line; each group's entries carry the names to show.
         */
        private ServiceInfoBean service_info;
        /**
         * Side dishes of the line, each with a name and a count.
         */
        private List<AdditionalBean> additional_list;

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public List<AdditionalBean> getAdditional_list() {
            return additional_list;
        }

        public static class ServiceInfoBean extends BaseBean {
            /**
             * One entry per tag group, null until filled.
             */
            private List<TagsBean> tags;

            public List<TagsBean> getTags() {
                return tags;
            }

            public static class TagsBean extends BaseBean {
                /**
                 * The chosen entries of one tag group.
                 */
                private List<TagDetailBean> detail;

                public List<TagDetailBean> getDetail() {
                    return detail;
                }

                public static class TagDetailBean extends BaseBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        public static class AdditionalBean extends BaseBean {
            private String sku_name;
            /**
             * The count is kept as a string and needs parsing before any arithmetic.
             */
            private String num;

            public String getSku_name() {
                return sku_name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
