/*
 * Declares the view references and the single order variable for the order details screen, plus
 * static factories that build a binding from the activity_order_details_new layout. Callers get an
 * instance through inflate or bind, which go through DataBindingUtil and return the layout's
 * concrete binding subclass. They then pass an OrderDetailBean to setOrderdetail, whose subclass
 * implementation stores it in mOrderdetail and schedules a rebind. Every view field is final and
 * set once in the constructor, so code may read the views right after inflation, but the
 * references never change afterwards.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

public abstract class ActivityOrderDetailsNewBinding extends ViewDataBinding {

    /**
     * Holds the bean last given to setOrderdetail and stays null until then. The subclass's rebind
     * pass calls its getters only when it is non-null.
     */
    @Nullable
    @Bindable
    protected OrderDetailBean mOrderdetail;

    @NonNull
    public final LinearLayout allButtonLayout;
    /**
     * Shows the bean's real_amount; price and receivePrice show the same value.
     */
    @NonNull
    public final TextView alreadyPayPrice;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView closeOrderBtn;
    @NonNull
    public final TextView confimOrderBtn;
    /**
     * Shows the bean's total_discount on each rebind.
     */
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final ConstraintLayout dishInfoLayout;
    @NonNull
    public final LinearLayout dishLayout;
    @NonNull
    public final TextView dishText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView finalPriceText;
    @NonNull
    public final TextView formalBtn;
    @NonNull
    public final TextView orderAddress;
    @NonNull
    public final ConstraintLayout orderLayout;
    @NonNull
    public final TextView orderName;
    @NonNull
    public final TextView orderNumLabel;
    /**
     * Text comes from the bean's order_status_name.
     */
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView orderTimeLabel;
    @NonNull
    public final LinearLayout payDetailLayout;
    @NonNull
    public final ConstraintLayout payInfoLayout;
    @NonNull
    public final LinearLayout payMethodLayout;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final TextView payText;
    /**
     * Text comes from the bean's pay_time.
     */
    @NonNull
    public final TextView payTime;
    @NonNull
    public final TextView payTimeLabel;
    /**
     * Shows the pick_num_text resource string with the bean's pickup_num appended directly after
     * it.
     */
    @NonNull
    public final TextView pickDishNum;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView receivePrice;
    @NonNull
    public final TextView receivePriceLabel;
    @NonNull
    public final ScrollView scrollLayout;
    /**
     * Shows the bean's note.
     */
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final CommonTitleView toolbar;
    /**
     * Shows total_price. Another line in the layout shows the same value behind the
     * product_total_price_text prefix, through a view that has no field here.
     */
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView totalPriceLabel;
    @NonNull
    public final ConstraintLayout totalPriceLayout;

    /**
     * Each view argument is stored unchanged, so a subclass must supply the views in exactly this
     * order. _localFieldCount tells the parent how many observable fields it tracks, and the
     * subclass in this package passes 0.
     */
    protected ActivityOrderDetailsNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout allButtonLayout,
        TextView alreadyPayPrice,
        LinearLayout buttonLayout,
        TextView closeOrderBtn,
        TextView confimOrderBtn,
        TextView discount,
        TextView discountLabel,
        ConstraintLayout dishInfoLayout,
        LinearLayout dishLayout,
        TextView dishText,
        View divider1,
        View divider2,
        TextView finalPriceText,
        TextView formalBtn,
        TextView orderAddress,
        ConstraintLayout orderLayout,
        TextView orderName,
        TextView orderNumLabel,
        TextView orderStatus,
        TextView orderText,
        TextView orderTimeLabel,
        LinearLayout payDetailLayout,
        ConstraintLayout payInfoLayout,
        LinearLayout payMethodLayout,
        TextView payStatus,
        TextView payText,
        TextView payTime,
        TextView payTimeLabel,
        TextView pickDishNum,
        TextView price,
        TextView priceLabel,
        TextView receivePrice,
        TextView receivePriceLabel,
        ScrollView scrollLayout,
        TextView tip,
        TextView tipText,
        ConstraintLayout titleLayout,
        CommonTitleView toolbar,
        TextView totalPrice,
        TextView totalPriceLabel,
        ConstraintLayout totalPriceLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allButtonLayout = allButtonLayout;
        this.alreadyPayPrice = alreadyPayPrice;
        this.buttonLayout = buttonLayout;
        this.closeOrderBtn = closeOrderBtn;
        this.confimOrderBtn = confimOrderBtn;
        this.discount = discount;
        this.discountLabel = discountLabel;
        this.dishInfoLayout = dishInfoLayout;
        this.dishLayout = dishLayout;
        this.dishText = dishText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.finalPriceText = finalPriceText;
        this.formalBtn = formalBtn;
        this.orderAddress = orderAddress;
        this.orderLayout = orderLayout;
        this.orderName = orderName;
        this.orderNumLabel = orderNumLabel;
        this.orderStatus = orderStatus;
        this.orderText = orderText;
        this.orderTimeLabel = orderTimeLabel;
        this.payDetailLayout = payDetailLayout;
        this.payInfoLayout = payInfoLayout;
        this.payMethodLayout = payMethodLayout;
        this.payStatus = payStatus;
        this.payText = payText;
        this.payTime = payTime;
        this.payTimeLabel = payTimeLabel;
        this.pickDishNum = pickDishNum;
        this.price = price;
        this.priceLabel = priceLabel;
        this.receivePrice = receivePrice;
        this.receivePriceLabel = receivePriceLabel;
        this.scrollLayout = scrollLayout;
        this.tip = tip;
        this.tipText = tipText;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
        this.totalPriceLabel = totalPriceLabel;
        this.totalPriceLayout = totalPriceLayout;
    }

    /**
     * Implemented by the subclass, which also sets a dirty bit and requests a rebind. Assigning
     * mOrderdetail directly would leave the views showing old values.
     */
    public abstract void setOrderdetail(@Nullable OrderDetailBean orderdetail);
    @Nullable
    public OrderDetailBean getOrderdetail() {
        return mOrderdetail;
    }

    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsNewBinding)DataBindingUtil.<ActivityOrderDetailsNewBinding>inflate(inflater, R.layout.activity_order_details_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsNewBinding)DataBindingUtil.<ActivityOrderDetailsNewBinding>inflate(inflater, R.layout.activity_order_details_new, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; binds it without inflating again.
     */
    public static ActivityOrderDetailsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an activity_order_details_new inflation,
        // since the library picks the binding class from the layout id.
        return (ActivityOrderDetailsNewBinding)bind(bindingComponent, view, R.layout.activity_order_details_new);
    }
}
