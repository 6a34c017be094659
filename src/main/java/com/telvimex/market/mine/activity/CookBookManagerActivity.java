/*
 * Shows the cookbook list and routes to its editors. The list reloads on every resume, so
 * returning from the details screen refreshes it. Each new list from the view model is diffed
 * against a snapshot of the current data with DiffUtil and dispatched to the adapter. Enable and
 * disable taps go to the view model, and the ids it publishes back flip the matching local item's
 * status. The toolbar's right button opens details in add mode, the modify button opens it in edit
 * mode with the tapped bean, and a row tap opens MenuCuisineActivity with the cookbook id.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.databinding.ActivityCookBookManagerBinding;
import com.telvimex.market.mine.adapter.CookBookListAdapter;
import com.telvimex.market.mine.bean.CookBookBean;
import com.telvimex.market.mine.diffutil.CookBookDiffCallback;
import com.telvimex.market.mine.vm.CookBookViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新增食谱和列表
 */
public class CookBookManagerActivity
        extends BaseActivity<IPage.IPageParams, ActivityCookBookManagerBinding>
        implements
        CookBookListAdapter.OnModifyClickListener,
        CookBookListAdapter.OnItemClickListener,
        CookBookListAdapter.OnDisableClickListener,
        CookBookListAdapter.OnEnableClickListener {
    private CookBookViewModel mVm;
    /**
     * This list is passed to the adapter's constructor. Its contents are replaced in place after
     * each diff rather than the list object being swapped.
     */
    private List<CookBookBean> mData = new ArrayList<>();
    private CookBookListAdapter mAdapter;
    /**
     * Holds the bean that goDetails passes in edit mode. It is set before goDetails is called.
     */
    private CookBookBean mClickedItem;
    /**
     * Only the latest diff job is tracked, so a new list can cancel a pending one.
     */
    private Disposable mDiffDisposable;

    /**
     * Its value matches the key CookBookDetailsActivity reads for the bean.
     */
    public static final String KEY_COOK_BOOK = "extra_cook_book";
    public static final String KEY_BOOK_ID = "extra_id";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cook_book_manager;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, CookBookViewModel.class);
        dataBinding.toolbar.setOnRightClick(v -> goDetails(Constants.TYPE_ADD));
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        initRv();
        observeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list after returning from an add
        // or edit.
        loadData();
    }

    private void initRv() {
        mAdapter = new CookBookListAdapter(mData);
        mAdapter.setOnDisableClickListener(this);
        mAdapter.setOnEnableClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnModifyClickListener(this);
        dataBinding.rv.setAdapter(mAdapter);
        dataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rv.setItemAnimator(new DefaultItemAnimator());
    }

    private void observeData() {
        mVm.toast.observe(this, this::showToast);
        mVm.loading.observe(this, aBoolean -> {
            Log.e("ViewModel", "loading: " + aBoolean);
            if (null != aBoolean) {
                if (aBoolean) {
                    showLoading("加载中...");
                } else {
                    hideLoading();
                }
            }
        });

        mVm.cookBookList.observe(this, list -> {
            if (ObjectUtils.checkNonNull(list)) {
                // Disposing the pending diff stops an older result from being applied after a
                // newer list arrives.
                if (null != mDiffDisposable) {
                    mDiffDisposable.dispose();
                }
                // This snapshot of the currently shown data is what the diff compares against,
                // independent of later changes to mData.
                List<CookBookBean> oldData = new ArrayList<>(mData);
                mDiffDisposable = Observable.create((ObservableEmitter<DiffUtil.DiffResult> emitter) -> {
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CookBookDiffCallback(list, oldData));
                    emitter.onNext(result);
                }).compose(new ScheduleTranformer<>())
                        .subscribe(result -> {
                            // mData is updated before dispatching, so the adapter's positions
                            // already match the new list when notified.
                            mData.clear();
                            mData.addAll(list);
                            result.dispatchUpdatesTo(mAdapter);
                        });
                addDisposable(mDiffDisposable);
            }
        });

        // An empty id is ignored, and an id not found in mData changes nothing. A match is updated
        // in place and the whole list is redrawn.
        mVm.enableId.observe(this, (String id) -> {
            if (TextUtils.isEmpty(id)) return;
            CookBookBean mCookBook = mVm.getCookBookById(mData, id);
            if (null != mCookBook) {
                mCookBook.setStatus(Constants.COOK_BOOK_STATUS_ENABLE);
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.disableId.observe(this, (String id) -> {
            if (TextUtils.isEmpty(id)) return;
            CookBookBean mCookBook = mVm.getCookBookById(mData, id);
            if (null != mCookBook) {
                mCookBook.setStatus(Constants.COOK_BOOK_STATUS_DISABLE);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void loadData() {
        mVm.getCookBookList();
    }

    // type 1: add, 2: update
    private void goDetails(@Constants.MODIFY_TYPE int type) {
        Intent intent = new Intent(this, CookBookDetailsActivity.class);
        intent.putExtra("key_modify_type", type);
        if (type == Constants.TYPE_EDIT) {
            // Only edit mode sends a bean. In add mode the details screen creates its own.
            intent.putExtra(KEY_COOK_BOOK, mClickedItem);
        }
        startActivity(intent);
    }

    @Override
    public void onModify(CookBookBean bean) {
        mClickedItem = bean;
        goDetails(Constants.TYPE_EDIT);
    }

    @Override
    public void onEnable(CookBookBean bean) {
        mVm.enable(bean.getId());
    }

    @Override
    public void onDisable(CookBookBean bean) {
        mVm.disable(bean.getId());
    }

    @Override
    public void onItemClick(CookBookBean bean) {
        // This row tap does not read mClickedItem. Only the id goes to MenuCuisineActivity.
        mClickedItem = bean;
        Intent intent = new Intent(this, MenuCuisineActivity.class);
        intent.putExtra(KEY_BOOK_ID, bean.getId());
        startActivity(intent);
    }

}
