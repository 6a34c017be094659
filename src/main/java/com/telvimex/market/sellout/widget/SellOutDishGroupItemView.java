/*
 * List row that shows one dish group header: the base view inflates the group layout and passes
 * each bound item to updateView, which writes the item's raw string into the name label. The
 * nested data type tags itself as a group row so the adapter builds this view for it.
 */
package com.telvimex.market.sellout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.common.widget.base.ListItemType;
import com.telvimex.market.databinding.ItemSellOutDishGroupViewBinding;

public class SellOutDishGroupItemView extends ListItemBaseView<SellOutDishGroupItemView.Data, ItemSellOutDishGroupViewBinding> {

    public SellOutDishGroupItemView(Context context) {
        super(context);
    }

    public SellOutDishGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SellOutDishGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void updateView(Data data) {
        // The wrapped string itself is the group name, so no lookup is needed.
        binding.dishGroupName.setText(data.getRawData());
    }

    @Override
    protected int getInflateResId() {
        return R.layout.item_sell_out_dish_group_view;
    }

    public static class Data extends ListBaseData<String> {

        public Data(String data) {
            super(data);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.sellOutDishGroup;
        }
    }
}
