/*
 * Supplies the rows of a menu group list, where each row shows a group name, bold type for the one
 * selected group, and a badge with the count the cart manager reports for that group at the
 * current table. The caller installs the groups with setData and the table with setTablesBean. It
 * then moves the bold row with setSelectedPos or setSelectedPosById, which redraw the list only
 * when the selection actually changes.
 */
package com.telvimex.market.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.order.bean.MenuGroupBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MenuGroupAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private static String TAG = "MenuGroupAdapter";

    private List<MenuGroupBean> menuItemList = new ArrayList<>();

    /**
     * Index of the bold row; it starts at the first row and is not reset when setData replaces the
     * list.
     */
    private int selectionPosition = 0;

    /**
     * Table passed to the cart manager when counting a group's items; it stays null if
     * setTablesBean is never called.
     */
    private TableInfoBean.TablesBean tablesBean;

    public MenuGroupAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public MenuGroupAdapter setTablesBean(TableInfoBean.TablesBean tablesBean) {
        this.tablesBean = tablesBean;
        return this;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must trigger
     * the redraw.
     */
    public void setData(List<MenuGroupBean> list) {
        menuItemList = list;
    }

    public List<MenuGroupBean> getData() {
        return menuItemList;
    }

    @Override
    public int getCount() {
        return menuItemList == null ? 0 : menuItemList.size();
    }

    @Override
    public MenuGroupBean getItem(int position) {
        return menuItemList == null ? null : menuItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder as the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_menu_group_item,
                    parent, false);
            holder.text = convertView.findViewById(R.id.text);
            holder.numText = convertView.findViewById(R.id.num_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MenuGroupBean bean = getItem(position);
        if (bean != null) {
            holder.text.setText(bean.getName());
            // The badge shows only a positive count: 3 shows "3", and 0 hides the badge so a
            // recycled row does not keep an old number.
            int groupNum = ShoppingCatManager.getInstance().getGroupNum(bean.getId(),tablesBean);
            if(groupNum > 0){
                holder.numText.setVisibility(View.VISIBLE);
                holder.numText.setText(String.valueOf(groupNum));
            }else{
                holder.numText.setVisibility(View.GONE);
            }

            // Both branches set the typeface because a recycled view may still be bold from
            // another position.
            if(position == selectionPosition){
                holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        return convertView;
    }

    public void setSelectedPos(int selectedPos){
        // Accepts only indexes inside the list, or any non-negative index while the list is null.
        // With 4 groups, 4 is ignored and 2 is kept. Passing the current index again does not
        // redraw.
        if (selectedPos >= 0 && (menuItemList == null || selectedPos < menuItemList.size())) {
            if (selectionPosition != selectedPos) {
                selectionPosition = selectedPos;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Selects the first group whose id equals the given one; with no match the selection stays as
     * it was.
     */
    public void setSelectedPosById(String id){
        if(menuItemList != null){
            int pos = 0;
            for (MenuGroupBean bean : menuItemList) {
                if(id.equals(bean.getId())){
                    setSelectedPos(pos);
                    break;
                }
                pos ++;
            }
        }
    }

    class ViewHolder {
        private TextView text;
        private TextView numText;

    }

}
