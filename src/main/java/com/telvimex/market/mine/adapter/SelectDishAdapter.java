/*
 * Shows dishes in a RecyclerView as rows with a name, price, unit, sold-out mark and a rounded
 * picture loaded by Glide. The flag passed to the constructor picks the mode: 1 or 3 give a
 * checkbox row whose taps toggle each DishBean's ischecked field, and any other value gives an
 * arrow row that only reports taps. Selection is kept in the beans, not in the views, so it
 * survives row recycling and getSelectList gathers it by scanning the data. In both modes taps go
 * to the optional onDishItemClickListener, after any toggle.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvimex.market.R;
import com.telvimex.market.common.glide.GlideApp;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.databinding.ItemSelectDishBinding;
import com.telvimex.market.mine.bean.DishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择菜品adapter
 */
public class SelectDishAdapter extends RecyclerView.Adapter<SelectDishAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list, which is then held by reference; setData empties and
     * refills that same list in place.
     */
    private List<DishBean> data = new ArrayList<DishBean>();
    /**
     * 1 or 3 selects checkbox mode in onBindViewHolder; every other value selects arrow mode.
     */
    private int flag = 1;
    private onDishItemClickListener listener;

    public SelectDishAdapter(Context context, List<DishBean> data, int flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
    }


    @NonNull
    @Override
    public SelectDishAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectDishBinding binding = ItemSelectDishBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectDishAdapter.ViewHolder holder, int position) {
        final DishBean bean = getItem(position);
        // A null bean, which comes from an out-of-range position, leaves the row as it was last
        // bound.
        if (bean != null) {
            final ItemSelectDishBinding mBinding = holder.binding;
            mBinding.dishName.setText(bean.getName());
            mBinding.priceUnit.setText("/" + bean.getSale_unit_name());
            mBinding.price.setText(bean.getShowPrice());
            // With more than one format, the unit text becomes 起 and the format label shows. With
            // zero or one format, or a null list, the sale unit name is shown after a slash.
            if (bean.getDishFormatList() != null && bean.getDishFormatList().size() > 1) {
                mBinding.dishFormatLabel.setVisibility(View.VISIBLE);
                mBinding.priceUnit.setText("起");
            } else {
                mBinding.dishFormatLabel.setVisibility(View.GONE);
                mBinding.priceUnit.setText("/" + bean.getSale_unit_name());
            }
            // Status 2 shows the imgSellOut image and every other status hides it; both branches
            // are needed because rows are reused.
            if (bean.getStatus() == 2) {
                mBinding.imgSellOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.imgSellOut.setVisibility(View.GONE);
            }

            RoundedCorners roundedCorners = new RoundedCorners(DisplayUtils.dpToPx(context, 5.0F));
            // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut from the already
            // cropped image.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners);
            // The default menu drawable shows while loading and again if loading fails.
            GlideApp.with(context).load(bean.getPic()).error(R.drawable.ic_menu_default).placeholder(R.drawable.ic_menu_default).apply(options).into(holder.binding.img);
            if (flag == 1 || flag == 3) {
                mBinding.checkbox.setVisibility(View.VISIBLE);
                mBinding.arrowImg.setVisibility(View.GONE);
                // Every bind shows the box as the bean's ischecked value holds.
                mBinding.checkbox.setChecked(bean.isIschecked());
                mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle reads the box, which the bind set from the bean, and writes
                        // the new state to both the bean and the box so the two stay equal.
                        if (mBinding.checkbox.isChecked()) {
                            bean.setIschecked(false);
                            mBinding.checkbox.setChecked(false);
                        } else {
                            bean.setIschecked(true);
                            mBinding.checkbox.setChecked(true);
                        }
                        if (listener != null) {
                            listener.onItemClick(view, bean);
                        }
                    }
                });
            } else {
                mBinding.checkbox.setVisibility(View.GONE);
                mBinding.arrowImg.setVisibility(View.VISIBLE);
                mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, bean);
                        }
                    }
                });
            }
        }
    }

    public DishBean getItem(int position) {
        // Out-of-range positions, negative ones included, and a null list give null instead of
        // throwing.
        if (data != null && position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public void setData(List<DishBean> list) {
        // Clears the held list itself, so a list handed to the constructor is emptied and refilled
        // too.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked beans in display order; it is empty when nothing is
     * checked.
     */
    public List<DishBean> getSelectList() {
        List<DishBean> list = new ArrayList<DishBean>();
        for (DishBean d : data) {
            if (d.isIschecked()) {
                list.add(d);
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectDishBinding binding;

        public ViewHolder(@NonNull ItemSelectDishBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The field is read at tap time, so setting it later also affects rows already bound.
     */
    public void setListener(onDishItemClickListener listener) {
        this.listener = listener;
    }

    public interface onDishItemClickListener {
        void onItemClick(View v, DishBean bean);
    }
}
