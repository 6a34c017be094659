/*
 * Form screen that adds or edits one category, with the mode taken from pageParams.modifyType.
 * onCreate reads the params, sets up the toolbar for the mode, registers the ViewModel observers
 * and builds the views. It then calls doAdd or doEdit, which bind the radio group and name field
 * to mCategoryBean and hook the save buttons to saveOrUpdateCategory. Results come back through
 * LiveData: a plain save posts RefreshCategoryEvent and finishes, isContinueSuccess clears the
 * form for another entry, and a delete finishes the screen. A list of linked dishes (mData) grows
 * from SelectDishActivity results and shrinks on row taps. In edit mode additions and removals are
 * tracked separately, and all three lists survive recreation through the saved instance state.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.listener.OnItemClickListener;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.SpanUtils;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.databinding.ActivityCategoryModifyBinding;
import com.telvimex.market.mine.adapter.CategoryDishListAdapter;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.ListGoodsBean;
import com.telvimex.market.mine.event.RefreshCategoryEvent;
import com.telvimex.market.mine.vm.CategoryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类的新增/修改界面.
 *
 */
public class CategoryModifyActivity extends BaseActivity<CategoryModifyActivity.Param, ActivityCategoryModifyBinding> implements OnItemClickListener<ListGoodsBean> {

    /**
     * Stays 0 when pageParams is null; a value matching no case leaves the form unbound, because
     * the switch in onCreate then does nothing.
     */
    @Constants.MODIFY_TYPE
    private int mModifyType;
    /**
     * 关联的菜品的列表
     */
    private List<ListGoodsBean> mData;
    private CategoryDishListAdapter mAdapter;
    /**
     * Collects dishes from forms already saved through isContinueSuccess; in add mode goSelectDish
     * passes it to filterDishIds.
     */
    private List<ListGoodsBean> mAllDishes;
    private CategoryBean mCategoryBean;
    private CategoryViewModel mVm;
    /**
     * Created only in doEdit or restored in initViews; they hold removed server-side dishes and
     * newly added local ones.
     */
    private List<ListGoodsBean> mDeleteList, mAddedList;
    /**
     * Passed unchanged to saveOrUpdateCategory and deleteCategory.
     */
    private boolean mIsSndCategory=false;

    private static final String TAG = CategoryManagerActivity.class.getSimpleName();
    /**
     * Request code for the dish picker; onActivityResult accepts only results carrying this code.
     */
    public static final int REQUEST_CODE = 3;
    /**
     * Intent key under which the picker returns a Parcelable list of DishBean.
     */
    public static final String EXTRA_SELECTED_DISHES = "extra_selected";

    public static class Param extends IPage.IPageParams {
        @Constants.MODIFY_TYPE
        public int modifyType;
        public CategoryBean categoryBean;
        public boolean isSndCategory=false;
    }

    public CategoryModifyActivity() {
        // Creating both lists at construction means observers and onSaveInstanceState find
        // non-null lists even before any dish is added.
        this.mData = new ArrayList<>();
        this.mAllDishes = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without params the mode stays 0, the category stays null and the second-level flag stays
        // false.
        if (pageParams != null) {
            mModifyType = pageParams.modifyType;
            mCategoryBean = pageParams.categoryBean;
            mIsSndCategory = pageParams.isSndCategory;
        }
        mVm = obtainViewModel(this, CategoryViewModel.class);
        initToolbar();
        observeData();
        loadData();
        // initViews must run before doEdit, because it restores mAddedList and mDeleteList, and
        // doEdit creates new lists only when they are still null.
        initViews(savedInstanceState);

        switch (mModifyType){
            case Constants.TYPE_ADD:
                doAdd();
                break;
            case Constants.TYPE_EDIT:
                doEdit();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // mData is cast to Serializable; the keys "data", "add" and "delete" must match the reads
        // in initViews.
        outState.putSerializable("data", (Serializable) mData);
        if (mAddedList != null) {
            outState.putSerializable("add", (Serializable) mAddedList);
        }
        if (mDeleteList != null) {
            outState.putSerializable("delete", (Serializable) mDeleteList);
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (savedInstanceState != null) {
            mData = (List<ListGoodsBean>) savedInstanceState.getSerializable("data");
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // The add and delete lists are restored only in edit mode, the only mode that fills
            // them.
            if (mModifyType == Constants.TYPE_EDIT) {
                mAddedList = (List<ListGoodsBean>) savedInstanceState.getSerializable("add");
                mDeleteList = (List<ListGoodsBean>) savedInstanceState.getSerializable("delete");
            }
        }

        // The adapter is built after the restore so it wraps the restored list instead of the one
        // created by the constructor.
        mAdapter = new CategoryDishListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        dataBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataBinding.rv.setItemAnimator(new DefaultItemAnimator());
        dataBinding.rv.setAdapter(mAdapter);

        SpanUtils spanUtils = new SpanUtils();
        // The label is prefixed with an asterisk in order_price_color.
        spanUtils.append("*")
                .setForegroundColor(ContextCompat.getColor(this, R.color.order_price_color))
                .append("分类管理");
        dataBinding.tvLabelCategoryName.setText(spanUtils.create());
    }


    private void observeData() {
        mVm.loading.observe(this, aBoolean -> {
            if (aBoolean != null) {
                if (aBoolean) {
                    showLoading("");
                } else {
                    hideLoading();
                }
            }
        });

        mVm.isContinueSuccess.observe(this, resultMap -> {
            // The button is re-enabled whatever the outcome, because its click handler disabled
            // it.
            dataBinding.tvSaveAndCreate.setEnabled(true);
            if (resultMap != null && (Boolean) resultMap.get("isSuccess")) {
                showToast("保存成功!");
                dataBinding.etCategoryName.setText("");
                // On success the linked dishes move into mAllDishes before mData is cleared, so
                // the next picker call in add mode can still filter them.
                mAllDishes.addAll(mData);
                mData.clear();
                mAdapter.notifyDataSetChanged();
                showEmptyView(true);
            }
        });

        mVm.isSaveOrUpdateSuccess.observe(this, resultMap -> {
            if (resultMap != null) {
                // On failure only the save button is re-enabled, and the form keeps its content
                // for a retry.
                if ((Boolean) resultMap.get("isSuccess")) {
                    showToast("保存成功!");
                    EventBus.getDefault().post(new RefreshCategoryEvent());
                    finish();
                } else {
                    dataBinding.tvSave.setEnabled(true);
                }
            }
        });

        mVm.isDeleteSuccess.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showToast("删除成功!");
                finish();
            }
        });

