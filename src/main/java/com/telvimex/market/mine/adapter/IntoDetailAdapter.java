/*
 * Fills a ListView with payment records from IntoDetailBean, one row per paid order, showing
 * amounts, time and payment order number. Data arrives through setmList, which appends to what is
 * already held, and clearList empties it, so loading pages in a row means clearing first and then
 * adding each page. Both methods notify the view themselves.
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
import com.telvimex.market.mine.bean.IntoDetailBean;

import java.util.ArrayList;

public class IntoDetailAdapter extends BaseAdapter {

    ArrayList<IntoDetailBean> mList;
    Context mContext;
    private LayoutInflater inflater;

    public ArrayList<IntoDetailBean> getmList() {
        return mList;
    }

    /**
     * Appends rather than replaces, creating the backing list on first use. A null argument adds
     * nothing but still refreshes the view.
     */
    public void setmList(ArrayList<IntoDetailBean> mList) {
        if(mList!=null){
            if(this.mList==null){
                this.mList=new ArrayList<>();
            }
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the list object and empties it, so a later setmList adds to an empty list.
     */
    public void clearList(){
        if(this.mList!=null){
            this.mList.clear();
        }
        notifyDataSetChanged();
    }
    public IntoDetailAdapter(Context mContext) {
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
        TextView name;
        TextView payAmount;
        TextView orderAmount;
        TextView payTime;
        TextView payOrderNo;
    }

    /**
     * Uses the view holder pattern: the lookups by id happen only for a freshly inflated row, and
     * the holder rides on the row's tag for reuse.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_detail_into, parent, false);
            holder.name=convertView.findViewById(R.id.name);
            holder.payAmount=convertView.findViewById(R.id.payAmount);
            holder.orderAmount=convertView.findViewById(R.id.orderAmount);
            holder.payTime=convertView.findViewById(R.id.payTime);
            holder.payOrderNo=convertView.findViewById(R.id.payOrderNo);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IntoDetailBean bean=getmList().get(position);
        if(bean!=null){

            holder.name.setText("订单已支付");
            // The paid amount goes through SizeUtil.changeF2Y and gets a leading plus sign and
            // currency sign, drawn in the green color resource.
            holder.payAmount.setText("+¥" + SizeUtil.changeF2Y(bean.getPay_amount()));
            holder.payAmount.setTextColor(mContext.getResources().getColor(R.color.color_FF02AE02));
            // The order and refund line is hidden when the refund amount is 0 and shown with both
            // amounts otherwise, each converted by changeF2Y.
            if(bean.getRefund_amount()==0){
                holder.orderAmount.setVisibility(View.GONE);
            }else{
                holder.orderAmount.setVisibility(View.VISIBLE);
                holder.orderAmount.setText("订单金额："+SizeUtil.changeF2Y(bean.getOrder_amount())+"       退款金额："+SizeUtil.changeF2Y(bean.getRefund_amount()));
            }
            holder.payTime.setText(bean.getPay_time_format());
            holder.payOrderNo.setText("支付订单号："+bean.getPay_order_no());

        }

        convertView.setTag(holder);
        return convertView;
    }
}
