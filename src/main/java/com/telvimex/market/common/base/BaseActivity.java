/*
 * Base for the app's activities: it restores typed page parameters, builds the screen, wires
 * shared services and tears them down on destroy. onCreate reads the parameters from saved state
 * or the launching intent. It then either wraps the subclass layout or custom view in
 * activity_base and injects annotated fields, or inflates getLayoutId through data binding, and
 * only then calls the initViews and initData hooks. Pages are launched by storing a PageName's
 * parameters under PAGE_PARAM, the same key this class reads back, so parameters travel between
 * subclasses. It also shows a shared loading dialog, collects Rx subscriptions for disposal and
 * finishes itself on a LogonExpires event.
 */
package com.telvimex.market.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telvimex.market.R;
import com.telvimex.market.app.BaseApplication;
import com.telvimex.market.common.annotation.AnnoUtils;
import com.telvimex.market.common.event.LogonExpires;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public abstract class BaseActivity<PageParams extends IPage.IPageParams, DataBinding extends ViewDataBinding> extends SupportActivity
        implements View.OnClickListener, IPage<PageParams> {
    /**
     * Extra and bundle key for the page parameters; launching, saving and restoring all depend on
     * this one key.
     */
    private static final String PAGE_PARAM = "PAGE_PARAM";
    private static final long TOAST_INTERNAL = 2000;
    protected ProgressDialog loadingViewDialog;
    private final String TAG = "BaseActivity";  // 日志 TAG
    public Handler handler;
    /**
     * Collects subscriptions added through addDisposable, which are disposed together in
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    protected RelativeLayout layoutBaseRoot;

    protected PageParams pageParams;

    public DataBinding dataBinding;

    /**
     * Saved state wins over the intent, so after a recreation the parameters come from
     * onSaveInstanceState, not from the original launch; either source can yield null.
     */
    private void initArgs(Bundle bundle) {
        if(bundle != null){
            pageParams = (PageParams) bundle.getSerializable(PAGE_PARAM);
        }else{
            pageParams = (PageParams) getIntent().getSerializableExtra(PAGE_PARAM);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so runnables posted from any thread run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        compositeDisposable = new CompositeDisposable();

        // Parameters are read before any view hook runs, so initViews and initData can already use
        // pageParams.
        initArgs(savedInstanceState);
        if(!useDataBinding()){
            beforeContentView();
            setContentView(R.layout.activity_base);
            initBaseView();
            // Injection must follow initBaseView, since IwUi lookups need the inflated views to be
            // in place.
            AnnoUtils.assemble(this);
        }else{
            // In this branch the activity_base wrapper is skipped, so layoutBaseRoot stays null,
            // no annotated field is injected and getContentView is not consulted.
            dataBinding = DataBindingUtil.setContentView(this,getLayoutId());
        }
        initViews(savedInstanceState);
        initData(savedInstanceState);

        // The check avoids registering twice; registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initBaseView() {
        // A non-null custom view takes precedence, and getLayoutId is then not inflated.
        View customView = getContentView();
        layoutBaseRoot = findViewById(R.id.layout_base_root);
        if (customView == null) {//选择通过注入一个layout来实现
            LayoutInflater.from(this).inflate(getLayoutId(), layoutBaseRoot);
        } else {//选择通过注入自定义view来实现
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutBaseRoot.addView(customView, params);
        }
    }

    protected void beforeContentView(){

    }

    /**
     * 是否使用dataBinding
     * @return
     */
    protected boolean useDataBinding(){
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the current parameters so that initArgs can restore them when the activity is
        // recreated.
        bundle.putSerializable(PAGE_PARAM, pageParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added through addDisposable; in RxJava, anything added to a
        // disposed CompositeDisposable is disposed immediately.
        compositeDisposable.dispose();

        if (loadingViewDialog != null && loadingViewDialog.isShowing()) {
            loadingViewDialog.dismiss();
            loadingViewDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Time of the last accepted touch-down; starting at zero lets the first touch through.
     */
    private long mClickTime = 0;// 重复提交时间点击时间

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 为了避免快速点击导致重复的跳转Activity防抖动
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: touch-downs come at 1000, 1300 and 1600 ms. The one at 1300 is consumed
            // (300 < 500). The one at 1600 passes because only accepted touches update mClickTime,
            // leaving a 600 ms gap since 1000.
            long eventTime = System.currentTimeMillis();
            // 如果两次点击间隔小于500.则只执行前面的
            if (eventTime - mClickTime < 500) {
                // Returning true consumes the event, so no view receives this touch-down.
                return true;
            }
            mClickTime = eventTime;
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the parameters with those of the new intent; they become null when it carries
        // none.
        pageParams = (PageParams) intent.getSerializableExtra(PAGE_PARAM);
    }

    /**
     * Ids with no matching view are skipped; every view that is found reports to onClick, which
     * subclasses override.
     */
    protected void setClickIds(int... ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    protected abstract int getLayoutId();
    protected View getContentView(){
        return null;
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showToast(@StringRes int resId) {
        UIUtils.showToast(resId);
    }

    public int dip2px(double value) {
        return UIUtils.dip2px(value);
    }

    public int px2dip(double value) {
        // Adding 0.5 before truncation rounds to the nearest whole dp for positive values: 45 px
        // at density 2.0 gives 22.5 + 0.5 = 23.
        return (int) (value / getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Returns the ViewModel of the given class scoped to the activity, so callers asking with the
     * same activity share one instance.
     */
    public static <T extends AndroidViewModel> T obtainViewModel(FragmentActivity activity, Class<T> clazz) {
        return ViewModelProviders.of(activity).get(clazz);
    }

    public void showLoading(final String s) {
        final Activity activity = this;
        // Posting lets callers on any thread use this, and show and hide requests run in the order
        // they were made.
        handler.post(() -> {
            if (isValidContext(activity)) {
                // One dialog is created lazily and then reused; later calls only change its
                // message.
                if (loadingViewDialog == null) {
                    loadingViewDialog = new ProgressDialog(activity);
                    loadingViewDialog.setCanceledOnTouchOutside(false);
                }
                loadingViewDialog.setMessage(s);
                loadingViewDialog.show();
            }
        });
    }

    public void showProgress(String s) {
        showLoading(s);
    }

    public void hideProgress() {
        hideLoading();
    }

    protected boolean isValidContext(Activity activity) {
        // True while the activity is neither finishing nor destroyed; the posted dialog work is
        // skipped otherwise.
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public void hideLoading() {
        final Activity activity = this;
        handler.post(() -> {
            if (isValidContext(activity)) {
                if (loadingViewDialog != null && loadingViewDialog.isShowing()) {
                    // The dialog is only dismissed, not cleared, so the next showLoading reuses
                    // it.
                    loadingViewDialog.dismiss();
                }
            }
        });
    }

    protected void addDisposable(Disposable... disposables) {
        // Each added subscription is cancelled when the activity is destroyed.
        compositeDisposable.addAll(disposables);
    }

    @Override
    public Activity getPageActivity() {
        return this;
    }

    @Override
    public void appStartPage(PageName pageName) {
        startPageInner(pageName, false, 0);
    }

    @Override
    public void appStartPageForResult(PageName pageName, int requestCode) {
        startPageInner(pageName, true, requestCode);
    }

    @Override
    public void pageSlideInAnim() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void pageSlideOutAnim() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void startPageInner(PageName pageName, boolean isStartForResult, int requestCode) {
        // Logs the launch route and the parameters serialized to JSON by Gson.
        LogUtils.e(" start page: " + this.getClass().getName() + "->" + pageName.targetPage.getName() + " with args \n" +
                new Gson().toJson(pageName.pageParam));
        Intent intent = new Intent(this, pageName.targetPage);
        // Parameters go under the key that initArgs and onNewIntent read, so a target that extends
        // this class receives them.
        intent.putExtra(PAGE_PARAM, pageName.pageParam);
        // Clearing the PageName stops the same parameters from riding along if that object is used
        // for another launch.
        pageName.pageParam = null;

        if (isStartForResult) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        // Runs after starting the target, so the slide-in transition applies to this launch.
        pageSlideInAnim();
    }

    /**
     * Every instance between onCreate and onDestroy receives this on the main thread, so one event
     * closes all such activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logonExpires(LogonExpires event) {
        LogUtils.d("logonExpires", "logonExpires");
        finish();
    }

    /**
     * 加载图片
     *
     * @param iv  ImageView
     * @param url 图片地址
     */
    protected void loadPic(ImageView iv, String url) {
        // Zero is passed as both the placeholder and the error resource.
        this.loadPic(iv, url, 0);
    }

    protected void loadPic(ImageView iv, String url, int placeHolder) {
        try {
            // Glide is bound to the application rather than this activity, and any exception
            // thrown while starting the load is logged, not rethrown.
            Glide.with(BaseApplication.getInstance())
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeHolder).error(placeHolder))
                    .into(iv);
        } catch (Exception e) {
            LogUtils.e("", e);
        }
    }

    /**
     * Pool of detached child views keyed by a caller-chosen type; recycleView fills it and
     * getTypedView drains it.
     */
    private Map<Integer, List<View>> recycleViews = new HashMap<>();

    protected final void recycleView(ViewGroup viewGroup, int type) {
        if (viewGroup == null) {
            return;
        }

        int len = viewGroup.getChildCount();
        if (len <= 0) {
            return;
        }

        List<View> sameTypeViews = recycleViews.get(type);
        if (sameTypeViews == null) {
            sameTypeViews = new ArrayList<>();
            recycleViews.put(type, sameTypeViews);
        }

        // Walks from the last child down to the first, so children A, B, C are added in the order
        // C, B, A.
        while ((len--) != 0) {
            sameTypeViews.add(viewGroup.getChildAt(len));
        }

        // The children are detached only after they are pooled, so each one can later be added to
        // another parent.
        viewGroup.removeAllViews();
    }

    protected final View getTypedView(int type) {
        View ret = null;

        List<View> sameTypeViews = recycleViews.get(type);
        if (sameTypeViews != null && sameTypeViews.size() > 0) {
            // Takes the head of the list, which after recycling A, B, C is C, the former last
            // child.
            ret = sameTypeViews.remove(0);
        } else {
            // Falls back to genTypedView, which returns null unless a subclass overrides it.
            ret = genTypedView(type);
        }

        return ret;

    }

    protected View genTypedView(int type) {
        return null;
    }

    /**
     * 页面是否在前台
     */
    private boolean inForeground = false;

    @Override
    protected void onStart() {
        super.onStart();
        // inForeground is true between onStart and onStop.
        inForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        inForeground = false;
    }
}
