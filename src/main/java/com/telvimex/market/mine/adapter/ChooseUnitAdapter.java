/*
 * Renders a RecyclerView of unit choices, stored as CategoryBean objects, as tappable labels where
 * the bean's isContained flag marks the chosen one. Taps change the flags directly in the list
 * handed to the constructor, and a full rebind then restyles every row, so the caller can read the
 * choice back from that list.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvimex.market.R;
import com.telvimex.market.databinding.ItemChooseCategoryBinding;
import com.telvimex.market.mine.bean.CategoryBean;

import java.util.List;

public class ChooseUnitAdapter extends RecyclerView.Adapter<ChooseUnitAdapter.ViewHolder> {

    /**
     * Shared with the caller rather than copied; the flags are changed on these same objects.
     */
    private List<CategoryBean> mData;

    public ChooseUnitAdapter(@NonNull List<CategoryBean> list) {
        mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemChooseCategoryBinding itemChooseCategoryBinding = ItemChooseCategoryBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(itemChooseCategoryBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        Context context = viewHolder.binding.getRoot().getContext();
        final CategoryBean categoryBean = getItem(position);
        if (categoryBean == null) {
            return;
        }
        // The isContained flag picks between the blue background with white text and the grey
        // background with dark text.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_shape_solid_1ca7f7_radius_18dp);
        Drawable background_unable = ContextCompat.getDrawable(context, R.drawable.bg_shape_solid_eee_radius_18dp);
        int color_unable = ContextCompat.getColor(context, R.color.text_color_222222);

        viewHolder.binding.tvCategory.setBackground(categoryBean.isContained ? background : background_unable);
        viewHolder.binding.tvCategory.setTextColor(categoryBean.isContained ? Color.WHITE : color_unable);
        viewHolder.binding.tvCategory.setText(categoryBean.getName());

        // Toggles the tapped bean, then unsets only the first other bean still marked. Example:
        // with unit 0 marked, tapping unit 2 marks unit 2 and unmarks unit 0. notifyDataSetChanged
        // then rebinds all rows, because two rows may have changed.
        viewHolder.binding.getRoot().setOnClickListener(v -> {
            categoryBean.isContained = !categoryBean.isContained;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isContained && i != position) {
                    mData.get(i).isContained = false;
                    break;
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Gives null for an empty list; otherwise List.get applies, including its exception for a bad
     * index.
     */
    public CategoryBean getItem(int positon) {
        return mData.size() == 0 ? null : mData.get(positon);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChooseCategoryBinding binding;

        public ViewHolder(@NonNull ItemChooseCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
