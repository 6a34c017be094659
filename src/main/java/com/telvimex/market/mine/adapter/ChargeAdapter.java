/*
 * Shows side dishes in a ListView by name and price, optionally with a check box per row that
 * mirrors the bean's select flag. The page sets the list, switches check-box mode and flips select
 * on row clicks. The adapter only reflects that state when the list is next refreshed.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.AdditionalBean;

import java.util.List;

/**
 * Add-on ingredients with name and price. In check-box mode each row shows its select flag; the
 * row click (handled by the page) toggles it.
 */
public class ChargeAdapter extends BaseAdapter {

    private List<AdditionalBean> mList;
    private LayoutInflater inflater;
    /**
     * Check-box mode. Changing it does not refresh, so the caller follows it with setmList or
     * notifyDataSetChanged.
     */
    private boolean checkBox;

    public ChargeAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    public List<AdditionalBean> getmList() {
        return mList;
    }

    public void setmList(List<AdditionalBean> mList) {
        this.mList = mList;
        // Refreshes at once, unlike setCheckBox.
        notifyDataSetChanged();
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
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

    class ViewHolder {
        CheckBox checkbox;
        TextView tvName;
        TextView tvMoney;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_charge, parent, false);
            holder.checkbox = convertView.findViewById(R.id.checkbox);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvMoney = convertView.findViewById(R.id.tvMoney);
            // The list row takes the clicks, not the box.
            holder.checkbox.setClickable(false);
            // A focusable child inside a ListView row stops the row from receiving item clicks.
            holder.checkbox.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AdditionalBean bean = mList.get(position);
        // Visibility and check state are set on every bind, because a recycled row keeps the state
        // of the row it showed before.
        holder.checkbox.setVisibility(checkBox ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(bean.isSelect());
        holder.tvName.setText(bean.getName());
        // The price text is shown as given, after a ¥ sign.
        holder.tvMoney.setText("¥" + bean.getPrice());
        return convertView;
    }
}
