/*
 * Lists personnel fetched from the server and offers a toolbar shortcut for adding an employee.
 * initViews wires the toolbar and attaches the adapter. onResume requests the list each time the
 * screen becomes visible, so the list is fresh after returning from the add screen. A response is
 * applied only when its ret code is 1, and the adapter then receives either the data list or null.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.adapter.PersonnelManagementAdapter;
import com.telvimex.market.mine.bean.PersonnelManagementPara;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonnelManagementActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    @IwUi(R.id.lvPersonnelManagement)
    ListView lvPersonnelManagement;

    PersonnelManagementAdapter personnelManagementAdapter;

    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        final PersonnelManagementActivity activity = this;
        // The right toolbar button opens AddEmployeeActivity with key_modify_type set to
        // Constants.TYPE_ADD, so that screen receives the add type.
        toolbar.setOnRightClick(v -> {
            final Intent intent = new Intent(activity, AddEmployeeActivity.class);
            intent.putExtra("key_modify_type",Constants.TYPE_ADD);
            activity.startActivity(intent);
        });
        toolbar.setOnLeftClick(v -> activity.finish());

        // The response handler writes into this adapter, so it is created once here and reused for
        // every reload.
        personnelManagementAdapter = new PersonnelManagementAdapter(this);
        lvPersonnelManagement.setAdapter(personnelManagementAdapter);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initData refreshes the list after every return to this
        // screen, including after an employee is added.
        getPersonnelManagementData();
    }

    private void getPersonnelManagementData(){
        showProgress("加载中");

        // The request parameter object is sent without any field set here.
        PersonnelManagementPara para = new PersonnelManagementPara();

        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .getPersonnelManagementData(para))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    // A response with any ret other than 1 leaves the current list unchanged.
                    if (response.getRet() == 1) {

                        // The update is posted to the list view's queue. A null data field is
                        // passed on as null, so the adapter decides how an empty list is shown.
                        lvPersonnelManagement.post(() -> {

                            if(response.getData()==null){
                                personnelManagementAdapter.setmList(null);
                                personnelManagementAdapter.notifyDataSetChanged();
                            }else {
                                personnelManagementAdapter.setmList(response.getData());
                                personnelManagementAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }
}
