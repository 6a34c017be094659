/*
 * Lists the second-level categories under one parent category, which arrives in the intent as a
 * GoodsClassBean, and lets the user reorder, add and edit them. CategoryViewModel loads the list
 * on every resume and publishes it through LiveData, and observeData copies each result into
 * mData, the list given to the adapter. A drag starts only when the adapter calls onStartDrag, and
 * each move reveals the save button, which posts the new order as position indexes. Adding and
 * editing both open the category modify page with isSndCategory set, handing over parameters
 * through IPage.PageName.categoryModify.pageParam before the page starts.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.listener.OnItemClickListener;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.widget.drag.OnStartDragListener;
import com.telvimex.market.common.widget.drag.SimpleItemTouchHelperCallback;
import com.telvimex.market.databinding.ActivityCategoryManagerBinding;
import com.telvimex.market.mine.adapter.SndCategoryAdapter;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.SeqBean;
import com.telvimex.market.mine.bean.UpdateGoodSeqPara;
import com.telvimex.market.mine.vm.CategoryViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SndCategoryManagerActivity extends BaseActivity<IPage.IPageParams, ActivityCategoryManagerBinding> implements OnStartDragListener, OnItemClickListener<MenuGroupListBean>, SndCategoryAdapter.OnItemMoveListener {

    /**
     * Passed to the adapter and cleared and refilled in place rather than reassigned; saveSeq
     * takes the order it sends from this list.
     */
    private List<MenuGroupListBean> mData = new ArrayList<>();
    private SndCategoryAdapter mAdapter;
    private CategoryViewModel mVm;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Parent category from the intent; its id and name fill the parent fields of each CategoryBean
     * handed to the modify page.
     */
    private GoodsClassBean mGoodsClassBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        // Obtained before observeData, which registers observers on its LiveData fields; initViews
        // also runs first because those observers update mAdapter and mData.
        mVm = obtainViewModel(this, CategoryViewModel.class);
        initViews(savedInstanceState);
        observeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the modify page appear when the user comes
        // back.
        loadData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The "CATEGORY_ARGS" extra must be present: if it is missing, the getCategory() calls
        // below throw a NullPointerException.
        mGoodsClassBean = (GoodsClassBean) getIntent().getSerializableExtra("CATEGORY_ARGS");
        CategoryBean initialParam = new CategoryBean();
        initialParam.setParentId(mGoodsClassBean.getCategory().getId());
        initialParam.setParentName(mGoodsClassBean.getCategory().getName());

        // The create link and the toolbar's right button both open the add page with this parent
        // prefilled.
        dataBinding.tvCreateCategory.setOnClickListener(v -> goNext(Constants.TYPE_ADD, initialParam));
        dataBinding.tvSave.setOnClickListener(v -> {
            saveSeq();
        });

        mAdapter = new SndCategoryAdapter(mData);
        mAdapter.setOnStartDragListener(this);
        mAdapter.setOnItemMoveListener(this);
        mAdapter.setOnItemClickListener(this);

        dataBinding.rvCategories.setItemAnimator(new DefaultItemAnimator());
        dataBinding.rvCategories.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvCategories.setAdapter(mAdapter);

        // Long-press drag and swipe are both turned off, so a drag begins only when the adapter
        // calls onStartDrag, and rows can never be swiped away.
        SimpleItemTouchHelperCallback.DragSwipeSwitch dragSwipeSwitch = new SimpleItemTouchHelperCallback.DragSwipeSwitch() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(mAdapter, dragSwipeSwitch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(dataBinding.rvCategories);
    }

    private void observeData() {
        mVm.loading.observe(this, aBoolean -> {
            // A null value is ignored rather than treated as false, so the loading state is left
            // as it is.
            if (aBoolean == null) {
                return;
            }
            if (aBoolean) {
                showLoading("加载中...");
            } else {
                hideLoading();
            }
        });

        mVm.sndCategoryList.observe(this, data -> {
            // When the data passes the check, the list is shown with the new rows. Otherwise the
            // empty group is shown and the old rows are cleared, so stale entries never remain.
            if (ObjectUtils.checkNonNull(data)) {
                dataBinding.groupEmpty.setVisibility(View.GONE);
                dataBinding.rvCategories.setVisibility(View.VISIBLE);

                mData.clear();
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
            } else {
                dataBinding.groupEmpty.setVisibility(View.VISIBLE);
                dataBinding.rvCategories.setVisibility(View.GONE);

                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.isSortSuccess.observe(this, s -> {
            // Any non-null value counts as success; the save button stays hidden until the next
            // move.
            if (s != null) {
                showToast("保存成功");
                dataBinding.tvSave.setVisibility(View.GONE);
            }
        });
    }

    private void loadData() {
        mVm.loadSndCategoryList(mGoodsClassBean);
    }

    private void initToolbar() {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        CategoryBean initialParam = new CategoryBean();
        initialParam.setParentId(mGoodsClassBean.getCategory().getId());
        initialParam.setParentName(mGoodsClassBean.getCategory().getName());
        dataBinding.toolbar.setOnRightClick(v -> goNext(Constants.TYPE_ADD, initialParam));
    }

    /**
     * currentCategory may be null, and isSndCategory is always true from this screen. The param is
     * stored on the page entry before appStartPage, which starts that page.
     */
    private void goNext(@Constants.MODIFY_TYPE int currentStatus, @Nullable CategoryBean currentCategory) {
        CategoryModifyActivity.Param param = new CategoryModifyActivity.Param();
        param.modifyType = currentStatus;
        param.categoryBean = currentCategory;
        param.isSndCategory = true;
        IPage.PageName.categoryModify.pageParam = param;
        appStartPage(IPage.PageName.categoryModify);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_manager;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(View view, MenuGroupListBean data, int position) {
        // The row supplies the id, name, seq and parentId, while the parent name is taken from
        // mGoodsClassBean.
        CategoryBean currentCategory = new CategoryBean();
        currentCategory.setName(data.getName());
        currentCategory.setId(data.getId());
        currentCategory.setSeq(data.getSeq());
        currentCategory.setParentId(data.getParentId());

        currentCategory.setParentName(mGoodsClassBean.getCategory().getName());
        goNext(Constants.TYPE_EDIT, currentCategory);
    }

    @Override
    public void onItemMove() {
        // Every move shows the save button; the new order is sent only when that button is tapped.
        dataBinding.tvSave.setVisibility(View.VISIBLE);
    }

    //保存排序
    private void saveSeq() {
        List<SeqBean> seqBeans = new ArrayList<>();
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        // seq is each row's index in mData starting at 0, and both id and seq are sent as strings,
        // e.g. rows with ids 7, 3 and 9 give ("7","0"), ("3","1"), ("9","2").
        int seq = 0;
        for (MenuGroupListBean data : mData) {
            SeqBean seqBean = new SeqBean("" + data.getId(), seq + "");
            seqBeans.add(seqBean);
            seq++;
        }
        UpdateGoodSeqPara updateCategorySeqPara = new UpdateGoodSeqPara(seqBeans);
        // Only a ret of 1 shows the toast and hides the save button; any other result leaves the
        // button visible so the user can tap it again. doOnComplete dismisses the progress.
        NetworkObserver.on(apiService.updateSndCategorySeq(updateCategorySeqPara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) { // 成功
                        showToast("分类排序保存成功");
                        dataBinding.tvSave.setVisibility(View.GONE);
                    }
                });
    }
}
