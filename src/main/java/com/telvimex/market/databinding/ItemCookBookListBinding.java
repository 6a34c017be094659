/*
 * Exposes the dish-count, grant and modify TextViews of the item_cook_book_list layout, together
 * with the CookBookBean the row shows. It also offers the inflate and bind entry points for that
 * layout. setItem is left to the subclass, which stores the bean in mItem and schedules the text
 * refresh. getItem returns whatever was last set, or null before any call.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.CookBookBean;

public abstract class ItemCookBookListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDishesCount;

    @NonNull
    public final TextView tvGrant;

    @NonNull
    public final TextView tvModify;

    @Bindable
    protected CookBookBean mItem;

    protected ItemCookBookListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvDishesCount, TextView tvGrant, TextView tvModify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDishesCount = tvDishesCount;
        this.tvGrant = tvGrant;
        this.tvModify = tvModify;
    }

    /**
     * Null is allowed and leaves the row showing default text rather than failing.
     */
    public abstract void setItem(@Nullable CookBookBean item);

    @Nullable
    public CookBookBean getItem() {
        // Returns the field as last written by setItem. The views may not show it yet if a rebind
        // is still pending.
        return mItem;
    }

    @NonNull
    public static ItemCookBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCookBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Returns the binding class chosen for this layout id, cast to the base type. attachToRoot
        // decides whether root becomes the parent or only supplies layout parameters.
        return (ItemCookBookListBinding)DataBindingUtil.inflate(inflater, R.layout.item_cook_book_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCookBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCookBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the layout_ attributes of the root element have no container to
        // resolve against.
        return (ItemCookBookListBinding)DataBindingUtil.inflate(inflater, R.layout.item_cook_book_list, null, false, component);
    }

    public static ItemCookBookListBinding bind(@NonNull View view) {
        // Falls back to the default component, so adapters registered with
        // DataBindingUtil.setDefaultComponent are used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_cook_book_list layout.
     */
    public static ItemCookBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemCookBookListBinding)bind(component, view, R.layout.item_cook_book_list);
    }
}
