/*
 * Holds direct references to the views of the activity_order_dishes layout, which declares no
 * bound variables. Static factories either inflate that layout or attach to a copy that is already
 * inflated. Both paths go through DataBindingUtil, which builds the layout's binding object and
 * casts it back to this type. The views are final fields set once in the constructor, so callers
 * wire listeners and adapters to them directly.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class ActivityOrderDishesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clearShoppingLayout;
    @NonNull
    public final ListView groupList;
    /**
     * A StickyListHeadersListView from the stickylistheaders library rather than a platform
     * ListView, so it takes that library's adapter type.
     */
    @NonNull
    public final StickyListHeadersListView menuList;
    @NonNull
    public final TextView okBtn;
    @NonNull
    public final RelativeLayout priceLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView redSpotText;
    @NonNull
    public final EditText searchBar;
    @NonNull
    public final ListView searchResult;
    @NonNull
    public final View shoppingBg;
    @NonNull
    public final LinearLayout shoppingImg;
    @NonNull
    public final ListView shoppingList;
    @NonNull
    public final LinearLayout shoppingListLayoout;
    @NonNull
    public final RelativeLayout shoppingTitle;
    @NonNull
    public final FrameLayout shopppingLayout;
    @NonNull
    public final CommonTitleView title;

    /**
     * Arguments are stored in the order given, so any subclass must pass the views in exactly this
     * sequence. _localFieldCount is forwarded to the parent for observable-field tracking.
     */
    protected ActivityOrderDishesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clearShoppingLayout,
        ListView groupList,
        StickyListHeadersListView menuList,
        TextView okBtn,
        RelativeLayout priceLayout,
        TextView priceText,
        TextView redSpotText,
        EditText searchBar,
        ListView searchResult,
        View shoppingBg,
        LinearLayout shoppingImg,
        ListView shoppingList,
        LinearLayout shoppingListLayoout,
        RelativeLayout shoppingTitle,
        FrameLayout shopppingLayout,
        CommonTitleView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearShoppingLayout = clearShoppingLayout;
        this.groupList = groupList;
        this.menuList = menuList;
        this.okBtn = okBtn;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.redSpotText = redSpotText;
        this.searchBar = searchBar;
        this.searchResult = searchResult;
        this.shoppingBg = shoppingBg;
        this.shoppingImg = shoppingImg;
        this.shoppingList = shoppingList;
        this.shoppingListLayoout = shoppingListLayoout;
        this.shoppingTitle = shoppingTitle;
        this.shopppingLayout = shopppingLayout;
        this.title = title;
    }

    @NonNull
    public static ActivityOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDishesBinding)DataBindingUtil.<ActivityOrderDishesBinding>inflate(inflater, R.layout.activity_order_dishes, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDishesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDishesBinding)DataBindingUtil.<ActivityOrderDishesBinding>inflate(inflater, R.layout.activity_order_dishes, null, false, bindingComponent);
    }
    public static ActivityOrderDishesBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDishesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an activity_order_dishes inflation, since
        // the library picks the binding class from the layout id.
        return (ActivityOrderDishesBinding)bind(bindingComponent, view, R.layout.activity_order_dishes);
    }
}
