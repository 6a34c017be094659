/*
 * Fills the order details screen from one OrderDetailBean. The constructor receives every view
 * mapBindings found, passes them to the parent in parameter order, clears their tags and calls
 * invalidateAll, so the first pass runs even before a bean is set. setOrderdetail, or setVariable
 * with id 12, stores the bean, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits, reads seven getters and writes the results into ten text views. mDirtyFlags
 * is the only state these calls share, and every access after its initializer is synchronized on
 * this.
 */
package com.telvimex.market.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

public class ActivityOrderDetailsNewBindingImpl extends ActivityOrderDetailsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with only an id get slots 11 to 42. Slots 1 to 10 go to the ten views whose text
        // executeBindings sets, and slot 0 to the root, which gives the 43 passed to mapBindings
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scroll_layout, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.total_price_layout, 14);
        sViewsWithIds.put(R.id.final_price_text, 15);
        sViewsWithIds.put(R.id.price_label, 16);
        sViewsWithIds.put(R.id.order_text, 17);
        sViewsWithIds.put(R.id.order_layout, 18);
        sViewsWithIds.put(R.id.order_num_label, 19);
        sViewsWithIds.put(R.id.order_name, 20);
        sViewsWithIds.put(R.id.order_time_label, 21);
        sViewsWithIds.put(R.id.order_address, 22);
        sViewsWithIds.put(R.id.dish_text, 23);
        sViewsWithIds.put(R.id.dish_info_layout, 24);
        sViewsWithIds.put(R.id.dish_layout, 25);
        sViewsWithIds.put(R.id.divider1, 26);
        sViewsWithIds.put(R.id.pay_text, 27);
        sViewsWithIds.put(R.id.pay_info_layout, 28);
        sViewsWithIds.put(R.id.total_price_label, 29);
        sViewsWithIds.put(R.id.discount_label, 30);
        sViewsWithIds.put(R.id.receive_price_label, 31);
        sViewsWithIds.put(R.id.pay_time_label, 32);
        sViewsWithIds.put(R.id.divider2, 33);
        sViewsWithIds.put(R.id.pay_method_layout, 34);
        sViewsWithIds.put(R.id.pay_detail_layout, 35);
        sViewsWithIds.put(R.id.pay_status, 36);
        sViewsWithIds.put(R.id.tip_text, 37);
        sViewsWithIds.put(R.id.all_button_layout, 38);
        sViewsWithIds.put(R.id.button_layout, 39);
        sViewsWithIds.put(R.id.close_order_btn, 40);
        sViewsWithIds.put(R.id.confim_order_btn, 41);
        sViewsWithIds.put(R.id.formal_btn, 42);
    }
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation. The initial -1 keeps
     * the binding pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The product-total text view; the parent class has no field for it, so only this class can
     * reach it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityOrderDetailsNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[35]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            );
        // Clears the tags on the views mapBindings placed through them, now that they sit in their
        // fields.
        this.alreadyPayPrice.setTag(null);
        this.discount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderStatus.setTag(null);
        this.payTime.setTag(null);
        this.pickDishNum.setTag(null);
        this.price.setTag(null);
        this.receivePrice.setTag(null);
        this.tip.setTag(null);
        this.totalPrice.setTag(null);
        // Links this binding to its root view so the library can find it from that view later.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the views get filled even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. A pending 0x1 bit is dropped, and
                // the pass still runs fully because 0x2 alone passes the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero covers the initial -1, a pending 0x1 or 0x2, or both together.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id this layout uses for the orderdetail variable. Any other id returns false
        // to tell the caller the variable is not handled here. A non-null value that is not an
        // OrderDetailBean throws ClassCastException at the cast.
        if (12 == variableId) {
            setOrderdetail((OrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderdetail(@Nullable OrderDetailBean Orderdetail) {
        // Stored before the dirty bit is set and the rebind requested, so the next pass reads this
        // bean.
        this.mOrderdetail = Orderdetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 12 changed, then asks for a rebind.
        // Several calls before the pass runs leave their bits ORed together, and that one pass
        // reads the latest bean.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered. Changes made inside
        // the bean therefore never arrive here, and callers must call setOrderdetail again to
        // refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setOrderdetail call arriving
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderdetailGetTotalDiscount = null;
        java.lang.String orderdetailGetTotalPrice = null;
        java.lang.String stringFormatMboundView4ResourcesGetStringProductTotalPriceTextOrderdetailGetTotalPrice = null;
        java.lang.String orderdetailGetOrderStatusName = null;
        java.lang.String orderdetailGetPickupNum = null;
        java.lang.String stringFormatPickDishNumResourcesGetStringPickNumTextOrderdetailGetPickupNum = null;
        java.lang.String orderdetailGetRealAmount = null;
        // Read once into a local so that every view in this pass takes its text from the same bean
        // reference.
        com.telvimex.market.ordermanager.bean.OrderDetailBean orderdetail = mOrderdetail;
        java.lang.String orderdetailGetNote = null;
        java.lang.String orderdetailGetPayTime = null;

        // 0x3 matches both a bean change and a full invalidation. Every bound text here depends on
        // the bean, so either bit recomputes all of them.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter runs only for a non-null bean. The two composed texts below append
                // the value directly to a resource string, so a pickup_num of A12 shows the
                // pick_num_text string followed by A12 with no added space. With a null bean the
                // plain views get null text and the composed ones end in the word null, since Java
                // string concatenation renders a null reference that way.
                if (orderdetail != null) {
                    // read orderdetail.note
                    orderdetailGetNote = orderdetail.getNote();
                    // read orderdetail.pay_time
                    orderdetailGetPayTime = orderdetail.getPay_time();
                    // read orderdetail.total_discount
                    orderdetailGetTotalDiscount = orderdetail.getTotal_discount();
                    // read orderdetail.order_status_name
                    orderdetailGetOrderStatusName = orderdetail.getOrder_status_name();
                    // read orderdetail.total_price
                    orderdetailGetTotalPrice = orderdetail.getTotal_price();
                    // read orderdetail.real_amount
                    orderdetailGetRealAmount = orderdetail.getReal_amount();
                    // read orderdetail.pickup_num
                    orderdetailGetPickupNum = orderdetail.getPickup_num();
                }


                // read @string/product_total_price_text.concat(orderdetail.total_price)
                stringFormatMboundView4ResourcesGetStringProductTotalPriceTextOrderdetailGetTotalPrice = mboundView4.getResources().getString(R.string.product_total_price_text) + orderdetailGetTotalPrice;
                // read @string/pick_num_text.concat(orderdetail.pickup_num)
                stringFormatPickDishNumResourcesGetStringPickNumTextOrderdetailGetPickupNum = pickDishNum.getResources().getString(R.string.pick_num_text) + orderdetailGetPickupNum;
        }
        // Uses the same mask as the block above, so the strings computed there are always applied
        // here in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // real_amount is written to three views: alreadyPayPrice, price and receivePrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alreadyPayPrice, orderdetailGetRealAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discount, orderdetailGetTotalDiscount);
            // This line and totalPrice both show total_price, this one behind the resource prefix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatMboundView4ResourcesGetStringProductTotalPriceTextOrderdetailGetTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, orderdetailGetOrderStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTime, orderdetailGetPayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pickDishNum, stringFormatPickDishNumResourcesGetStringPickNumTextOrderdetailGetPickupNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, orderdetailGetRealAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receivePrice, orderdetailGetRealAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tip, orderdetailGetNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, orderdetailGetTotalPrice);
        }
    }
}
