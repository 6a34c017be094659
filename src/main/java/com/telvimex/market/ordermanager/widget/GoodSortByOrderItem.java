/*
 * Renders one goods row of an order: the constructor inflates a layout into this LinearLayout and
 * finds four text views, setData fills them from an order item bean, and setGiveView then rewrites
 * the filled-in name and order line to mark the row as a gift. setGiveView reads back the current
 * name text, so it only gives a sensible result after setData has run.
 */
package com.telvimex.market.ordermanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.order.bean.OrderItemsNewBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

import java.util.List;

/** 按订单展示的商品子元素
 */
public class GoodSortByOrderItem extends LinearLayout {
    private Context mContext;
    private TextView nameText;
    private TextView numText;
    private TextView orderText;
    private TextView takeNameText;


    public GoodSortByOrderItem(Context context) {
        this(context,null);
    }

    public GoodSortByOrderItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors chain here with null attributes and style 0. Inflating with
     * attachToRoot true makes the layout's views children of this item, which is what lets
     * intViews find them with findViewById.
     */
    public GoodSortByOrderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_good_sort_by_order_item,this,true);
        intViews();
    }

    private void intViews(){
        nameText = (TextView) findViewById(R.id.name);
        numText = (TextView) findViewById(R.id.num);
        orderText = (TextView) findViewById(R.id.order_no);
        takeNameText = (TextView) findViewById(R.id.take_name);
    }

    public void setData(OrderItemsNewBean bean){
        //name
        String name = bean.getGoods_name();
        nameText.setText(name);
        // The quantity line is the count plus the unit in parentheses, e.g. num 3 and unit "kg"
        // give "数量：3(kg)".
        numText.setText("数量：" + bean.getNum() + "(" + bean.getPrice_unit() + ")");
        orderText.setText("订单号："+bean.getPickup_code());
        takeNameText.setText("收货人："+bean.getTake_name());
    }

    /**
     * 获取额外标签
     */
    private String getTagString(OrderDetailBean.DetailBean item){
        // Joins every non-empty service tag detail name, then every add-on with a non-empty sku
        // name and a num above zero as "name×num", each followed by "/". The add-on num must parse
        // as an int, or parseInt throws.
        String tag = "";
        if (item.getService_info() != null){
            List<OrderDetailBean.DetailBean.ServiceInfoBean.TagsBean> tags =
                    item.getService_info().getTags();
            if (tags != null){
                for (OrderDetailBean.DetailBean.ServiceInfoBean.TagsBean tagsBean:tags){
                    List<OrderDetailBean.DetailBean.ServiceInfoBean.TagsBean.TagDetailBean> detailBeans =
                            tagsBean.getDetail();
                    for (OrderDetailBean.DetailBean.ServiceInfoBean.TagsBean.TagDetailBean tagDetailBean:detailBeans){
                        if (!TextUtil.isEmpty(tagDetailBean.getName())){
                            tag += tagDetailBean.getName()+"/";
                        }
                    }
                }
            }
        }
        if (item.getAdditional_list() != null){
            for (OrderDetailBean.DetailBean.AdditionalBean additionalBean:item.getAdditional_list()){
                if (!TextUtil.isEmpty(additionalBean.getSku_name())){
                    if (Integer.parseInt(additionalBean.getNum()) >0){
                        tag += additionalBean.getSku_name()+"×" + additionalBean.getNum()+"/";
                    }
                }
            }
        }
        //去除最后一个/
        int index = tag.lastIndexOf("/");
        // Each appended piece ends in "/", so the last slash is always the trailing one, and
        // "辣/米饭×2/" becomes "辣/米饭×2". With nothing appended, the index is -1 and "" is returned.
        if (index >= 0){
            tag = tag.substring(0,index);
        }
        return tag;
    }

    /**
     * 转换为赠送物品
     */
    public void setGiveView(){
        // Prefixes "(赠)" to whatever name is shown, so a second call adds the prefix again.
        if (nameText != null){
            String name = nameText.getText().toString();
            name = "(赠)"+name;
            nameText.setText(name);
        }
        // The order line is replaced with the text "0.00", which drops the pickup code set by
        // setData.
        if (orderText != null){
            orderText.setText("0.00");
        }
    }

}
