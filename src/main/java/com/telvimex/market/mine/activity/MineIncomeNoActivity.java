/*
 * Screen for accounts that are not yet verified. Its one button opens the license and bank info
 * page for a result. When that page returns RESULT_OK, this screen passes RESULT_OK to its own
 * caller and closes. The toolbar and button come from @IwUi-annotated fields that initViews uses
 * after super.initViews.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.CommonTitleView;

/**
 * 我的收入--未认证
 */
public class MineIncomeNoActivity extends BaseActivity {

    /**
     * The request code used for the licenseAndBankInfo launch and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    @IwUi(R.id.toolbar)
    CommonTitleView toolbar;
    @IwUi(R.id.tvSave)
    Button tvSave;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        toolbar.setOnLeftClick(v -> finish());
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the license and bank info page for a result so that onActivityResult can
                // react when verification finishes.
                appStartPageForResult(IPage.PageName.licenseAndBankInfo, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data is ignored. Any other request code or result code keeps this screen
        // open.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK==resultCode){
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_income_no;
    }

}
