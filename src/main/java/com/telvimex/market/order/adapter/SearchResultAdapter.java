/*
 * Binds a list of product search results to rows showing the name, the price after a ¥ sign and a
 * rounded thumbnail, and reports the tapped row's product to a listener. setData swaps the list
 * and redraws at once. getView reuses rows through a ViewHolder and loads each image with Glide.
 * Any exception while binding a row is printed, and that row is returned bound only as far as it
 * got.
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

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount works before setData is first called.
     */
    private List<MenuItemBean.ProductBean> result = new ArrayList<>();
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnMenuClickListener onMenuClickListener;

    public SearchResultAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<MenuItemBean.ProductBean> result){
        this.result = result;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public MenuItemBean.ProductBean getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row looks up its views; a recycled one takes them from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.layout_item_search_result, parent, false);
            holder.menuImg = (ImageView) convertView.findViewById(R.id.menu_img);
            holder.menuText = (TextView) convertView.findViewById(R.id.menu_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.menu_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MenuItemBean.ProductBean bean = getItem(position);
        if (bean != null) {
            try {
                holder.menuText.setText(bean.getName());
                holder.priceText.setText("¥"+bean.getShowPrice());

                // The listener is set again on every bind because rows are recycled; the closure
                // holds this position's product, so a reused row reports its new item rather than
                // the old one.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuClickListener != null) {
                            onMenuClickListener.onItemClick(bean);
                        }
                    }
                });

                String imgUrl = bean.getPic_url();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // The 8 dp corner radius is converted to pixels for the current screen density
                    // before the transform is built.
                    RoundedCorners roundedCorners = new RoundedCorners(DisplayUtils.dpToPx(context,8.0F));
                    // Center-crop runs first to fill the view, then the corners are rounded on the
                    // cropped bitmap.
                    RequestOptions options = new RequestOptions().transforms(
                            new CenterCrop(), roundedCorners);
                    // The default menu picture shows while loading and also when the load fails.
                    GlideApp.with(context)
                            .load(imgUrl)
                            .placeholder(R.drawable.ic_menu_default)
                            .error(R.drawable.ic_menu_default)
                            .apply(options)
                            .into(holder.menuImg);
                } else {
                    // Clearing cancels any load still pending for this recycled view from its
                    // previous item, so that load cannot overwrite the default picture set next.
                    GlideApp.with(context).clear(holder.menuImg);
                    holder.menuImg.setImageResource(R.drawable.ic_menu_default);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return convertView;

    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    class ViewHolder {
        private ImageView menuImg;
        private TextView menuText;
        private TextView priceText;
    }

    /**
     * Receives the product of the tapped row.
     */
    public interface OnMenuClickListener{
        void onItemClick(MenuItemBean.ProductBean item);
    }
}
