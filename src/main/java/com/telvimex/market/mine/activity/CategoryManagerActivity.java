/*
 * Lists the store's goods categories, lets the user reorder them by dragging, and saves the new
 * order to the server. Each time the screen resumes it asks CategoryViewModel for the list, and
 * the categoryList observer copies the result into mData for the adapter. A drag starts only when
 * the adapter calls onStartDrag, because long press and swipe are switched off. A move reported
 * through onItemMove shows the save button, and saveSeq then posts a position for every row in
 * mData's order. Tapping a row or the create entries opens CategoryModifyActivity in edit or add
 * mode through goNext.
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
import com.telvimex.market.mine.adapter.CategoryAdapter;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.SeqBean;
import com.telvimex.market.mine.bean.UpdateGoodSeqPara;
import com.telvimex.market.mine.vm.CategoryViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 *
 */
public class CategoryManagerActivity extends BaseActivity<IPage.IPageParams, ActivityCategoryManagerBinding> implements OnStartDragListener, OnItemClickListener<GoodsClassBean> , CategoryAdapter.OnItemMoveListener {

    private CategoryAdapter mAdapter;
    /**
     * Created in initViews and used by onStartDrag, so a drag can only start after initViews has
     * run.
     */
    private ItemTouchHelper mItemTouchHelper;
    private CategoryViewModel mVm;
    /**
     * The same list instance is handed to the adapter's constructor and is only cleared and
     * refilled, never reassigned, so observer updates and saveSeq work on that one instance.
     */
    private List<GoodsClassBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化ToolBar 和 ViewMode
        initToolbar();
        // The ViewModel must exist before observeData runs, because every observer is registered
        // on one of its LiveData fields.
        mVm = obtainViewModel(this, CategoryViewModel.class);
        initViews(savedInstanceState);
        observeData();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume, not only in onCreate, picks up categories added, edited or
        // deleted in CategoryModifyActivity when the user comes back.
        loadData();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // A blank CategoryBean is passed so the add screen starts with no name or id.
        dataBinding.tvCreateCategory.setOnClickListener(v -> goNext(Constants.TYPE_ADD, new CategoryBean()));
        dataBinding.tvSave.setOnClickListener(v -> saveSeq());
        mAdapter = new CategoryAdapter(mData);
        mAdapter.setOnStartDragListener(this);
        mAdapter.setOnItemMoveListener(this);
        mAdapter.setOnItemClickListener(this);
        dataBinding.rvCategories.setItemAnimator(new DefaultItemAnimator());
        dataBinding.rvCategories.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvCategories.setAdapter(mAdapter);

        // Both switches return false, so the ItemTouchHelper never swipes rows away and never
        // starts a drag on long press; dragging happens only through onStartDrag.
        SimpleItemTouchHelperCallback.DragSwipeSwitch dragSwipeSwitch = new SimpleItemTouchHelperCallback.DragSwipeSwitch(){
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter,dragSwipeSwitch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(dataBinding.rvCategories);
    }


    private void observeData() {

        mVm.loading.observe(this, aBoolean -> {
            // A null value is ignored, so the loading indicator changes only on an explicit true
            // or false.
            if (aBoolean != null) {
                if (aBoolean) {
                    showLoading("加载中...");
                } else {
                    hideLoading();
                }
            }
        });

        mVm.categoryList.observe(this, categoryBeans -> {
            // When the list fails ObjectUtils.checkNonNull, the empty group is shown and mData is
            // cleared, so no stale rows stay behind.
            if (ObjectUtils.checkNonNull(categoryBeans)) {
                dataBinding.groupEmpty.setVisibility(View.GONE);
                dataBinding.rvCategories.setVisibility(View.VISIBLE);
                mData.clear();
                mData.addAll(categoryBeans);
                mAdapter.notifyDataSetChanged();
            } else {
                dataBinding.groupEmpty.setVisibility(View.VISIBLE);
                dataBinding.rvCategories.setVisibility(View.GONE);
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.isSortSuccess.observe(this,aBoolean->{
            // Any non-null value shows the success toast, false as well as true.
            if(aBoolean!=null){
                showToast("保存成功");
                dataBinding.tvSave.setVisibility(View.GONE);
            }
        });
    }

    private void loadData() {
        mVm.loadCategoryList();
    }

    private void initToolbar() {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        dataBinding.toolbar.setOnRightClick(v -> goNext(Constants.TYPE_ADD, new CategoryBean()));
    }


    /**
     * Both branches build the same Param and differ only in the modifyType they copy; any other
     * type opens nothing. The Param is stored on the shared PageName constant just before
     * appStartPage reads it.
     */
    private void goNext(@Constants.MODIFY_TYPE int modifyType, @Nullable CategoryBean dto) {
        switch (modifyType) {
            case Constants.TYPE_ADD:

                IPage.PageName categoryModify = IPage.PageName.categoryModify;
                CategoryModifyActivity.Param param = new CategoryModifyActivity.Param();
                param.modifyType = modifyType;
                param.categoryBean = dto;
                categoryModify.pageParam = param;

                appStartPage(categoryModify);
                break;
            case Constants.TYPE_EDIT:
                IPage.PageName categoryModify1 = IPage.PageName.categoryModify;
                CategoryModifyActivity.Param param1 = new CategoryModifyActivity.Param();
                param1.modifyType = modifyType;
                param1.categoryBean = dto;
                categoryModify1.pageParam = param1;

                appStartPage(categoryModify1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter, because long-press drag is disabled; without this call rows could
        // not be moved at all.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(View view, GoodsClassBean item, int position) {
        // Only id, name and seq are copied from the row's category; the id is turned into a string
        // by concatenation.
        CategoryBean dto = new CategoryBean();
        dto.setId(""+item.getCategory().getId());
        dto.setName(item.getCategory().getName());
        dto.setSeq(item.getCategory().getSeq());
        goNext(Constants.TYPE_EDIT,dto);
    }

    @Override
    public void onItemMove() {
        // Any move reveals the save button; it stays visible until a save reports success.
        dataBinding.tvSave.setVisibility(View.VISIBLE);
    }

    private void saveSeq(){
        List<SeqBean> list = new ArrayList<>();
        // The progress dialog is hidden only in doOnComplete, not on error.
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        // Positions start at 0 and follow mData order. For rows with ids 7, 3 and 9 the list
        // becomes ("7","0"), ("3","1"), ("9","2").
        int index = 0;
        for (GoodsClassBean item : mData) {
            list.add(new SeqBean(""+item.getCategory().getId(),""+(index++)));
        }
        NetworkObserver.on(apiService.updateCategorySeq(new UpdateGoodSeqPara(list)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(res->{
                    // Only ret == 1 counts as success and hides the save button again; any other
                    // ret leaves it visible so the user can retry.
                    if(res.getRet()== 1){
                        showToast("分类排序保存成功");
                        dataBinding.tvSave.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_manager;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