        // Any dishList emission hides the list view, whatever its content.
        mVm.dishList.observe(this, list -> {
            dataBinding.rv.setVisibility(View.GONE);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) { //添加成功后返回
            if (data != null) {
                // Each returned DishBean is wrapped by ListGoodsBean.build; in edit mode the same
                // object also goes into mAddedList so onItemClick can later drop it from there.
                List<DishBean> dishList = data.getParcelableArrayListExtra(EXTRA_SELECTED_DISHES);
                if (ObjectUtils.checkNonNull(dishList)) {
                    for (DishBean dto : dishList) {
                        ListGoodsBean model = ListGoodsBean.build(dto);
                        mData.add(model);
                        if (mModifyType == Constants.TYPE_EDIT) {
                            mAddedList.add(model);
                        }
                    }
                    showEmptyView(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void showEmptyView(boolean show) {
        if (show) {
            dataBinding.rv.setVisibility(View.GONE);
            dataBinding.tvEmpty.setVisibility(View.VISIBLE);
            dataBinding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            dataBinding.rv.setVisibility(View.VISIBLE);
            dataBinding.tvEmpty.setVisibility(View.GONE);
            dataBinding.ivEmpty.setVisibility(View.GONE);
        }
    }


    @SuppressLint("CheckResult")
    private void doEdit() {
        // The lists may already hold restored content, so they are replaced only when missing.
        if (mDeleteList == null) {
            mDeleteList = new ArrayList<>();
        }
        if (mAddedList == null) {
            mAddedList = new ArrayList<>();
        }

        dataBinding.tvSaveAndCreate.setVisibility(View.GONE);
        UIUtils.setButtonClickableStyle(this,dataBinding.tvSave,true);

        // Without a category there is nothing to edit, so the name field, radio group and save
        // button stay unbound.
        if (mCategoryBean == null) {
            return;
        }

        dataBinding.etCategoryName.setText(mCategoryBean.getName());

        // rbEnable sets status 1 and rbDisable sets status 0; other ids leave the status
        // unchanged.
        dataBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbEnable:
                    mCategoryBean.setStatus(1);
                    break;
                case R.id.rbDisable:
                    mCategoryBean.setStatus(0);
                    break;
                default:
                    break;
            }
        });

        // The name is copied into mCategoryBean on every text change, so the save handler only has
        // to check it for emptiness.
        addDisposable(RxTextView.textChanges(dataBinding.etCategoryName)
                .subscribe(s -> mCategoryBean.setName(StringUtils.emptyIfNull(s))));

        View.OnClickListener listener = v -> goSelectDish();
        dataBinding.tvSaveAndCreate.setVisibility(View.GONE);
        dataBinding.tvSave.setOnClickListener(v -> {
            // UIUtils.isFastClick filters repeated taps, and the button stays disabled until the
            // save observer re-enables it on failure.
            if(!UIUtils.isFastClick()){
                if (TextUtils.isEmpty(mCategoryBean.getName())) {
                    showToast("请输入菜品名称!");
                    return;
                }

                dataBinding.tvSave.setEnabled(false);
                mVm.saveOrUpdateCategory(mCategoryBean, mIsSndCategory);
            }
        });
    }

    private void doAdd() {

        if (mCategoryBean == null) {
            mCategoryBean = new CategoryBean();
        }

        // The radio group's current selection is read once, because the change listener below
        // fires only on later changes; a layout that checks rbEnable by default thus gives status
        // 1.
        for (int i = 0; i < dataBinding.rg.getChildCount(); i++) {
            RadioButton button = (RadioButton) dataBinding.rg.getChildAt(i);
            if (button.isChecked()) {
                switch (button.getId()) {
                    case R.id.rbEnable:
                        mCategoryBean.setStatus(1);
                        break;
                    case R.id.rbDisable:
                        mCategoryBean.setStatus(0);
                        break;
                    default:
                        break;
                }
            }
        }

        dataBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbEnable:
                    mCategoryBean.setStatus(1);
                    break;
                case R.id.rbDisable:
                    mCategoryBean.setStatus(0);
                    break;
                default:
                    break;
            }
        });

