/*
 * Activity that shows the URL from its intent extras in a WebView, with a thin progress bar and a
 * title bar shown only when a title is passed. The WebViewClient records the first page that
 * starts loading and the last page that finished, and backByUrl uses them to choose between
 * WebView history and closing with RESULT_OK. Pages can call closeWebView on the object registered
 * as "lsez", and download links are handed to another app through an ACTION_VIEW intent.
 */
package com.telvimex.market.common.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.utils.DeviceInfoUtil;
import com.telvimex.market.common.widget.CommonTitleView;

public class AbsWebViewActivity extends BaseActivity {
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty title leaves the toolbar hidden below.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        mWebView.loadUrl(url);
        // Exposes JsInteractor to page scripts under the name lsez, so a page can call
        // lsez.closeWebView().
        mWebView.addJavascriptInterface(new JsInteractor(this), "lsez");
        mWebView.setWebChromeClient(new InnerWebViewChromeClient());
        mWebView.setWebViewClient(new InnerWebViewClient());

        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        WebSettings set = mWebView.getSettings();
        set.setJavaScriptEnabled(true);
        // 阻塞从网络加载图片
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an HTTPS page load HTTP subresources; the mode setting exists only from API 21.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every load bypasses the HTTP cache.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 当加载的网页需要重新计算加载进的大小时使用；
        set.setUseWideViewPort(true);
        // 将图片调整到适合webview的大小
        set.setLoadWithOverviewMode(true);
        // 是否允许缩放
        set.setSupportZoom(false);
        // 启用DOM存储
        set.setDomStorageEnabled(true);
        // 支持文件流操作
        set.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否开启手势缩放功能
        set.setBuiltInZoomControls(false);

        // Appends the app marker and version name to the default agent, so the pages served can
        // identify the app and its version.
        set.setUserAgentString(set.getUserAgentString() + " lsez/" + DeviceInfoUtil.getVersionName());

        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 8 px high, placed at the top-left corner.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 8, 0, 0);
        progressbar.setLayoutParams(lp);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        llProgressbar.addView(progressbar);
        // The back arrow closes the screen; it is set again below when a title is present.
        toolbar.setOnLeftClick(view -> finish());

        if (!TextUtils.isEmpty(title)) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(title);
            toolbar.setOnLeftClick(view -> finish());
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores one cookie string for url in the shared WebView cookie store and flushes it; it has
     * to run before the page requests that url for the cookie to be sent.
     */
    public void synCookies(Context context, String url, String value) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, value);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Clears every WebView cookie for all sites in this process.
     */
    public static void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Example: the first page is A and the user moved to B, so mCurrentPage B differs from A and
     * the WebView steps back to A; at A the next press finishes. If no page has started or
     * finished yet, the screen closes at once.
     */
    protected void backByUrl() {
        if (TextUtils.isEmpty(mFirstPage) ||
                mFirstPage.equals(mCurrentPage) ||
                TextUtils.isEmpty(mCurrentPage)) {
            backLogic();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                backLogic();
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void backLogic() {
        setResult(RESULT_OK);
        finish();
    }

    @IwUi(R.id.baseweb_webview)
    protected WebView mWebView;
    @IwUi(R.id.llPbWrapper)
    LinearLayout llProgressbar;
    private ProgressBar progressbar;
    private String url;
    private String title;
    /**
     * Set once by onPageStarted, guarded by isFirstVisit.
     */
    private String mFirstPage;// 记录网页加载初始页面
    /**
     * URL of the most recently finished page.
     */
    private String mCurrentPage;
    private boolean isFirstVisit = true;
    @IwUi(R.id.toolbar)
    CommonTitleView toolbar;

    /**
     * WebViewClient
     */
    private class InnerWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only the first load started in this activity is kept; later navigations leave
            // mFirstPage alone.
            if (isFirstVisit) {
                mFirstPage = url;
                isFirstVisit = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mCurrentPage = url;
        }

    }

    class InnerWebViewChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new navigation brings
            // it back.
            if (100 == newProgress) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Runs after the base handling; backByUrl then chooses between WebView history and
        // finishing.
        backByUrl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baseweb;
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Any download link is opened with ACTION_VIEW, leaving the file to another app; the
            // user agent, size and MIME type are not used.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
