/*
 * List row for a single dish: the base view inflates the dish layout, and each bound item is
 * handed whole to the generated binding, which the layout uses for display. The nested data
 * carries the dish id, name and hide flag, with setters that chain, and reports the dish row type
 * so the adapter builds this view.
 */
package com.telvimex.market.sellout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.common.widget.base.ListItemType;
import com.telvimex.market.databinding.ItemSellOutDishViewBinding;

public class SellOutDishItemView extends ListItemBaseView<SellOutDishItemView.Data, ItemSellOutDishViewBinding> {

    public SellOutDishItemView(Context context) {
        super(context);
    }

    public SellOutDishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SellOutDishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void updateView(Data data) {
        // Hands the whole item to the binding instead of setting fields one by one, so what is
        // shown depends on the layout's expressions.
        binding.setData(data);
    }

    @Override
    protected int getInflateResId() {
        return R.layout.item_sell_out_dish_view;
    }

    /**
     * Uses the base data's no-argument constructor and keeps its values in its own fields instead
     * of a wrapped value.
     */
    public static class Data extends ListBaseData {

        private String id;
        private String name;
        private boolean hideStatus;

        public Data(String id, String name, boolean hideStatus) {
            this.id = id;
            this.name = name;
            this.hideStatus = hideStatus;
        }

        public String getId() {
            return id;
        }

        public Data setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public Data setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isHideStatus() {
            return hideStatus;
        }

        public Data setHideStatus(boolean hideStatus) {
            this.hideStatus = hideStatus;
            return this;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.sellOutDish;
        }
    }
}
