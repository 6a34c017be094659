package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;

/**
 * One goods line of the day's stock: total is the count sold; price and total_money are in
 * hundredths.
 */
public class OrderDetailGoodBean extends BaseBean {
    private int id;
    private String goods_name;
    private String format;
    private int price;
    private int total;
    private int total_money;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getFormat() {
        return format;
    }

    public int getPrice() {
        return price;
    }

    public int getTotal() {
        return total;
    }

    public String getTotal_money_String() {
        return BigDecimalUtil.round2Str(total_money / 100.0);
    }
}
