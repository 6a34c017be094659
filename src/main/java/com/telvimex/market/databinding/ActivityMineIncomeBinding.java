/*
 * Holds typed references to the six id-bearing views of the activity_mine_income layout: two
 * TextViews for balances, two RelativeLayouts, a CommonTitleView and a save TextView. Static
 * factories produce the binding. The inflate overloads inflate that layout through
 * DataBindingUtil, which constructs the concrete subclass and passes the views to the protected
 * constructor. The bind overloads wrap a tree that already exists, and overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityMineIncomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView balFreeze;

    @NonNull
    public final TextView balPrepay;

    @NonNull
    public final RelativeLayout rlyDetail;

    @NonNull
    public final RelativeLayout rlyUpdate;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvSave;

    /**
     * Views come in alphabetical field order; because three parameters are TextViews and two are
     * RelativeLayouts, a swapped argument in the subclass would compile and bind the wrong view.
     */
    protected ActivityMineIncomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView balFreeze, TextView balPrepay, RelativeLayout rlyDetail, RelativeLayout rlyUpdate, CommonTitleView toolbar, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balFreeze = balFreeze;
        this.balPrepay = balPrepay;
        this.rlyDetail = rlyDetail;
        this.rlyUpdate = rlyUpdate;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil selects the concrete class from this layout id, so the cast succeeds.
        return (ActivityMineIncomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine_income, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent; the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, the root element's layout attributes are not applied until the
        // caller attaches the view.
        return (ActivityMineIncomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine_income, null, false, component);
    }

    public static ActivityMineIncomeBinding bind(@NonNull View view) {
        // Forwards using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_mine_income layout.
     */
    public static ActivityMineIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Maps the views already present through ViewDataBinding's static bind rather than
        // inflating.
        return (ActivityMineIncomeBinding)bind(component, view, R.layout.activity_mine_income);
    }
}
