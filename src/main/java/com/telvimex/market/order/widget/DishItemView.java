/*
 * Shows one cart dish as a list row built on ListItemBaseView. onInit looks up the text views once
 * and wires the delete icon to the listener given through setListener. updateView fills the views
 * from the DishesItemBean inside the ListBaseData each time the row is bound. getInflateResId
 * names the layout the row uses.
 */
package com.telvimex.market.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.ItemDishViewBinding;
import com.telvimex.market.order.bean.AdditionalItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.bean.TagGroupBean;

/**
 * Cart row on the confirm-order page: name (marked when free), spec, tastes and add-ons, count and
 * price, and a delete button.
 */
public class DishItemView extends ListItemBaseView<ListBaseData<ShoppingCartBean.DishesItemBean>, ItemDishViewBinding> {

    private TextView nameText;
    private TextView tagText;
    private TextView numText;
    private TextView priceText;
    private OnDeleteClickListener listener;

    public DishItemView(Context context) {
        super(context);
    }

    public DishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
        nameText = findViewById(R.id.name);
        tagText = findViewById(R.id.tag);
        numText = findViewById(R.id.num);
        priceText = findViewById(R.id.price);
        // A click with no listener set does nothing; the listener receives the row itself rather
        // than the cart item.
        findViewById(R.id.ivDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(this);
            }
        });
    }

    /**
     * The listener gets this row view, whose tag holds the cart item.
     */
    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void updateView(ListBaseData<ShoppingCartBean.DishesItemBean> data) {
        ShoppingCartBean.DishesItemBean dish = data.getRawData();
        nameText.setText(dish.getGiftName());
        // Builds one detail line from the format, the tastes and the add-ons, each followed by
        // '/'; format Large, taste Spicy and 2 of Egg give "Large/Spicy/Egg×2" after the trimming
        // below.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(dish.getFormatName())) {
            sb.append(dish.getFormatName()).append('/');
        }
        if (dish.getTagLists() != null) {
            for (TagGroupBean.TagItemBean tag : dish.getTagLists()) {
                sb.append(tag.getTag_name()).append('/');
            }
        }
        if (dish.getAdditionalLists() != null) {
            for (AdditionalItemBean add : dish.getAdditionalLists()) {
                // Add-ons with a count of 0 are offered but not chosen, so they are left out.
                if (add.getNum() > 0) {
                    sb.append(add.getName()).append('×').append(add.getNum()).append('/');
                }
            }
        }
        // Removes the trailing '/' left by the last part; skipped when nothing was appended.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        // Hides the line when the dish has no format, tastes or chosen add-ons, so the row keeps
        // no empty gap.
        tagText.setVisibility(sb.length() == 0 ? GONE : VISIBLE);
        tagText.setText(sb);
        numText.setText("×" + dish.getNum());
        // The price is shown as getPrice returns it, with only a currency sign added.
        priceText.setText("¥" + dish.getPrice());
    }

    @Override
    protected int getInflateResId() {
        return R.layout.item_dish_view;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(DishItemView view);
    }
}
