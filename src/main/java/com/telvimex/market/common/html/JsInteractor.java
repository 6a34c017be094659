/*
 * Object exposed to page JavaScript whose only bridged method closes the hosting activity.
 */
package com.telvimex.market.common.html;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class JsInteractor {
    protected Context mContext;

    public JsInteractor(Context mContext) {
        this.mContext = mContext;
    }

    @JavascriptInterface
    public void closeWebView() {
        // Acts only when built with an AbsWebViewActivity; any other context is ignored.
        if (mContext instanceof AbsWebViewActivity)
            ((Activity) mContext).finish();
    }

}
