/*
 * Renders one goods line on an order confirmation: the constructor inflates the layout into this
 * LinearLayout and finds the name, quantity, price and tag views. One of two setData overloads
 * fills them from either an OrderItemsBean or an OrderDetailGoodBean, and setGiveView afterwards
 * rewrites the filled-in name and price to show a gift. The tag row ends up GONE in both overloads
 * as written.
 */
package com.telvimex.market.ordermanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.order.bean.OrderDetailGoodBean;
import com.telvimex.market.order.bean.OrderItemsBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

import java.util.List;

/** 确认订单子元素
 */
public class OrderInfoItem extends LinearLayout {
    private Context mContext;
    private TextView nameText;
    private TextView numText;
    private TextView priceText;
    private TextView tagText;

    public OrderInfoItem(Context context) {
        this(context,null);
    }

    public OrderInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The views exist only after inflate attaches the layout to this item, so intViews has to run
     * after it.
     */
    public OrderInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_confirm_order_item,this,true);
        intViews();
    }

    private void intViews(){
        nameText = (TextView) findViewById(R.id.name);
        numText = (TextView) findViewById(R.id.num);
        priceText = (TextView) findViewById(R.id.price);
        tagText = (TextView) findViewById(R.id.tag);
    }

    public void setData(OrderItemsBean bean){
        //name
        String name = bean.getGoods_name();
        nameText.setText(name);
        // Unit-price line; e.g. price "12.5", unit "份" and num 2 give "12.5元/份X2". The total is
        // shown separately in the price view.
        numText.setText(bean.getShowPrice() + "元/" + bean.getPrice_unit() + "X" + bean.getNum());
        priceText.setText(bean.getTotalMoney() + "元");
        String tag = "";
        // An empty tag hides the row with GONE so it takes no space; a non-empty tag would be
        // written and made visible.
        if (TextUtil.isEmpty(tag)){
            tagText.setVisibility(GONE);
        }else{
            tagText.setVisibility(VISIBLE);
            tagText.setText(tag);
        }
    }

    public void setData(OrderDetailGoodBean bean){
        //name
        String name = bean.getGoods_name();
        nameText.setText(name);
        // Detail beans show the total and format, e.g. "2(500g)", in place of the unit-price line.
        numText.setText(bean.getTotal() + "(" + bean.getFormat()+")");
        priceText.setText(bean.getTotal_money_String() + "元");
        tagText.setVisibility(GONE);
    }

    /**
     * 获取额外标签
     */
    private String getTagString(OrderDetailBean.DetailBean item){
        // Joins service tag detail names and add-ons with a positive num as "sku×num", each ending
        // in "/". The add-on num must parse as an int.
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
        // Removes only the trailing slash, e.g. "微辣/加饭×1/" becomes "微辣/加饭×1". With nothing
        // appended, lastIndexOf gives -1 and "" is returned.
        if (index >= 0){
            tag = tag.substring(0,index);
        }
        return tag;
    }

    /**
     * 转换为赠送物品
     */
    public void setGiveView(){
        // Works on the text already shown, so setData has to run first; a second call adds "(赠)"
        // again.
        if (nameText != null){
            String name = nameText.getText().toString();
            name = "(赠)"+name;
            nameText.setText(name);
        }
        // The price reads "0.00", without the "元" suffix that setData adds.
        if (priceText != null){
            priceText.setText("0.00");
        }
    }

}
