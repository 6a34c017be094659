/*
 * Shows a bottom-docked dialog listing CategoryBean unit choices and hands the list back to the
 * host activity on save. The list arrives through newInstance arguments, is restored in onCreate,
 * and is written back in onSaveInstanceState, so it survives recreation. onAttach captures the
 * host both as the context for building the Dialog and as the save listener. onCreateView binds
 * the layout, attaches the adapter and wires the save and close buttons.
 */
package com.telvimex.market.mine.fragment;

import android.app.Dialog;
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
import com.telvimex.market.databinding.FragmentChooseUnitBinding;
import com.telvimex.market.mine.adapter.ChooseUnitAdapter;
import com.telvimex.market.mine.bean.CategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 选择商品 单位
 */
public class ChooseUnitFragment extends DialogFragment {
    /**
     * Bundle key shared by newInstance, onCreate and onSaveInstanceState for the category list.
     */
    public static final String KEY_CATEGORY_LIST = "key_list";
    private FragmentChooseUnitBinding mBinding;
    private List<CategoryBean> categoryList;
    private ChooseUnitAdapter mAdapter;
    /**
     * Host activity saved in onAttach; onCreateDialog needs it, so attaching must come first, as
     * the fragment lifecycle ensures.
     */
    private FragmentActivity context;
    private CategoryBean mSavedCategory;
    private OnSaveUnitClickListener onSaveUnitClickListener;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, otherwise a ClassCastException is thrown here; null passes through.
     */
    public static ChooseUnitFragment newInstance(List<CategoryBean> mList) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY_LIST, (Serializable) mList);
        ChooseUnitFragment fragment = new ChooseUnitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast runs before the listener check, so a host that is not a FragmentActivity throws
        // ClassCastException before the RuntimeException below.
        this.context = (FragmentActivity) context;
        if (!(context instanceof OnSaveUnitClickListener)) {
            throw new RuntimeException("Activity 必须实现OnSaveClickListener 接口");
        } else {
            onSaveUnitClickListener = (OnSaveUnitClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments; with neither, categoryList stays null and the adapter
        // is built with null.
        if (savedInstanceState != null) {
            categoryList = (List<CategoryBean>) savedInstanceState.getSerializable(KEY_CATEGORY_LIST);
        } else {
            if (getArguments() != null) {
                categoryList = (List<CategoryBean>) getArguments().getSerializable(KEY_CATEGORY_LIST);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChooseUnitBinding.inflate(inflater, container, false);
        // Sends back the same list reference the adapter was built with, always with true as the
        // second argument, then closes the dialog.
        mBinding.tvSave.setOnClickListener(view -> {
            if (onSaveUnitClickListener == null) {
                return;
            }
            onSaveUnitClickListener.onSave(categoryList, true);
            dismiss();
        });

        initViews();
        observeData();

        return mBinding.getRoot();
    }

    private void initViews() {
        // The adapter is made once per fragment instance and reused if the view is created again,
        // keeping the same list.
        if (mAdapter == null) {
            mAdapter = new ChooseUnitAdapter(categoryList);
        }
        mBinding.rv.setAdapter(mAdapter);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void observeData() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current list under the same key onCreate reads, so a recreated dialog shows
        // the same entries.
        outState.putSerializable(KEY_CATEGORY_LIST, (Serializable) categoryList);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a plain Dialog styled with common_dialog_style and no title bar, which closes on
        // a touch outside it.
        Dialog dialog = new Dialog(context, R.style.common_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_choose_unit);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // The window is docked to the bottom at full width only when the dialog has one; a null
        // window is skipped.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * Implemented by the host activity; onSave gets the category list and a flag that this class
     * always sets to true.
     */
    public interface OnSaveUnitClickListener {
        void onSave(List<CategoryBean> categoryList, boolean allDaleteVisibility);
    }
}
