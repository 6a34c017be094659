/*
 * Builds the option sheet for one product as a RecyclerView list: a header with picture and name,
 * a format row only when there is more than one format, one row per tag group, then (only when
 * add-ons exist) a tip row with the add-on subtotal followed by one row per add-on. The current
 * choices live in selectFormatBean, selectTags and each add-on bean's num. Every change recomputes
 * the total through getPrice and reports it to the context, which the constructor casts to
 * OnPriceChangeListener. getDishesItemBean packs the choices into a cart entry. The three
 * set...Data methods must run before the list is bound, because row counts and price read their
 * lists.
 */
package com.telvimex.market.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvimex.market.R;
import com.telvimex.market.chart.widget.flowlayout.FlowLayout;
import com.telvimex.market.chart.widget.flowlayout.TagAdapter;
import com.telvimex.market.chart.widget.flowlayout.TagFlowLayout;
import com.telvimex.market.common.glide.GlideApp;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.common.widget.CartNumOperateWidget;
import com.telvimex.market.order.bean.AdditionalItemBean;
import com.telvimex.market.order.bean.FormatBean;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.bean.TagGroupBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * - 规格 \ 标签 \ 加料
 */

public class FoodSpecificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types in display order. Positions are derived from list sizes rather than stored: with
     * 3 formats, 2 tag groups and 4 add-ons, 0 is the header, 1 the format row, 2–3 tags, 4 the
     * tip row and 5–8 add-ons.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FORMAT = 1;
    private static final int TYPE_TAG = 2;
    private static final int TYPE_TIP = 3;
    private static final int TYPE_ADDITIONAL = 4;

    /**
     * Glide options for the header picture: center-crop first, then 8dp rounded corners.
     */
    private RequestOptions myOptions;
    private MenuItemBean.ProductBean foodBean;
    private Context context;
    private OnPriceChangeListener onPriceChangeListener;
    private List<FormatBean> listFormats = new ArrayList<>();
    private List<TagGroupBean> listTags = new ArrayList<>();
    private List<AdditionalItemBean> listAdditional = new ArrayList<>();
    /**
     * Holds at most one item per tag group, because a tag tap first removes every item of that
     * group before adding the tapped one.
     */
    private List<TagGroupBean.TagItemBean> selectTags = new ArrayList<>();
    /**
     * Starts as the first format via setFormatData and is replaced on each format tap; getPrice
     * starts from its price.
     */
    private FormatBean selectFormatBean;

    public FoodSpecificationsAdapter(Context context, MenuItemBean.ProductBean foodBean) {
        this.context = context;
        this.foodBean = foodBean;
        // The hosting context must implement OnPriceChangeListener, or this cast throws
        // ClassCastException when the adapter is created.
        this.onPriceChangeListener = (OnPriceChangeListener) context;

        RoundedCorners roundedCorners = new RoundedCorners(DisplayUtils.dpToPx(context, 8));
        myOptions = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners);

        selectTags.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // With more than one format, every index after the header shifts by one for the format
        // row. Example with 2 tag groups: position 4 equals 2+1+1, so it is the tip row.
        if (listFormats.size() > 1) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_FORMAT;
            } else if (position > 1 && position < listTags.size() + 1 + 1) {
                return TYPE_TAG;
            } else if (position == listTags.size() + 1 + 1) {
                return TYPE_TIP;
            } else {
                return TYPE_ADDITIONAL;
            }
        } else {
            // 头
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < listTags.size() + 1) {
                return TYPE_TAG;
            } else if (position == listTags.size() + 1) {
                return TYPE_TIP;
            } else {
                return TYPE_ADDITIONAL;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // Format and tag rows inflate the same layout and differ only in their holder class.
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_food_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_FORMAT:
                view = inflater.inflate(R.layout.item_food_specifications, parent, false);
                return new FormatViewHolder(view);
            case TYPE_TAG:
                view = inflater.inflate(R.layout.item_food_specifications, parent, false);
                return new TagViewHolder(view);
            case TYPE_TIP:
                view = inflater.inflate(R.layout.item_food_additional_tip, parent, false);
                return new TipViewHolder(view);
            case TYPE_ADDITIONAL:
                view = inflater.inflate(R.layout.item_food_additional, parent, false);
                return new AdditionalViewHolder(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are dispatched by holder class, so the holder created for each view type decides
        // what is bound.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String pic_url = foodBean.getPic_url();
            // With an empty URL no Glide request is made, and the image view keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(pic_url)) {
                GlideApp.with(context)
                        .load(pic_url)
                        .placeholder(R.drawable.ic_menu_default)
                        .error(R.drawable.ic_menu_default)
                        .apply(myOptions)
                        .into(headerViewHolder.imgPic);
            }
            headerViewHolder.tvName.setText(foodBean.getName());
        } else if (holder instanceof FormatViewHolder) {
            FormatViewHolder formatViewHolder = (FormatViewHolder) holder;
            formatViewHolder.tvSpecification.setText("规格");

            // A new tag adapter is built on every bind and wraps listFormats directly.
            FormatTagAdapter formatTagAdapter = new FormatTagAdapter(listFormats);
            formatViewHolder.mFlowLayout.setAdapter(formatTagAdapter);
            // Only one format can be chosen. The index of selectFormatBean is preselected so the
            // row matches the current selection.
            formatViewHolder.mFlowLayout.setMaxSelectCount(1);
            formatTagAdapter.setSelectedList(listFormats.indexOf(selectFormatBean));

            // A tap only records the format and pushes the new total; no row is rebound.
            formatViewHolder.mFlowLayout.setOnTagClickListener((view, position1, parent) -> {
                selectFormatBean = listFormats.get(position1);
                updateData();
                return true;
            });
        } else if (holder instanceof TagViewHolder) {
            TagGroupBean tagGroupBean;
            // Subtract the header, plus the format row when it is shown, to get the group index:
            // with several formats, position 2 gives group 0.
            if (listFormats.size() > 1) {
                tagGroupBean = listTags.get(position - 1 - 1);
            } else {
                tagGroupBean = listTags.get(position - 1);
            }

            final TagViewHolder tagViewHolder = (TagViewHolder) holder;
            tagViewHolder.tvSpecification.setText(tagGroupBean.getTag_group_name());

            final List<TagGroupBean.TagItemBean> tag_list = tagGroupBean.getTag_list();
            MTagAdapter MTagAdapter = new MTagAdapter(tag_list);
            tagViewHolder.mFlowLayout.setMaxSelectCount(1);
            // The tag already chosen in this group is shown selected. With none yet, the first tag
            // is preselected and recorded, so tag_list must not be empty.
            int selectedIndex = -1;
            for (int i = 0; i < tag_list.size(); i++) {
                if (selectTags.contains(tag_list.get(i))) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
                selectTags.add(tag_list.get(0));
            }
            MTagAdapter.setSelectedList(selectedIndex);
            tagViewHolder.mFlowLayout.setAdapter(MTagAdapter);
            tagViewHolder.mFlowLayout.setOnTagClickListener((view, position12, parent) -> {
                // Clears any earlier pick from this group only, which relies on TagItemBean
                // equality for contains and remove; picks from other groups stay in selectTags.
                for (int i = 0; i < tag_list.size(); i++) {
                    TagGroupBean.TagItemBean item = tag_list.get(i);
                    if (selectTags.contains(item)) {
                        selectTags.remove(item);
                    }
                }
                selectTags.add(tag_list.get(position12));
                updateData();
                return true;
            });
        } else if (holder instanceof AdditionalViewHolder) {
            AdditionalItemBean additionalBean;
            if (listFormats.size() > 1) {
                // Subtract the header, the format row, the tag rows and the tip row: with 2 tags
                // and several formats, position 5 gives 5−2−3 = add-on 0.
                additionalBean = listAdditional.get(position - listTags.size() - 1 - 1 - 1);
            } else {
                additionalBean = listAdditional.get(position - listTags.size() - 1 - 1);
            }

            final AdditionalItemBean finalBean = additionalBean;
            AdditionalViewHolder additionalViewHolder = (AdditionalViewHolder) holder;
            additionalViewHolder.tvName.setText(finalBean.getName());
            // Shows the bean's unit price through the price_rmb format string.
            additionalViewHolder.tvPrice.setText(String.format(context.getResources().getString(R.string.price_rmb), finalBean.getPrice()));
            // Binding restores the stepper from the bean's count, so a quantity chosen earlier is
            // kept across a rebind.
            int boundNum = finalBean.getNum();
            // A count of 0 leaves the stepper's number untouched, but the stepper is hidden and
            // the add button shown instead.
            if (boundNum > 0) {
                additionalViewHolder.numOperateWidget.setNum(boundNum);
            }
            additionalViewHolder.numOperateWidget.setVisibility(boundNum > 0 ? View.VISIBLE : View.GONE);
            additionalViewHolder.btnIncrease.setVisibility(boundNum > 0 ? View.GONE : View.VISIBLE);

            // First tap sets the count to 1 in both the widget and the bean, so the later stepper
            // taps, which read the widget, stay in step with the bean that pricing reads.
            additionalViewHolder.btnIncrease.setOnClickListener(v -> {
                additionalViewHolder.numOperateWidget.setNum(1);
                finalBean.setNum(1);
                updateData();

                // Refreshes the tip row so its subtotal matches the new count.
                specialUpdate();

                additionalViewHolder.numOperateWidget.setVisibility(View.VISIBLE);
                additionalViewHolder.btnIncrease.setVisibility(View.GONE);
            });
            additionalViewHolder.numOperateWidget.setListener(new CartNumOperateWidget.OnCartNumOperateClickListener() {
                @Override
                public void onCartNumOperateAddClick() {
                    // The next count comes from the widget, not the bean; both are always written
                    // together in this row's handlers.
                    int num = additionalViewHolder.numOperateWidget.getNum();
                    num++;
                    finalBean.setNum(num);
                    additionalViewHolder.numOperateWidget.setNum(num);
                    updateData();

                    specialUpdate();
                }

                @Override
                public void onCartNumOperateReduceClick() {
                    int num = additionalViewHolder.numOperateWidget.getNum();
                    num--;
                    // Dropping to 0 swaps the stepper back to the add button. The bean is still
                    // set to 0 below, so getSelectedAdditional leaves this add-on out.
                    if (num < 1) {
                        num = 0;
                        additionalViewHolder.numOperateWidget.setVisibility(View.GONE);
                        additionalViewHolder.btnIncrease.setVisibility(View.VISIBLE);
                    } else {
                        additionalViewHolder.numOperateWidget.setNum(num);
                    }
                    finalBean.setNum(num);
                    updateData();

                    specialUpdate();

                }

                @Override
                public void onCartNumOperateNumClick() {

                }
            });
        } else if (holder instanceof TipViewHolder) {
            TipViewHolder tipViewHolder = (TipViewHolder) holder;
            // The tip row shows only the add-on subtotal, without the format price.
            tipViewHolder.tvPrice.setText(context.getString(R.string.price_rmb, BigDecimalUtil.round2Str(getAdditionalPrice())));
        }
    }

    /**
     * 价格更新
     */
    private void updateData() {
        // Recomputes the full price from the current choices and hands it to the host as a string.
        onPriceChangeListener.changePriceAndNum(getPrice());
    }

    public interface OnPriceChangeListener {
        void changePriceAndNum(String price);
    }

    /**
     * Snapshot of the current choices as a cart entry. The tag and add-on lists passed in are this
     * adapter's own fields, not copies. The product must have group info, since its id is read
     * without a null check.
     */
    public ShoppingCartBean.DishesItemBean getDishesItemBean() {
        ShoppingCartBean.DishesItemBean dishesItemBean = new ShoppingCartBean.DishesItemBean();
        List<TagGroupBean.TagItemBean> selectListTags = getSelectedListTags();
        List<AdditionalItemBean> selectedAdditional = getSelectedAdditional();
        dishesItemBean.setFormatBean(getSelectFormat());
        dishesItemBean.setAdditionalLists(selectedAdditional);
        dishesItemBean.setTagLists(selectListTags);
        dishesItemBean.setPicUrl(foodBean.getPic_url());
        dishesItemBean.setName(foodBean.getName());
        dishesItemBean.setProduct_id(foodBean.getId());
        dishesItemBean.setPrice(getPrice());
        dishesItemBean.setGroupId(foodBean.getGoupInfo().getId());
        dishesItemBean.setUnitName(foodBean.getSale_unit_name());
        return dishesItemBean;
    }

    private List<TagGroupBean.TagItemBean> getSelectedListTags() {
        return selectTags;
    }

    /**
     * Reused buffer that each getSelectedAdditional call refills; getAdditionalPrice reads it
     * right after that call.
     */
    private List<AdditionalItemBean> selectedAdditional = new ArrayList<>();

    /**
     * Copies all add-ons in order and removes those with a count of 0. An empty listAdditional
     * yields an empty list.
     */
    private List<AdditionalItemBean> getSelectedAdditional() {
        selectedAdditional.clear();
        selectedAdditional.addAll(listAdditional);
        for (Iterator<AdditionalItemBean> it = selectedAdditional.iterator(); it.hasNext(); ) {
            AdditionalItemBean adItem = it.next();
            if (adItem.getNum() == 0) {
                it.remove();
            }
        }
        return selectedAdditional;
    }

    /**
     * Total = selected format price + add-on subtotal. Example: format "12.5" plus one add-on "2"
     * with count 3 gives 12.5 + 6 = 18.5 before round2Str. Needs setFormatData to have run, and
     * Double.parseDouble throws on a non-numeric price.
     */
    public String getPrice() {
        double price = 0;
        price = Double.parseDouble(selectFormatBean.getPrice());

        double additionalPrice = getAdditionalPrice();

        return BigDecimalUtil.round2Str(price + additionalPrice);
    }

    private double getAdditionalPrice() {
        // Called for its side effect of refilling selectedAdditional; its return value is not
        // used.
        getSelectedAdditional();
        double additionalPrice = 0;
        for (AdditionalItemBean bean : selectedAdditional) {
            // Each add-on contributes price × count: "1.5" with count 2 adds 3.0.
            additionalPrice += (Double.parseDouble(bean.getPrice()) * bean.getNum());
        }
        return additionalPrice;
    }

    private FormatBean getSelectFormat() {
        return selectFormatBean;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id follows the row slot, not the data at that slot.
        return position;
    }

    @Override
    public int getItemCount() {
        // Tip and add-on rows exist only when there are add-ons. Example: 3 formats, 2 tags and 4
        // add-ons give 2+4+3 = 9 rows. The same case with no add-ons gives 2+2 = 4 rows.
        if (listFormats.size() > 1) {
            if (listAdditional.size() > 0) {
                return listTags.size() + listAdditional.size() + 1 + 1 + 1;
            } else {
                return listTags.size() + 1 + 1;
            }
        } else {
            if (listAdditional.size() > 0) {
                return listTags.size() + listAdditional.size() + 1 + 1;
            } else {
                return listTags.size() + 1;
            }
        }
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;

        TipViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    class AdditionalViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        CartNumOperateWidget numOperateWidget;
        /**
         * Shown in place of the stepper while the add-on count is 0.
         */
        View btnIncrease;

        AdditionalViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            numOperateWidget = itemView.findViewById(R.id.cart_num_operate);
            btnIncrease = itemView.findViewById(R.id.btn_increase);
        }
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tvSpecification;
        TagFlowLayout mFlowLayout;

        TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpecification = itemView.findViewById(R.id.tv_specification);
            mFlowLayout = itemView.findViewById(R.id.flow_specification);
        }
    }

    class FormatViewHolder extends RecyclerView.ViewHolder {
        TextView tvSpecification;
        TagFlowLayout mFlowLayout;

        FormatViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpecification = itemView.findViewById(R.id.tv_specification);
            mFlowLayout = itemView.findViewById(R.id.flow_specification);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvName;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.food_pic);
            tvName = itemView.findViewById(R.id.food_name);
        }
    }

    /**
     * Null is ignored. The list is kept by reference and no notify is issued, so calling it after
     * the list is shown needs a refresh by the caller.
     */
    public void setTagData(List<TagGroupBean> listTags) {
        if (listTags == null) {
            return;
        }
        this.listTags = listTags;
    }

    /**
     * Null is ignored. The list is kept by reference. The counts in it are reset to 0 here.
     */
    public void setAdditionalData(List<AdditionalItemBean> listAdditional) {
        if (listAdditional == null) {
            return;
        }
        for (AdditionalItemBean bean : listAdditional) {
            bean.setNum(0);
        }
        this.listAdditional = listAdditional;
    }

    /**
     * Tag adapter for one group's items. setData empties and refills the list given to the
     * constructor, which for bound rows is the group's own tag_list.
     */
    class MTagAdapter extends TagAdapter<TagGroupBean.TagItemBean> {
        private List<TagGroupBean.TagItemBean> mTags;

        MTagAdapter(List<TagGroupBean.TagItemBean> datas) {
            super(datas);
            this.mTags = datas;
        }

        public void setData(List<TagGroupBean.TagItemBean> data) {
            mTags.clear();
            mTags.addAll(data);
            notifyDataChanged();
        }

        @Override
        public View getView(FlowLayout parent, int position, TagGroupBean.TagItemBean bean) {
            // The root of flowlayout_tag must be a TextView for this cast to succeed.
            TextView mtextView = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_tag, parent, false); //动态设置item
            mtextView.setText(bean.getTag_name());
            return mtextView;
        }
    }

    /**
     * Null is ignored. A non-null list must hold at least one format, because the first is
     * preselected and get(0) throws on an empty list.
     */
    public void setFormatData(List<FormatBean> listFormats) {
        if (listFormats == null) {
            return;
        }
        selectFormatBean = listFormats.get(0);
        this.listFormats = listFormats;
    }

    /**
     * Same as MTagAdapter, but for format entries.
     */
    class FormatTagAdapter extends TagAdapter<FormatBean> {
        private List<FormatBean> mTags;

        FormatTagAdapter(List<FormatBean> datas) {
            super(datas);
            this.mTags = datas;
        }

        public void setData(List<FormatBean> data) {
            mTags.clear();
            mTags.addAll(data);
            notifyDataChanged();
        }

        @Override
        public View getView(FlowLayout parent, int position, FormatBean bean) {
            TextView mtextView = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_tag, parent, false); //动态设置item
            mtextView.setText(bean.getFormat_name());
            return mtextView;
        }
    }

    /**
     * 刷新指定视图
     */
    private void specialUpdate() {
        // The Handler is bound to the calling thread's looper, so the tip-row refresh runs after
        // the current click handler returns. The tip sits right after the tag rows, at tags+2 with
        // the format row and tags+1 without it.
        new Handler().post(() -> {
            if (listFormats.size() > 1) {
                notifyItemChanged(listTags.size() + 1 + 1);
            } else {
                notifyItemChanged(listTags.size() + 1);
            }
        });
    }
}
