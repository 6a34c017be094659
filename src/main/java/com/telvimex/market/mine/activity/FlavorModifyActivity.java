/*
 * Edits a list of flavor groups (TagGroupBean), showing one FlavorBox per group in a container.
 * The list comes from the saved instance state when there is one, otherwise from the intent
 * extras. Each box holds the same bean object that sits in mFlavorList, so adding, deleting and
 * choosing a recommendation all change that list in place. Boxes call back into the activity to
 * delete themselves or to open and close a popup of recommended groups. Saving runs verify, which
 * rejects a group with no name or no non-empty tag, then posts a FlavorUpdateEvent with the list
 * on the EventBus and closes.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.databinding.ActivityFlavorModifyBinding;
import com.telvimex.market.mine.bean.TagBean;
import com.telvimex.market.mine.bean.TagGroupBean;
import com.telvimex.market.mine.event.FlavorUpdateEvent;
import com.telvimex.market.mine.widget.FlavorBox;
import com.telvimex.market.mine.widget.FlavorRecommendPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改口味
 */

public class FlavorModifyActivity extends BaseActivity<IPage.IPageParams, ActivityFlavorModifyBinding>
        implements FlavorBox.OnDeleteClickListener, FlavorBox.OnShowRecommendedListener,
        FlavorBox.OnHideRecommendedListener{

    /**
     * Key for the flavor group list, used both in the launching intent and in the saved instance
     * state.
     */
    public static final String KEY_FLAVOR_LIST = "key_flavor";

    /**
     * Key for the recommended groups, used in the intent and in the saved instance state like
     * KEY_FLAVOR_LIST.
     */
    public static final String KEY_RECOMMENDED = "key_recommended";

    /**
     * Current groups, each shared with the FlavorBox built for it; never null once onCreate has
     * run.
     */
    private List<TagGroupBean> mFlavorList;

    /**
     * May stay null, and then onShowRecommended opens no popup.
     */
    private List<TagGroupBean> mRecommendedList;

    /**
     * Popup that is open now, or null; set to null again when it is dismissed through
     * onHideRecommended or the back key.
     */
    private FlavorRecommendPopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read first, so edits made before the activity is recreated are kept.
        if (savedInstanceState != null) {
            mFlavorList = savedInstanceState.getParcelableArrayList(KEY_FLAVOR_LIST);
            mRecommendedList = savedInstanceState.getParcelableArrayList(KEY_RECOMMENDED);
        } else {
            mFlavorList = getIntent().getParcelableArrayListExtra(KEY_FLAVOR_LIST);
            mRecommendedList = getIntent().getParcelableArrayListExtra(KEY_RECOMMENDED);
        }

        // Only the flavor list gets an empty default, because the add handler and onDelete call
        // methods on it directly.
        if (mFlavorList == null) {
            mFlavorList = new ArrayList<>();
        }
        initToolbar();
        // Must run after the lists are loaded, since it builds one box per group in mFlavorList.
        initViews(savedInstanceState);

        dataBinding.tvSave.setOnClickListener(view -> {
            // verify also strips empty tags from the beans, so the posted list is the cleaned one.
            if (verify()) {
                EventBus.getDefault().post(new FlavorUpdateEvent(mFlavorList));
                finish();
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (ObjectUtils.checkNonNull(mFlavorList)) {
            for (TagGroupBean bean : mFlavorList) {
                // The box gets the bean itself, so edits made inside the box change the matching
                // entry in mFlavorList.
                FlavorBox flavorBox = new FlavorBox(this, bean);
                flavorBox.setOnDeleteClickListener(this);
                flavorBox.setOnShowRecommendedListener(this);
                flavorBox.setOnHideRecommendedListener(this);
                dataBinding.llContainer.addView(flavorBox);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_FLAVOR_LIST, (ArrayList<? extends Parcelable>) mFlavorList);
        outState.putParcelableArrayList(KEY_RECOMMENDED, (ArrayList<? extends Parcelable>) mRecommendedList);
    }

    private void initToolbar() {
        dataBinding.toolbar.setOnRightClick(view -> {
            // Ignores rapid repeat taps, so one tap adds only one empty group.
            if (UIUtils.isFastClick()) {
                return;
            }
            // The new group starts empty; verify blocks saving until it has a name and at least
            // one named tag.
            TagGroupBean bean = new TagGroupBean();
            mFlavorList.add(bean);
            FlavorBox flavorBox = new FlavorBox(FlavorModifyActivity.this, bean);
            flavorBox.setOnDeleteClickListener(FlavorModifyActivity.this);
            flavorBox.setOnShowRecommendedListener(FlavorModifyActivity.this);
            flavorBox.setOnHideRecommendedListener(FlavorModifyActivity.this);
            dataBinding.llContainer.addView(flavorBox);
        });
        // Closes without posting any event, so the caller gets no update.
        dataBinding.toolbar.setOnLeftClick(view -> finish());
    }

    @Override
    public void onDelete(View v, TagGroupBean bean) {
        // The bean and its box are removed together so the list and the container stay in step.
        mFlavorList.remove(bean);
        dataBinding.llContainer.removeView(v);
    }

    @Override
    public void onShowRecommended(View viewDropTo, FlavorBox flavorBox) {
        if (mRecommendedList != null) {
            // A new popup is built on each show, replacing the reference to the previous one.
            mPopupWindow = new FlavorRecommendPopupWindow(this, mRecommendedList);
            mPopupWindow.setOnRecommendedChooseListener(bean -> {
                // The box is given a clone, not the object held in mRecommendedList.
                flavorBox.resetData(bean.clone());
            });
            mPopupWindow.showAsDropDown(viewDropTo);
        }
    }

    @Override
    public void onHideRecommended() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 常规校验
     * 1.口味名不能为空
     * 2.口味标签至少有1个（空标签会被移除）
     */
    private boolean verify() {
        if (ObjectUtils.checkNonNull(mFlavorList)) {
            for (TagGroupBean bean : mFlavorList) {
                if (TextUtils.isEmpty(bean.getTag_group_name())) {
                    showToast("口味名称不能为空!");
                    return false;
                }
                if (!ObjectUtils.checkNonNull(bean.getTag_list())) {
                    showToast("口味至少需包含一个标签!");
                    return false;
                }
                int count = 0;
                // Removing through the iterator lets blank tags be dropped while looping; removing
                // through the list would throw ConcurrentModificationException.
                Iterator<TagBean> iterator = bean.getTag_list().iterator();
                while (iterator.hasNext()) {
                    TagBean tagBean = iterator.next();
                    if (TextUtils.isEmpty(tagBean.getTag_name())) {
                        iterator.remove();
                    } else {
                        count++;
                    }
                }
                // Example: tags "" and "spicy" give count 1 and pass, with "" removed; tags "" and
                // "" are both removed, count stays 0 and saving fails.
                if (count == 0) {
                    showToast("口味至少需包含一个标签!");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        //关闭FlavorRecommendPopupWindow
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }else{
            // The page is left only when no popup is showing; otherwise the first back press just
            // closes the popup.
            super.onBackPressedSupport();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flavor_modify;
    }
}
