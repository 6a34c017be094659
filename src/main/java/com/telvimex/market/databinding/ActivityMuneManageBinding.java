/*
 * Holds eight views of activity_mune_manage as public final fields (an ImageView, four
 * LinearLayouts and three TextViews) and provides static factories for the layout. Only the
 * four-argument inflate passes a parent to DataBindingUtil. The three-argument and one-argument
 * forms just fill in the default component, and the two-argument form inflates with no parent.
 * Both bind forms end in the inherited bind call, keyed by the same layout id and cast to this
 * type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class ActivityMuneManageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout allCuisine;

    @NonNull
    public final ImageView ivLfte;

    @NonNull
    public final LinearLayout llyCharge;

    @NonNull
    public final LinearLayout llyClassifyManage;

    @NonNull
    public final LinearLayout llyCuisineManage;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvClassifyManage;

    @NonNull
    public final TextView tvCuisineManage;

    /**
     * Three TextView and four LinearLayout parameters share types, so swapping two of them still
     * compiles but wires the wrong view to the field; only the position decides which view each
     * field gets.
     */
    protected ActivityMuneManageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout allCuisine, ImageView ivLfte, LinearLayout llyCharge, LinearLayout llyClassifyManage, LinearLayout llyCuisineManage, TextView tvCharge, TextView tvClassifyManage, TextView tvCuisineManage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCuisine = allCuisine;
        this.ivLfte = ivLfte;
        this.llyCharge = llyCharge;
        this.llyClassifyManage = llyClassifyManage;
        this.llyCuisineManage = llyCuisineManage;
        this.tvCharge = tvCharge;
        this.tvClassifyManage = tvClassifyManage;
        this.tvCuisineManage = tvCuisineManage;
    }

    @NonNull
    public static ActivityMuneManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMuneManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMuneManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mune_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMuneManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMuneManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the root detached, so the caller has to
        // add it to a container or set it as content itself.
        return (ActivityMuneManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mune_manage, null, false, component);
    }

    public static ActivityMuneManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_mune_manage layout.
     */
    public static ActivityMuneManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityMuneManageBinding)bind(component, view, R.layout.activity_mune_manage);
    }
}
