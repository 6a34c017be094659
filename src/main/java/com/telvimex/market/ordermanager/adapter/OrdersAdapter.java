/*
 * Shows a RecyclerView of orders, one row per OrderInfoBean, and passes row taps to a listener.
 * Data comes in through updateData for a fresh list or loadMoreData for appended pages. updateItem
 * copies a new status from an OrderDetailBean into one row, and binding colours the status text by
 * that value.
 */
package com.telvimex.market.ordermanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    private final String TAG = OrdersAdapter.class.getSimpleName();

    private List<OrderInfoBean> data = new ArrayList<>();
    private OnOrderItemClickListener listener;
    private Context mConext;
    /**
     * Pay status codes 2 to 5 that getStatusColor maps to row colours.
     */
    private final int WAIT_ORDER = 2;
    private final int WAIT_PAY = 3;
    private final int COMPLETE_ORDER = 4;
    private final int CLOSE_ORDER = 5;

    public OrdersAdapter(Context context) {
        mConext = context;
    }

    /**
     * Appends the next page of orders to the current list and redraws every row.
     */
    public void loadMoreData(List<OrderInfoBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<OrderInfoBean> data) {
        // Clears the old list, then keeps the caller's list itself, so later loadMoreData calls
        // append into that list.
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public List<OrderInfoBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_order_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        if (data == null) {
            return;
        }
        // Binding a position outside the list, a null list or a null entry leaves the row as it
        // was.
        if (pos < 0 || pos >= data.size()) {
            return;
        }
        OrderInfoBean bean = data.get(pos);
        if (null == bean) {
            return;
        }
        // The tap reads the list at tap time with the position captured at bind time, so it
        // reports whatever is stored at that index then.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(OrdersAdapter.this.data.get(pos), pos);
                }
            }
        });
        // The first line joins pickup code, phone and pickup name, separated by single spaces.
        viewHolder.tableName.setText("订单号:" + bean.getPickup_code() + " " + bean.getPhone() + " " + bean.getTake_name());
        viewHolder.priceText.setText("¥" + bean.getTotal_amontString());
        viewHolder.stateText.setText(bean.getStatusName());
        viewHolder.waiterName.setText("地址：" + bean.getAddress());
        viewHolder.timeText.setText(bean.getTime());
        // The status colour comes from the pay status, e.g. status 4 gives color_FF02AE02 and an
        // unlisted status gives color_black.
        viewHolder.stateText.setTextColor(mConext.getResources().getColor(getStatusColor(bean.getPayStatus())));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Out-of-range positions or a null list are ignored; otherwise the detail's order_status
     * becomes the row's pay status and only that row is rebound, which recolours it.
     */
    public void updateItem(int pos, OrderDetailBean bean) {
        if (data == null) {
            return;
        }
        if (pos < 0 || pos >= data.size()) {
            return;
        }
        OrderInfoBean infoBean = data.get(pos);
        infoBean.setPayStatus(bean.getOrder_status());
        notifyItemChanged(pos);
    }

    /**
     * Finds each row's text views once when the holder is created, so binding only sets text and
     * colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tableName;
        private TextView timeText;
        private TextView stateText;
        private TextView priceText;
        private TextView waiterName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tableName = itemView.findViewById(R.id.order_source);
            timeText = itemView.findViewById(R.id.time);
            stateText = itemView.findViewById(R.id.state);
            priceText = itemView.findViewById(R.id.price);
            waiterName = itemView.findViewById(R.id.waiter_name);
        }
    }

    public interface OnOrderItemClickListener {
        void onItemClick(OrderInfoBean bean, int pos);
    }

    public OnOrderItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a pay status code to a colour resource id; codes other than 2, 3, 4 and 5 fall to the
     * default.
     */
    private int getStatusColor(int tag) {
        int result = 0;
        switch (tag) {
            case WAIT_ORDER:
                result = R.color.color_FFFD552D;
                break;
            case WAIT_PAY:
                result = R.color.color_FFF96A0E;
                break;
            case COMPLETE_ORDER:
                result = R.color.color_FF02AE02;
                break;
            case CLOSE_ORDER:
                result = R.color.color_999999;
                break;
            default:
                result = R.color.color_black;
                break;
        }
        return result;
    }
}
