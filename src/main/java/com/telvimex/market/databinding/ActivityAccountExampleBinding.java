/*
 * Gives typed access to the six views of the activity_account_example layout: a back text view,
 * four linear-layout sections and a title bar. The static inflate and bind methods hand the layout
 * id to the data binding library, which builds the concrete subclass, looks each view up once and
 * passes them to the protected constructor, where they are kept in final fields. Callers then read
 * the fields instead of searching the view tree. No bindable variables are declared, so nothing
 * has to be set before the views are used.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityAccountExampleBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout businessLicenseContent;

    @NonNull
    public final LinearLayout idContent;

    @NonNull
    public final LinearLayout openingPermitContent;

    @NonNull
    public final LinearLayout storeInfoContent;

    @NonNull
    public final CommonTitleView title;

    /**
     * Runs only from the concrete subclass after the library has mapped the view tree. The view
     * arguments arrive in the order of the fields. _localFieldCount is the number of observable
     * fields the subclass watches.
     */
    protected ActivityAccountExampleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView back, LinearLayout businessLicenseContent, LinearLayout idContent, LinearLayout openingPermitContent, LinearLayout storeInfoContent, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.businessLicenseContent = businessLicenseContent;
        this.idContent = idContent;
        this.openingPermitContent = openingPermitContent;
        this.storeInfoContent = storeInfoContent;
        this.title = title;
    }

    @NonNull
    public static ActivityAccountExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one has
        // been registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAccountExampleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_example, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false returns the root view unattached, and its layout_
        // attributes are not resolved against any container.
        return (ActivityAccountExampleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_example, null, false, component);
    }

    public static ActivityAccountExampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_account_example layout.
     */
    public static ActivityAccountExampleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds because the library creates the binding class registered for this layout
        // id.
        return (ActivityAccountExampleBinding)bind(component, view, R.layout.activity_account_example);
    }
}
