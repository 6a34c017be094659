package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.utils.BigDecimalUtil;

/**
 * A dish (goods) in a category list. mix_price is in hundredths; status 1 on sale, 2 sold out.
 * flag (delete mode) and remoteFlag (came from the server) are client state.
 */
public class ListGoodsBean extends BaseBean {

    private String id;
    private String name;
    private String pic;
    private String desc;
    private String categoryId;
    private String sndCategoryId;
    private String unit_name;
    private int mix_price;
    private int isSpecial;
    private int seq;
    private int status;
    private boolean flag;
    public boolean remoteFlag = true;

    /**
     * Wraps a dish picked on the device; it is not yet linked on the server.
     */
    public static ListGoodsBean build(DishBean dish) {
        ListGoodsBean bean = new ListGoodsBean();
        bean.id = dish.getId();
        bean.name = dish.getName();
        bean.pic = dish.getPic();
        bean.desc = dish.getDescription();
        bean.categoryId = dish.getCategoryId();
        bean.sndCategoryId = dish.getSndCategoryId();
        bean.unit_name = dish.getSale_unit_name();
        bean.mix_price = dish.getPrice();
        bean.isSpecial = dish.getSwitch_special_offer();
        bean.seq = dish.getSeq();
        bean.status = dish.getStatus();
        bean.remoteFlag = false;
        return bean;
    }

    public String getShowPrice() {
        return BigDecimalUtil.round2Str(mix_price / 100.0);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSndCategoryId() {
        return sndCategoryId;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getMix_price() {
        return mix_price;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
