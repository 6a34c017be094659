/*
 * Represents one order: ids, a pickup code, amounts as integer hundredths, contact details, a
 * pay-status code, create and update times, and its item list. Display helpers turn these into
 * text. Amounts are divided by 100, the status code is mapped to a label, the create time is
 * converted from seconds, and the phone is masked unless the build enables it. Accessor names use
 * snake_case while several fields use camelCase.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.BuildConfig;
import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.DateUtil;

import java.util.List;

public class OrderInfoBean extends BaseBean {

    private int id;
    private int user_id;
    /**
     * Read and written through getPickup_code and setPickup_code despite its camelCase name.
     */
    private int pickupCode;
    private int totalAmount;
    private int real_amount;
    private int company_id;
    private String phone;
    private String address;
    private int payStatus;
    private long createTime;
    private long u_t;
    private String takeName;
    List<OrderItemsBean> items;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setPickup_code(int pickup_code) {
        this.pickupCode = pickup_code;
    }

    public int getPickup_code() {
        return pickupCode;
    }

    public void setTotal_amont(int total_amont) {
        this.totalAmount = total_amont;
    }

    public int getTotal_amont() {
        return totalAmount;
    }

    /**
     * Divides totalAmount by 100.0 before rounding; for example, 1250 reaches round2Str as 12.5.
     */
    public String getTotal_amontString() {
        return BigDecimalUtil.round2Str(totalAmount / 100.0);
    }

    public void setReal_amount(int real_amount) {
        this.real_amount = real_amount;
    }

    public int getReal_amount() {
        return real_amount;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Depends on the build flag alone, so with SHOW_PHONE false every order returns the same
     * masked text, even when phone is null.
     */
    public String getPhone() {
        if (BuildConfig.SHOW_PHONE)
            return phone;
        else
            return "139********";
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Maps codes 1, 2, 3, 4 and 7 to fixed labels; any other code, including 0, 5 and 6, leaves
     * the empty string.
     */
    public String getStatusName() {
        String statusName = "";
        switch (payStatus) {
            case 1:
                statusName = "已下单";
                break;
            case 2:
                statusName = "已支付";
                break;
            case 3:
                statusName = "已完成";
                break;
            case 4:
                statusName = "已关闭";
                break;
            case 7:
                statusName = "已退款";
                break;
            default:
                break;
        }
        return statusName;
    }

    public void setC_t(long c_t) {
        this.createTime = c_t;
    }

    public long getC_t() {
        return createTime;
    }

    public void setU_t(long u_t) {
        this.u_t = u_t;
    }

    public long getU_t() {
        return u_t;
    }

    public List<OrderItemsBean> getItems() {
        return items;
    }

    /**
     * Treats c_t as seconds and multiplies it by 1000 to get the milliseconds DateUtil expects;
     * for example, 60 becomes 60000 before formatting.
     */
    public String getTime() {
        return DateUtil.getFormatString(DateUtil.timemillisToCalendar(getC_t() * 1000L));
    }

    public void setItems(List<OrderItemsBean> items) {
        this.items = items;
    }

    public String getTake_name() {
        return takeName;
    }

    public void setTake_name(String take_name) {
        this.takeName = take_name;
    }

}
