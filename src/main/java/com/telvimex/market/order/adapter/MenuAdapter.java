/*
 * Backs a sticky-header ListView of menu products. Each row shows name, price, a unit or "起"
 * suffix, a picture, add/reduce buttons, and the count already in the cart. Rows are grouped under
 * headers by their group info's head id. Counts come from ShoppingCatManager for the table given
 * to setTablesBean. Button taps are only forwarded to onMenuClickListener, so the adapter never
 * changes counts itself.
 */
package com.telvimex.market.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvimex.market.R;
import com.telvimex.market.common.glide.GlideApp;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MenuAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private static final String TAG = "MenuAdapter";

    private Context mContext;
    private LayoutInflater mInflater;

    private List<MenuItemBean.ProductBean> productList = new ArrayList<>();

    /**
     * Passed to ShoppingCatManager with each product so the counts shown are for this table.
     */
    private TableInfoBean.TablesBean tablesBean;
    private onMenuClickListener onMenuClickListener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public MenuAdapter setTablesBean(TableInfoBean.TablesBean tablesBean) {
        this.tablesBean = tablesBean;
        return this;
    }

    public MenuAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<MenuItemBean.ProductBean> getData() {
        return productList;
    }

    /**
     * Group id of the product at currentPos. Returns null when the list is empty, the product has
     * no group info, or any exception occurs; an out-of-range index throws inside the try and is
     * caught.
     */
    public String getCurrentGroupID(int currentPos) {
        try {
            if (null != productList && productList.size() > 0) {
                MenuItemBean.ProductBean bean = productList.get(currentPos);
                if (null != bean.getGoupInfo()) {
                    return bean.getGoupInfo().getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null or empty list is ignored and the old items stay. Otherwise items are copied into the
     * adapter's own list. No notify is issued, so the caller must refresh the view.
     */
    public void setData(List<MenuItemBean.ProductBean> data) {
        if (data != null && data.size() > 0) {
            productList.clear();
            productList.addAll(data);
        }
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        try {
            if (convertView != null) {
                holder = (HeaderViewHolder) convertView.getTag();
            } else {
                holder = new HeaderViewHolder();
                convertView = mInflater.inflate(R.layout.layout_head_menu, parent,
                        false);
                holder.headText = (TextView) convertView
                        .findViewById(R.id.menu_group_text);
                convertView.setTag(holder);
            }

            MenuItemBean.ProductBean bean = getItem(position);

            if (null != bean && null != bean.getGoupInfo()) {
                String groupName = bean.getGoupInfo().getName();
                holder.headText.setText(groupName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * StickyListHeaders puts consecutive rows with the same id under one header, so this head id
     * decides the grouping. Out-of-range positions give 0.
     */
    @Override
    public long getHeaderId(int position) {
        if (null != productList) {
            if (position >= 0 && productList.size() > position) {
                return productList.get(position).getGoupInfo().getHeadId();
            }
        }
        return 0;
    }

    /**
     * Recycles row views through a tagged ViewHolder, so the lookups run only when a view is first
     * inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_item_menu, parent,
                    false);
            holder.menuImg = (ImageView) convertView
                    .findViewById(R.id.menu_img);
            holder.addBtn = (ImageView) convertView
                    .findViewById(R.id.add_btn);
            holder.reduceBtn = (ImageView) convertView
                    .findViewById(R.id.reduce_btn);
            holder.menuText = (TextView) convertView
                    .findViewById(R.id.menu_text);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.menu_price);
            holder.numText = (TextView) convertView
                    .findViewById(R.id.menu_num);
            holder.priceUnit = (TextView) convertView.findViewById(R.id.price_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MenuItemBean.ProductBean bean = getItem(position);

        if (null != bean) {
            try {
                holder.menuText.setText(bean.getName());
                holder.priceText.setText(bean.getShowPrice());

                // More than one format marks the shown price as a starting price; otherwise the
                // sale unit follows a slash.
                if (bean.getFormat_list() != null && bean.getFormat_list().size() > 1) {
                    holder.priceUnit.setText("起");
                } else {
                    holder.priceUnit.setText("/" + bean.getSale_unit_name());
                }

                int addedNum = ShoppingCatManager.getInstance().getProductNum(bean, tablesBean);

                // A count of 0 or less hides the reduce button and blanks the number.
                if (addedNum <= 0) {
                    holder.reduceBtn.setVisibility(View.GONE);
                    holder.numText.setText("");
                } else {
                    holder.numText.setText(String.valueOf(addedNum));
                    holder.reduceBtn.setVisibility(View.VISIBLE);
                }

                // Listeners are set again on every bind, so a recycled row forwards taps for the
                // product now bound to it.
                holder.addBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onMenuClickListener) {
                            onMenuClickListener.onAddClick(bean);
                        }
                    }
                });

                holder.reduceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onMenuClickListener) {
                            onMenuClickListener.onReduceClick(bean);
                        }
                    }
                });
                String imgUri = bean.getPic_url();
                // An empty URL clears any pending Glide load on the recycled view before showing
                // the default image, so an earlier product's picture cannot arrive later.
                if (!TextUtils.isEmpty(imgUri)) {
                    RoundedCorners roundedCorners = new RoundedCorners(DisplayUtils.dpToPx(mContext, 8));
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), roundedCorners);
                    GlideApp.with(mContext)
                            .load(imgUri)
                            .placeholder(R.drawable.ic_menu_default)
                            .error(R.drawable.ic_menu_default)
                            .apply(options)
                            .into(holder.menuImg);
                } else {
                    GlideApp.with(mContext).clear(holder.menuImg);
                    holder.menuImg.setImageResource(R.drawable.ic_menu_default);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }


    @Override
    public int getCount() {
        return productList == null ? 0 : productList.size();
    }

    @Override
    public MenuItemBean.ProductBean getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        return productList == null ? null : productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not product ids.
        return position;
    }

    class HeaderViewHolder {
        TextView headText;
    }

    class ViewHolder {
        ImageView menuImg;
        ImageView addBtn;
        ImageView reduceBtn;
        TextView menuText;
        TextView priceText;
        TextView numText;
        TextView priceUnit;
    }

    /**
     * Without a listener, add and reduce taps do nothing.
     */
    public void setOnMenuClickListener(MenuAdapter.onMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    public interface onMenuClickListener {
        void onAddClick(MenuItemBean.ProductBean bean);

        void onReduceClick(MenuItemBean.ProductBean bean);
    }

}
