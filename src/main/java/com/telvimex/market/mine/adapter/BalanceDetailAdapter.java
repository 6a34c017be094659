/*
 * Lists wallet balance records, appending each loaded page to one growing list and emptying it for
 * a fresh query. Each row shows the record's comment, a signed and colored amount, the formatted
 * time and the pay order number. The order amount view of the row layout is hidden. Both setmList
 * and clearList refresh the view themselves.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.mine.bean.BalanceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance records: description, signed amount (drcr 1 = income), time and serial number.
 */
public class BalanceDetailAdapter extends BaseAdapter {

    /**
     * Starts empty and is owned by the adapter. Pages are copied into it, never swapped in, so
     * getCount never sees null.
     */
    private List<BalanceDetailBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public BalanceDetailAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends one page of records.
     */
    public void setmList(List<BalanceDetailBean> list) {
        // A null page still triggers a refresh but adds nothing; 20 rows stay 20.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView name;
        TextView payAmount;
        TextView orderAmount;
        TextView payTime;
        TextView payOrderNo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_detail_into, parent, false);
            holder.name = convertView.findViewById(R.id.name);
            holder.payAmount = convertView.findViewById(R.id.payAmount);
            holder.orderAmount = convertView.findViewById(R.id.orderAmount);
            holder.payTime = convertView.findViewById(R.id.payTime);
            holder.payOrderNo = convertView.findViewById(R.id.payOrderNo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BalanceDetailBean bean = mList.get(position);
        holder.name.setText(bean.getComment());
        // Any drcr other than 1 counts as outgoing: 1 shows "+¥" with one color, while 0 or 2 both
        // show "-¥" with the other. The amount text comes from SizeUtil.changeF2Y in both
        // branches.
        if (bean.getDrcr() == 1) {
            holder.payAmount.setText("+¥" + SizeUtil.changeF2Y(bean.getPay_amount()));
            holder.payAmount.setTextColor(mContext.getResources().getColor(R.color.color_FF02AE02));
        } else {
            holder.payAmount.setText("-¥" + SizeUtil.changeF2Y(bean.getPay_amount()));
            holder.payAmount.setTextColor(mContext.getResources().getColor(R.color.color_FFFD552D));
        }
        // Hidden on every bind, since these rows show only the pay amount.
        holder.orderAmount.setVisibility(View.GONE);
        holder.payTime.setText(bean.getPay_time_format());
        // The serial number follows a fixed label text.
        holder.payOrderNo.setText("交易流水号：" + bean.getPay_order_no());
        return convertView;
    }
}
