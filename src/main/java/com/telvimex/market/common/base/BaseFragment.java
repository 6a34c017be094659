/*
 * Base for the app's fragments: it supplies a fixed FrameLayout root, places the subclass layout
 * inside it, then hands control to subclass hooks. onCreateView only inflates fragment_base.
 * onViewCreated fills that root either by plain inflation followed by annotation injection or
 * through data binding, then creates the handler and calls initView and requestData in that order.
 * Progress dialogs, toasts and page launches mirror the activity base, and launches store
 * parameters under the same PAGE_PARAM key that the activity base reads.
 */
package com.telvimex.market.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.telvimex.market.R;
import com.telvimex.market.common.annotation.AnnoUtils;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.UIUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<PageParams extends IPage.IPageParams, DataBinding extends ViewDataBinding> extends SupportFragment implements View.OnClickListener,IPage<PageParams> {
    protected FrameLayout mBaseRootView;
    protected ProgressDialog loadingViewDialog;
    public Handler mHandler;
    protected DataBinding dataBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Final so that every subclass shares this root; attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        mBaseRootView = (FrameLayout) inflater.inflate(R.layout.fragment_base, container, false);
        return mBaseRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        if(!useDataBinding()){
            // The subclass layout is inflated into the base root, and injection follows so that
            // IwUi lookups through getView find its views.
            LayoutInflater.from(_mActivity).inflate(getLayoutId(), mBaseRootView);
            AnnoUtils.assemble(this);
        }else{
            // Attaches the bound layout to the base root; annotated fields are not injected in
            // this branch.
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity),getLayoutId(),mBaseRootView,true);
        }

        // Created on the thread running onViewCreated, the main thread, so posted dialog work runs
        // there; showProgress and hideProgress need this step to have run first.
        mHandler = new Handler();
        // initView runs before requestData, so the views exist before any data arrives.
        initView(savedInstanceState);
        requestData();
    }

    /**
     * 是否使用dataBinding
     * @return
     */
    protected boolean useDataBinding(){
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void requestData();

    @Override
    public Activity getPageActivity() {
        return getActivity();
    }

    /**
     * 展示进度条对话框
     *
     * @param s 进度条对话框展示内容
     */
    public void showProgress(final String s) {
        mHandler.post(() -> {
            // getActivity is read again when the post runs, so a fragment detached in the meantime
            // yields null and the dialog is skipped.
            if (isValidContext(getActivity())) {
                if (loadingViewDialog == null) {
                    // Created once and reused while the fragment lives; later calls only update
                    // the message.
                    loadingViewDialog = new ProgressDialog(getActivity());
                    loadingViewDialog.setCanceledOnTouchOutside(false);
                }
                loadingViewDialog.setMessage(s);
                loadingViewDialog.show();
                Log.e("ViewModel", "showLoading: ");
            }
        });
    }

    /**
     * 隐藏加载对话框
     */
    public void hideProgress() {
        mHandler.post(() -> {
            if (isValidContext(getActivity())) {
                if (loadingViewDialog != null && loadingViewDialog.isShowing()) {
                    // The dialog is dismissed but kept, so the next showProgress reuses it.
                    loadingViewDialog.dismiss();
                    Log.e("ViewModel", "hideLoading: ");
                }
            }
        });
    }

    /**
     * activity是否有效
     *
     * @param activity activity
     * @return 布尔变量,有效Activity为true,无效为false
     */
    protected boolean isValidContext(Activity activity) {
        if (activity == null) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices check finishing alone.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * 替换吐司
     *
     * @param strId 提示内容
     */
    @Override
    public void showToast(int strId) {
        UIUtils.showToast(strId);
    }

    /**
     * 替换吐司
     *
     * @param str 提示内容
     */
    @Override
    public void showToast(String str) {
        UIUtils.showToast(str);
    }

    @Override
    public void appStartPage(PageName pageName) {
        // Nothing is launched once the host activity is destroyed.
        if (getActivity().isDestroyed()) {
            return;
        }
        startPageInner(pageName, false, 0);
    }

    @Override
    public void appStartPageForResult(PageName pageName, int requestCode) {
        if (getActivity().isDestroyed()) {
            return;
        }
        startPageInner(pageName, true, requestCode);
    }

    private void startPageInner(PageName pageName, boolean isStartForResult, int requestCode) {
        LogUtils.e(" start page: " + this.getClass().getName() + "->" + pageName.targetPage.getName() + " with args \n" +
                new Gson().toJson(pageName.pageParam));
        Intent intent = new Intent(getActivity(), pageName.targetPage);
        // This literal key equals the activity base's PAGE_PARAM constant, so a target extending
        // that class reads these parameters.
        intent.putExtra("PAGE_PARAM", pageName.pageParam);
        // Cleared so the PageName does not carry the same parameters to a later launch.
        pageName.pageParam = null;

        if (isStartForResult) {
            // Launched through the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        pageSlideInAnim();
    }

    @Override
    public void pageSlideInAnim() {
        if (getActivity().isDestroyed()) {
            return;
        }
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void pageSlideOutAnim() {
        if (getActivity().isDestroyed()) {
            return;
        }
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public int dip2px(double value) {
        return UIUtils.dip2px(value);
    }

    public int px2dip(double value) {
        // Uses the system display density rather than the host activity's resources; adding 0.5
        // rounds to the nearest dp for positive values.
        return (int) (value / android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
