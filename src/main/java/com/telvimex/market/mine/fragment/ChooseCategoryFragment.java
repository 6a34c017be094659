/*
 * Shows a bottom-sheet dialog that lists categories, adds new ones through CategoryViewModel, and
 * on save hands the whole list to the host activity, which must implement OnSaveClickListener. The
 * list comes from the arguments set by newInstance, or from the saved state after recreation, and
 * onSaveInstanceState writes it back. Because of this, categories added while the dialog is open
 * survive recreation. A new name from the edit box goes to saveOrUpdateCategory; when the view
 * model reports success with an id, a clone carrying that id is appended and the adapter is
 * refreshed.
 */
package com.telvimex.market.mine.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telvimex.market.R;
import com.telvimex.market.databinding.FragmentChooseCategoryBinding;
import com.telvimex.market.mine.adapter.ChooseCategoryAdapter;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.vm.CategoryViewModel;
import com.telvimex.market.mine.widget.EditCategoryBox;

import java.io.Serializable;
import java.util.List;

public class ChooseCategoryFragment extends DialogFragment {

    private FragmentChooseCategoryBinding mBinding;

    public static final String KEY_CATEGORY_LIST = "key_list";

    private List<CategoryBean> categoryList;
    private FragmentActivity context;

    /**
     * The list is cast to Serializable, so the list passed in must be serializable at runtime or
     * the cast throws ClassCastException.
     */
    public static ChooseCategoryFragment newInstance(List<CategoryBean> categoryList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CATEGORY_LIST, (Serializable) categoryList);
        ChooseCategoryFragment chooseCategoryFragment = new ChooseCategoryFragment();
        chooseCategoryFragment.setArguments(bundle);
        return chooseCategoryFragment;
    }

    private OnSaveClickListener onSaveClickListener;
    private ChooseCategoryAdapter mAdapter;

    public interface OnSaveClickListener{
        void onSave(List<CategoryBean> categoryList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity for this cast, and it must implement
        // OnSaveClickListener, or attaching fails with a RuntimeException.
        this.context = (FragmentActivity) context;
        mVm = ViewModelProviders.of(this).get(CategoryViewModel.class);
        if (context instanceof OnSaveClickListener){
            onSaveClickListener = (OnSaveClickListener) context;
        }else{
            throw new RuntimeException("Activity 必须实现OnSaveClickListener 接口");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, since only the saved state holds the
        // categories added after the dialog opened.
        if (savedInstanceState != null) {
            categoryList = (List<CategoryBean>) savedInstanceState.getSerializable(KEY_CATEGORY_LIST);
        } else if (getArguments() != null) {
            categoryList = (List<CategoryBean>) getArguments().getSerializable(KEY_CATEGORY_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChooseCategoryBinding.inflate(inflater, container, false);
        mBinding.edit.setOnSaveListener(mOnSaveListener);
        mBinding.tvSave.setOnClickListener(v -> {
            if (onSaveClickListener != null){
                onSaveClickListener.onSave(categoryList);
                dismiss();
            }
        });
        initViews();
        observeData();
        return mBinding.getRoot();
    }

    private void initViews() {
        // The adapter is built once and kept, so a recreated view reuses it with the same list.
        if (null == mAdapter){
            mAdapter = new ChooseCategoryAdapter(categoryList);
        }
        mBinding.rv.setAdapter(mAdapter);
        mBinding.ivClose.setOnClickListener((v -> dismiss()));
    }

    private CategoryViewModel mVm;
    private void observeData() {
        // The edit box is re-enabled for any result, even null or a failure; only a success clears
        // the text and appends the category.
        mVm.isSaveOrUpdateSuccess.observe(this, result -> {
            mBinding.edit.setEnabled(true);
            if (result == null){
                return;
            }
            if ((Boolean) result.get("isSuccess")){
                mBinding.edit.clearText();
                String id = (String) result.get("id");
                mSavedCategory.setId(id);
                categoryList.add(mSavedCategory.clone());
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    private CategoryBean mSavedCategory;
    // EditCategoryBox holds its save listener weakly, so this field keeps it alive.
    private final EditCategoryBox.OnSaveListener mOnSaveListener = this::saveCategory;

    /**
     * Disables the edit box until the view model reports back; mSavedCategory holds the bean whose
     * id the observer fills in on success.
     */
    private void saveCategory(String s) {
        mBinding.edit.setEnabled(false);
        mSavedCategory = new CategoryBean();
        mSavedCategory.setName(s);
        mVm.saveOrUpdateCategory(mSavedCategory, false);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_CATEGORY_LIST,(Serializable) categoryList);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Places the dialog at the bottom at full width, without a title, and closes it on a touch
        // outside.
        Dialog dialog = new Dialog(context, R.style.common_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_choose_category);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
