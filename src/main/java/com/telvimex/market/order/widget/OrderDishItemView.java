/*
 * Binds one dish into a list row: updateView takes the DishInfo wrapped in a Data and writes its
 * name, a tag line built by getTagString, a count text chosen by the row's item type and returned
 * count, and the total amount. onInit must look up the four TextViews before any updateView call.
 * setListener makes the whole row the click target.
 */
package com.telvimex.market.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.network.bean.TableOrderInfo;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.ItemOrderDishViewBinding;

/**
 * Row for a dish already sent to the kitchen: name, tastes and add-ons, count and amount. A
 * returned-dish record shows its count as returned.
 */
public class OrderDishItemView extends ListItemBaseView<OrderDishItemView.Data, ItemOrderDishViewBinding> {

    /**
     * Looked up once in onInit and reused on every rebind of the row.
     */
    private TextView nameText;
    private TextView tagText;
    private TextView numText;
    private TextView priceText;
    private OnItemClickListener listener;

    public OrderDishItemView(Context context) {
        super(context);
    }

    public OrderDishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
        nameText = findViewById(R.id.name);
        tagText = findViewById(R.id.tag);
        numText = findViewById(R.id.num);
        priceText = findViewById(R.id.price);
    }

    /**
     * The whole row is the click target; the listener gets this view and reads its data.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
        // The lambda reads the field at click time rather than the argument; passing null clears
        // the row's click handler.
        setOnClickListener(listener == null ? null : v -> this.listener.onItemClick(this));
    }

    @Override
    protected void updateView(Data data) {
        TableOrderInfo.DishInfo dish = data.getRawData();
        nameText.setText(dish.getSku_name());
        String tag = getTagString(dish);
        // Set to GONE when no attribute, taste or add-on produced text, so an empty tag line takes
        // no space.
        tagText.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
        tagText.setText(tag);
        // The item type is checked before the returned count, so a revokeDish row always reads
        // e.g. 退菜×2, whatever getRevoke_num holds.
        if (data.itemType == DishItemType.revokeDish) {
            numText.setText("退菜×" + dish.getNum());
        } else if (dish.getRevoke_num() > 0) {
            numText.setText("×" + dish.getNum() + "（已退" + dish.getRevoke_num() + "）");
        } else {
            numText.setText("×" + dish.getNum());
        }
        // The amount is concatenated as it comes, behind the yuan sign, with no formatting.
        priceText.setText("¥" + dish.getTotal_amount());
    }

    /**
     * Attributes, tastes and add-ons joined with "/", e.g. "大份/微辣/加蛋×1".
     */
    private String getTagString(TableOrderInfo.DishInfo dish) {
        StringBuilder sb = new StringBuilder();
        // Each part is appended with a trailing slash. Null entries and empty names are skipped,
        // so no empty segment appears.
        if (!TextUtils.isEmpty(dish.getAttributes())) {
            sb.append(dish.getAttributes()).append('/');
        }
        if (dish.getTake() != null) {
            for (TableOrderInfo.TagInfo tag : dish.getTake()) {
                if (tag != null && !TextUtils.isEmpty(tag.getName())) {
                    sb.append(tag.getName()).append('/');
                }
            }
        }
        if (dish.getAdditional_list() != null) {
            for (TableOrderInfo.AdditionalInfo add : dish.getAdditional_list()) {
                if (add != null && !TextUtils.isEmpty(add.getSku_name())) {
                    // An add-on carries its count, e.g. sku 加蛋 with num 1 becomes 加蛋×1/.
                    sb.append(add.getSku_name()).append('×').append(add.getNum()).append('/');
                }
            }
        }
        // Removes the one trailing slash. With no parts nothing is removed, and the empty result
        // hides the tag view in updateView.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected int getInflateResId() {
        return R.layout.item_order_dish_view;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderDishItemView view);
    }

    /**
     * orderDish: an ordered dish; revokeDish: a returned-dish record; moreDish: a dish already
     * ordered, listed while adding more.
     */
    public enum DishItemType {
        /**
         * Only revokeDish changes how this view renders; orderDish and moreDish rows look the same
         * here.
         */
        orderDish, revokeDish, moreDish
    }

    public static class Data extends ListBaseData<TableOrderInfo.DishInfo> {

        /**
         * Fixed when the Data is built; updateView reads it to pick the count text.
         */
        private DishItemType itemType;

        public Data(TableOrderInfo.DishInfo data, DishItemType itemType) {
            super(data);
            this.itemType = itemType;
        }
    }
}
