/*
 * Shows the about page: a version label, a back button that closes the page, and two links. The
 * links open the privacy statement and the user agreement in AbsWebViewActivity, each passing a
 * page address and a toolbar title.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.html.AbsWebViewActivity;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<IPage.IPageParams, ActivityAboutBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
    @Override
    protected boolean useDataBinding() {
        return true;
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version label is a fixed string filled into the template, not read from the
        // installed package.
        dataBinding.tvVersion.setText(String.format("版本号%s", "1.5.3"));
        dataBinding.toolbar.setOnLeftClick(v -> AboutActivity.this.finish());
        dataBinding.privacy.setOnClickListener(v -> goPrivacy());
        dataBinding.protocol.setOnClickListener(v -> goProtocol());

    }

    /**
     * 隐私政策
     */
    private void goPrivacy() {
        // The address and title go to AbsWebViewActivity in a Bundle under the keys url and title;
        // goProtocol does the same for its own page.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.shop-portal.example:8031/");
        bundle.putString("title", "隐私声明");
        ActivityIntentUtil.readyGo(this, AbsWebViewActivity.class, bundle);
    }

    /**
     * 用户协议
     */
    private void goProtocol() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.shop-portal.example:8031/user_protocol.html");
        bundle.putString("title", "用户协议");
        ActivityIntentUtil.readyGo(this, AbsWebViewActivity.class, bundle);
    }
}
