/*
 * Supplies the rows of an adapter-backed list of employees: each row shows an employee's code,
 * name, phone and role name, and tapping its image view opens AddEmployeeActivity in edit mode for
 * that employee. The list is set from outside through setmList and read back by getView; until it
 * is set, getCount reports zero rows. Row views are inflated once and then reused, with their
 * child views kept in a ViewHolder stored in the view's tag.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.mine.activity.AddEmployeeActivity;
import com.telvimex.market.mine.bean.EmployeeBean;

import java.util.List;

/**
 * 人事管理list的适配器
 */

public class PersonnelManagementAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Held by reference, not copied. It is null until setmList is called, and getCount and getItem
     * treat null as an empty list.
     */
    List<EmployeeBean> mList;
    private LayoutInflater inflater;

    public List<EmployeeBean> getmList() {
        return mList;
    }

    public void setmList(List<EmployeeBean> mList) {
        this.mList = mList;
    }

    public PersonnelManagementAdapter(Context context) {
        mContext=context;
        inflater = LayoutInflater.from(context);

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
        // Positions double as ids, so an employee's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder vh;
        // A null convertView means no row is free for reuse, so one is inflated, its views are
        // looked up once and kept in a ViewHolder tagged on it. Later calls take the holder back
        // from the reused view's tag.
        if (convertView == null) {
            vh = new ViewHolder();
            v = inflater.inflate(R.layout.item_lv_personnel_management, parent, false);
            vh.tvNumber = v.findViewById(R.id.tvNumber);
            vh.tvName = v.findViewById(R.id.tvName);
            vh.tvTel = v.findViewById(R.id.tvTel);
            vh.tvManager = v.findViewById(R.id.tvManager);
            vh.iv=v.findViewById(R.id.iv);

            v.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        EmployeeBean employeeBean=getmList().get(position);
        // A null entry skips binding, so a reused row keeps the texts and click listener of the
        // employee it showed before.
        if (employeeBean!=null){
            //给控件赋值
            vh.tvNumber.setText(employeeBean.getCode());
            vh.tvName.setText(employeeBean.getName());
            vh.tvTel.setText(employeeBean.getPhone());
            vh.tvManager.setText(employeeBean.getRole_name());
            // The listener is set again on every bind so that, on a reused row, it captures this
            // position's employee rather than the previous one.
            vh.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mContext, AddEmployeeActivity.class);
                    // The edit type and the employee travel as extras; putParcelable needs
                    // EmployeeBean to be Parcelable.
                    intent.putExtra("key_modify_type", Constants.TYPE_EDIT);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_employee", employeeBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        return v;
    }

    class ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvTel;
        TextView tvManager;
        ImageView iv;

    }


}