        addDisposable(RxTextView.textChanges(dataBinding.etCategoryName)
                .subscribe(s -> mCategoryBean.setName(StringUtils.emptyIfNull(s))));

        View.OnClickListener listener = v -> goSelectDish();
        dataBinding.tvSave.setOnClickListener(v -> {
            if(!UIUtils.isFastClick()){
                if (TextUtils.isEmpty(mCategoryBean.getName())) {
                    showToast("请输入菜品名称!");
                    return;
                }

                dataBinding.tvSave.setEnabled(false);

                mVm.saveOrUpdateCategory(mCategoryBean, mIsSndCategory);
            }
        });
        // Unlike tvSave this handler has no fast-click check; the isContinueSuccess observer
        // re-enables the button.
        dataBinding.tvSaveAndCreate.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mCategoryBean.getName())) {
                showToast("请输入分类名称!");
                return;
            }

            dataBinding.tvSaveAndCreate.setEnabled(false);

            mVm.saveOrUpdateCategory(mCategoryBean, mIsSndCategory);
        });
    }


    private void goSelectDish() {
        // In add mode dishes from earlier saves are passed to filterDishIds, in edit mode the
        // current list. The result is handed to the picker as PageParams(1, list), and the picker
        // is started for a result with REQUEST_CODE.
        addDisposable(mVm.filterDishIds(mModifyType == Constants.TYPE_ADD ? mAllDishes : mData)
                .subscribe(list -> {
                    IPage.PageName selectDish = IPage.PageName.selectDish;
                    selectDish.pageParam = new SelectDishActivity.PageParams(1,list);
                    appStartPageForResult(selectDish,REQUEST_CODE);
                }));
    }

    private void initToolbar() {
        // Only the two edit modes show a delete action; the back action is bound in every mode.
        switch (mModifyType){
            case Constants.TYPE_ADD:
                dataBinding.toolbar.setTitle("添加分类");
                dataBinding.toolbar.hideRightText();
                break;
            case Constants.TYPE_EDIT:
                dataBinding.toolbar.showRightText("删除");
                dataBinding.toolbar.setOnRightClick(view -> showConfirmDialog());
                dataBinding.toolbar.setTitle("编辑分类");
                break;
            case Constants.TYPE_ADD_SND_CATEGORY:
                dataBinding.toolbar.setTitle("添加二级分类");
                dataBinding.toolbar.hideRightText();
                break;
            case Constants.TYPE_EDIT_SND_CATEGORY:
                dataBinding.toolbar.showRightText("删除");
                dataBinding.toolbar.setOnRightClick(view -> showConfirmDialog());
                dataBinding.toolbar.setTitle("编辑二级分类");
                break;
        }
        dataBinding.toolbar.setOnLeftClick(view -> finish());
    }

    private void showConfirmDialog() {
        // Confirming deletes by the category's id, and the isDeleteSuccess observer then closes
        // the screen.
        UIUtils.showConfirmDialog(this,
                R.layout.dialog_common,
                "确定要删除该分类么?",
                mCategoryBean.getName(),
                view -> mVm.deleteCategory(mCategoryBean.getId(), mIsSndCategory));
    }

    /**
     * 删除菜品
     * 从RecyclerView中删除一个移除一个
     */
    @Override
    public void onItemClick(View v, ListGoodsBean item, int position) {
        // In edit mode a dish loaded from the server (remoteFlag) is queued in mDeleteList, while
        // a dish added in this session is simply dropped from mAddedList.
        if (mModifyType == Constants.TYPE_EDIT) {
            if (item.remoteFlag) {
                mDeleteList.add(item);
            } else {
                mAddedList.remove(item);
            }
        }
        mData.remove(item);
        mAdapter.notifyItemRemoved(position);
        // The empty view reappears once the last dish is removed.
        showEmptyView(!ObjectUtils.checkNonNull(mData));
    }

    private void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_modify;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

}
