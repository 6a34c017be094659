/*
 * Hosts a camera barcode scanner for reading a table code, handing all scanning to a
 * CaptureManager bound to the layout's DecoratedBarcodeView. initViews creates the manager,
 * configures it from the launching intent and saved state, and starts decoding. Each later
 * lifecycle, state-saving, permission and key callback is forwarded to it, so the camera opens,
 * pauses and releases together with the activity.
 */
package com.telvimex.market.table.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.CommonTitleView;

public class ScanTableCodeActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    private final String TAG = "ScanCodeActivity";
    private DecoratedBarcodeView mBarcodeView;
    private CaptureManager mCaptureManager;
    @Override
    protected void beforeContentView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_table_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CommonTitleView titleView = (CommonTitleView)findViewById(R.id.title);
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_view);
        // Created here and used by every later lifecycle callback, so initViews must run before
        // onResume, onPause or onDestroy reach it.
        mCaptureManager = new CaptureManager(this, mBarcodeView);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Begins a single decode; the manager handles the result once a code is read.
        mCaptureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the manager can react to the answer to the camera permission it asks for.
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Keys the barcode view consumes stop here; all others fall through to default handling,
        // such as back.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
