/*
 * Shows region beans as RecyclerView rows with the region name, and sends taps on a row or on its
 * modify button to one listener along with that row's bean. getAreaNameById searches the same
 * list, so name lookups follow whatever list updateData last supplied.
 */
package com.telvimex.market.table.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ViewHolder> {
    /**
     * After updateData this is the caller's list itself and may be null; getItemCount and
     * onBindViewHolder then treat it as empty.
     */
    private List<TableInfoBean.RegionsBean> data = new ArrayList<>();
    private Context mContext;
    private OnRegionItemClickListener listener;

    public RegionAdapter(Context context) {
        mContext = context;
    }

    public void updateData(List<TableInfoBean.RegionsBean> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public List<TableInfoBean.RegionsBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_region, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        // Out-of-range positions and null beans are skipped, so such a row keeps the text and
        // listeners from its previous binding.
        if (position >= 0 && position < data.size()) {
            if (holder == null) {
                return;
            }
            final TableInfoBean.RegionsBean bean = data.get(position);
            if (bean != null) {
                holder.nameText.setText(bean.getName());
                // The listener field is read when the tap happens, not at bind time, so
                // setListener also takes effect on rows already shown; with no listener a tap does
                // nothing.
                holder.modBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemModClick(v, bean);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Linear scan that returns the first matching region's name, or an empty string for a null,
     * empty or unmatched list; ids 3 and 7 with areaId 7 give the second region's name.
     */
    public String getAreaNameById(long areaId) {
        if (data != null && data.size() > 0) {
            for (TableInfoBean.RegionsBean item : data) {
                if (areaId == item.getId()) {
                    return item.getName();
                }
            }
        }
        return "";
    }

    /**
     * Looks up the name view and modify button once per inflated row, so binding skips
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView modBtn;
        private View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.region_name);
            modBtn = (ImageView) itemView.findViewById(R.id.mod_btn);

        }
    }

    public OnRegionItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnRegionItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRegionItemClickListener {
        void onItemClick(View view, TableInfoBean.RegionsBean bean);

        void onItemModClick(View view, TableInfoBean.RegionsBean bean);
    }
}
