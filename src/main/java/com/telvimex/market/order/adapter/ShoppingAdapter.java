/*
 * Lists the cart lines for one table. Each row shows a dish name, price, quantity, unit, a summary
 * of its chosen format, tags and extras, and add and reduce buttons. updateData reads the table's
 * list from the cart manager and redraws, so setTablesBean must come first to get the right table.
 * The buttons only hand the row's item to the listener; the adapter never changes quantities
 * itself, and its list shows new counts only after updateData runs again.
 */
package com.telvimex.market.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.order.bean.AdditionalItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.bean.TagGroupBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private String TAG = "ShoppingAdapter";

    private List<ShoppingCartBean.DishesItemBean> menuList = new ArrayList<>();

    private onShoppingClickListener onShoppingClickListener;

    /**
     * Table used as the key into the cart manager; it is read each time updateData runs.
     */
    private TableInfoBean.TablesBean tablesBean;

    public ShoppingAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns this so the call can be chained with other setup calls.
     */
    public ShoppingAdapter setTablesBean(TableInfoBean.TablesBean tablesBean) {
        this.tablesBean = tablesBean;
        return this;
    }

    /**
     * Replaces the list with the cart manager's list for the current table, then redraws.
     */
    public void updateData() {
        menuList = ShoppingCatManager.getInstance().getShoppingList(tablesBean);
        this.notifyDataSetChanged();
    }

    public void setOnShoppingClickListener(ShoppingAdapter.onShoppingClickListener onShoppingClickListener) {
        this.onShoppingClickListener = onShoppingClickListener;
    }

    @Override
    public int getCount() {
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public ShoppingCartBean.DishesItemBean getItem(int position) {
        return menuList == null ? null : menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row looks up its views; a recycled one takes them from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_shopping_item,
                    parent, false);
            holder.menuName = (TextView) convertView.findViewById(R.id.menu_price);
            holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            holder.numText = (TextView) convertView.findViewById(R.id.menu_num);
            holder.addBtn = (ImageView) convertView.findViewById(R.id.add_btn);
            holder.reduceBtn = (ImageView) convertView.findViewById(R.id.reduce_btn);
            holder.menuTag = convertView.findViewById(R.id.menu_tag);
            holder.priceUnit = convertView.findViewById(R.id.price_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShoppingCartBean.DishesItemBean bean = getItem(position);
        if (bean != null) {
            if(!TextUtil.isEmpty(bean.getFormatName())){
                holder.menuName.setText(bean.getName());
            }else{
                holder.menuName.setText(bean.getName());
            }
            holder.priceText.setText("¥"+ BigDecimalUtil.round2Str(bean.getPrice()));
            holder.numText.setText(String.valueOf(bean.getNum()));

            // Click handlers are set again on every bind because rows are recycled; each one
            // captures this row's cart item.
            holder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShoppingClickListener != null) {
                        onShoppingClickListener.onAddClick(bean);
                    }
                }
            });

            holder.reduceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShoppingClickListener != null) {
                        onShoppingClickListener.onReduceClick(bean);
                    }
                }
            });

            // The unit follows a slash, so a unit named "bowl" reads "/bowl".
            holder.priceUnit.setText("/"+bean.getUnitName());

            // Builds a slash-separated summary from the format, then each named tag, then each
            // named extra with a positive count written as name×count. Every piece is followed by
            // a slash.
            String formatStr = "";
            if(!TextUtil.isEmpty(bean.getFormatName())){
                formatStr += bean.getFormatName() + "/";
            }
            for (TagGroupBean.TagItemBean tagItemBean : bean.getTagLists()){
                if(!TextUtil.isEmpty(tagItemBean.getTag_name())){
                    formatStr += tagItemBean.getTag_name() +"/";
                }
            }
            // Extras that have no name, or a count of zero or less, are left out.
            for (AdditionalItemBean additionalItemBean : bean.getAdditionalLists()){
                if(!TextUtil.isEmpty(additionalItemBean.getName()) && additionalItemBean.getNum() > 0){
                    formatStr += additionalItemBean.getName() +"×"+additionalItemBean.getNum()+"/";
                }
            }
            // Every piece ends in a slash, so the last slash is the trailing one. Format Large,
            // tag Spicy and extra Egg with count 2 give "Large/Spicy/Egg×2/", which becomes
            // "Large/Spicy/Egg×2". With no pieces the string is empty, lastPos is -1 and nothing
            // is cut.
            int lastPos = formatStr.lastIndexOf("/");
            if(lastPos >= 0){
                formatStr = formatStr.substring(0,lastPos);
            }
            // An empty summary hides the tag view so a recycled row does not keep an old summary.
            if(TextUtil.isEmpty(formatStr)){
                holder.menuTag.setVisibility(View.GONE);
            }else{
                holder.menuTag.setVisibility(View.VISIBLE);
                holder.menuTag.setText(formatStr);
            }

        }

        return convertView;
    }

    class ViewHolder {
        private TextView menuName;
        private TextView priceText;
        private ImageView reduceBtn;
        private TextView numText;
        private ImageView addBtn;
        private TextView menuTag;
        private TextView priceUnit;

    }

    /**
     * Both callbacks receive the row's cart item.
     */
    public interface  onShoppingClickListener{
        void onAddClick(ShoppingCartBean.DishesItemBean item);
        void onReduceClick(ShoppingCartBean.DishesItemBean item);
    }


}
