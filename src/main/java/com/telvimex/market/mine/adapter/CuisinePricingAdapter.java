/*
 * Feeds a ListView with size and price pairs from SaveMenuItemsPara.SizesBean, one row each,
 * filling the name and price text views. The list is supplied through setmList and is shown empty
 * while it is null.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.SaveMenuItemsPara;

import java.util.List;

public class CuisinePricingAdapter extends BaseAdapter {

    List<SaveMenuItemsPara.SizesBean> mList;
    Context mContext;
    private LayoutInflater inflater;

    public List<SaveMenuItemsPara.SizesBean> getmList() {
        return mList;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setmList(List<SaveMenuItemsPara.SizesBean> mList) {
        this.mList = mList;
    }
    public CuisinePricingAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        TextView tvName;
        TextView tvPricing;
    }

    /**
     * Recycles rows with the view holder pattern: a new row looks up its views once, a reused row
     * reads the holder from its tag, and the tag is set again at the end in both cases. getCount
     * is 0 while the list is null, so this is not reached with no list.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_cuisine_pricing, parent, false);
            holder.tvName=convertView.findViewById(R.id.tvName);
            holder.tvPricing=convertView.findViewById(R.id.tvPricing);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SaveMenuItemsPara.SizesBean bean=getmList().get(position);
        // A null entry leaves the row showing whatever text it held before.
        if(bean!=null){
            holder.tvName.setText(bean.getSize_name());
            holder.tvPricing.setText(bean.getPrice());
        }

        convertView.setTag(holder);
        return convertView;
    }
}
