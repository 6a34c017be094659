/*
 * Menu management hub that, on each resume, fetches summary counts and writes the category,
 * product and charge counts into three text views. All four rows are routed to onClick. Only the
 * all-cuisine row has an action there, which opens MenuCuisineActivity.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.databinding.ActivityMuneManageBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MenuManageActivity extends BaseActivity<IPage.IPageParams, ActivityMuneManageBinding> {


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dataBinding.ivLfte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The four rows share this activity's onClick, which decides by view id.
        dataBinding.allCuisine.setOnClickListener(this);
        dataBinding.llyClassifyManage.setOnClickListener(this);
        dataBinding.llyCuisineManage.setOnClickListener(this);
        dataBinding.llyCharge.setOnClickListener(this);
    }


    private void getMenuAdmin() {
        // The progress indicator is shown before the request and hidden in doOnComplete, when the
        // response stream completes.
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getMenuAdmin())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(responseModel -> {
                    // Counts are updated only when ret is 1 and data is present; otherwise the
                    // previous text stays.
                    if (responseModel.getRet() == 1) {
                        if (responseModel.getData() != null) {
                            dataBinding.tvClassifyManage.setText(responseModel.getData().getClass_count());
                            dataBinding.tvCuisineManage.setText(responseModel.getData().getProduct_count());
                            dataBinding.tvCharge.setText(responseModel.getData().getCharg_count());
                        }
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the counts current after the user returns from a
        // sub-screen.
        getMenuAdmin();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only allCuisine is handled; taps on the other three rows reach this method but start
        // nothing here.
        if (view.getId()==R.id.allCuisine){
            ActivityIntentUtil.readyGo(this,MenuCuisineActivity.class);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mune_manage;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
