/*
 * Backs a ListView of menu groups, built from MenuGroupListBean entries. Each bean's flag marks
 * the highlighted group, which gets a visible marker and a white background, while the other
 * groups get a grey background. A tap on a row's icon reports that row's position to
 * OnDeleteClickListener.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.MenuGroupListBean;

import java.util.List;

public class MenuOneAdapter extends BaseAdapter {

    List<MenuGroupListBean> mList;
    Context mContext;
    private LayoutInflater inflater;
    OnDeleteClickListener onDeleteClickListener;
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public List<MenuGroupListBean> getmList() {
        return mList;
    }

    /**
     * Only swaps the reference; the ListView redraws after the caller calls notifyDataSetChanged.
     */
    public void setmList(List<MenuGroupListBean> mList) {
        this.mList = mList;
    }
    public MenuOneAdapter(Context mContext) {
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
        TextView tvShow;
        TextView tvName;
        ImageView iv;
        RelativeLayout rly;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_menu_one, parent, false);
            holder.tvShow=convertView.findViewById(R.id.tvShow);
            holder.tvName=convertView.findViewById(R.id.tvName);
            holder.rly=convertView.findViewById(R.id.rly);
            holder.iv=convertView.findViewById(R.id.iv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every getView so that a recycled row reports its current
        // position. onDeleteClickListener is called without a null check, so it must be set before
        // the icon can be tapped.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });

        MenuGroupListBean bean=mList.get(position);
        if(bean!=null){
            holder.tvName.setText(bean.getName());
            // INVISIBLE keeps the marker's space, so names stay aligned whether or not the group
            // is flagged.
            if(bean.isFlag()){
                holder.tvShow.setVisibility(View.VISIBLE);
                holder.rly.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.tvShow.setVisibility(View.INVISIBLE);
                holder.rly.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));
            }
        }

        // The holder is stored on the row for both new and reused rows, and the reuse branch above
        // reads it back from there.
        convertView.setTag(holder);
        return convertView;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);
    }
}
