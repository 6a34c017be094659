/*
 * Shows RestProductStatusBean entries in a ListView, one name per row. It reuses the pricing row
 * layout and hides that layout's price view. The caller hands in the rows through setmList and
 * then refreshes the list itself, because setting the list sends no change notice.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.RestProductStatusBean;

import java.util.List;

/**
 * Dishes that can be added to a menu, one name per row.
 */
public class AddCuisineAdapter extends BaseAdapter {

    private List<RestProductStatusBean> mList;
    private LayoutInflater inflater;

    public AddCuisineAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    public List<RestProductStatusBean> getmList() {
        return mList;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setmList(List<RestProductStatusBean> mList) {
        // No notifyDataSetChanged here, so the caller has to trigger it after swapping the list.
        this.mList = mList;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_cuisine_pricing, parent, false);
            // Hidden once when the row is inflated, so a row that is handed back for reuse still
            // has it hidden.
            convertView.findViewById(R.id.tvPricing).setVisibility(View.GONE);
        }
        // getView is only reached while getCount is above zero, so mList is non-null here. A null
        // entry shows an empty name.
        RestProductStatusBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean == null ? "" : bean.getName());
        return convertView;
    }
}
