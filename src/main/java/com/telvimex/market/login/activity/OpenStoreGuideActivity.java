/*
 * Shows a guide screen where both the confirm button and the back key open the main screen with
 * MainActivity.FIRST and close this screen. Going back therefore never returns to the page that
 * opened it.
 */
package com.telvimex.market.login.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.databinding.ActivityOpenStoreGuideBinding;

public class OpenStoreGuideActivity extends BaseActivity<IPage.IPageParams, ActivityOpenStoreGuideBinding>{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_store_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        dataBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goMain();
            }
        });
    }

    /**
     * Finishing here keeps this guide out of the back stack once the main screen is open.
     */
    private void goMain() {
        MainActivity.lauuchActivity(this,MainActivity.FIRST);
        finish();
    }

    /**
     * Back behaves like the confirm button instead of returning to the earlier screen.
     */
    @Override
    public void onBackPressedSupport() {
        goMain();
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
