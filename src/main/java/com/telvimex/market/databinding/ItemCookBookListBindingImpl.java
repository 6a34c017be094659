/*
 * Keeps the CookBookBean set through setItem and turns it into five texts on the row when a rebind
 * runs. Two dirty bits drive this: 0x1 marks a new item and 0x2 marks a full invalidation.
 * executeBindings rebuilds every text when either bit is set. setItem and invalidateAll only mark
 * bits and request a rebind, so the views change later, in executeBindings, not during the call.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * Fills the row from one CookBookBean: name, enabled state, sale time range, dish count and the
 * label of the enable/disable action (status 1 is enabled).
 */
public class ItemCookBookListBindingImpl extends ItemCookBookListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvModify is found by id. The other five bound views are picked up at indices 1 to 5
        // because the layout expressions tag them, which gives seven slots with the root at 0.
        sViewsWithIds.put(R.id.tvModify, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCookBookListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCookBookListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDishesCount, tvGrant and tvModify come from slots 4, 5 and 6, in the order the base
        // constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // These two views carry bound text, so their layout tags are cleared like those of the
        // other bound views. tvModify has no expression and is left alone.
        this.tvDishesCount.setTag(null);
        this.tvGrant.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It lies inside the 0x3 mask that
                // executeBindings tests, so every text is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts, and it is routed to setItem. Any other
        // id leaves state unchanged and returns false, so the caller knows the value was not used.
        if (2 == variableId) {
            setItem((com.telvimex.market.mine.bean.CookBookBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telvimex.market.mine.bean.CookBookBean Item) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // bean.
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Raises the change event for the bindable item property for any listeners on this
        // binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so the whole pass uses one object even if setItem
        // runs meanwhile.
        com.telvimex.market.mine.bean.CookBookBean item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemBeginTime = null;
        java.lang.String itemEndTime = null;
        int itemStatus = 0;
        int itemProductTotal = 0;
        boolean itemStatusInt1 = false;
        java.lang.String itemStatusInt1Text = null;
        java.lang.String itemStatusInt1GrantText = null;
        java.lang.String itemTimeRange = null;
        java.lang.String itemProductTotalText = null;

        // Runs only when the item bit or the invalidate bit is set. Each text is built by plain
        // string concatenation and one status comparison, with no further null checks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: name and both times stay null,
                // status stays 0 so the not-enabled labels are chosen, and the count stays 0.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.begin_time
                    itemBeginTime = item.getBegin_time();
                    // read item.end_time
                    itemEndTime = item.getEnd_time();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.product_total
                    itemProductTotal = item.getProduct_total();
                }


                // read item.status == 1
                itemStatusInt1 = (itemStatus) == (1);
                // read item.status == 1 ? "已启用" : "已停用"
                itemStatusInt1Text = ((itemStatusInt1) ? ("已启用") : ("已停用"));
                // read item.status == 1 ? "停用" : "启用"
                itemStatusInt1GrantText = ((itemStatusInt1) ? ("停用") : ("启用"));
                // read item.begin_time + " - " + item.end_time
                itemTimeRange = ((itemBeginTime) + (" - ")) + (itemEndTime);
                // read "共" + item.product_total + "道菜品"
                itemProductTotalText = (("共") + (itemProductTotal)) + ("道菜品");
        }
        // Same mask as the block above, so texts are pushed only when they were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setText returns early when the new text equals the current one, which
            // avoids a needless relayout.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStatusInt1Text);
            // For example, a begin time of 09:00 and an end time of 14:00 give "09:00 - 14:00". A
            // null time is concatenated as the word null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTimeRange);
            // A product_total of 5 puts 5 between the fixed prefix and suffix with no spaces. A
            // null item gives 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDishesCount, itemProductTotalText);
            // Status 1 gets the first label and any other value, including 0, gets the second, so
            // this text always names the opposite of the state shown in mboundView2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrant, itemStatusInt1GrantText);
        }
    }
}
