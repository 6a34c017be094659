/*
 * Personal tab that shows the store name and phone from UserModelManager and turns each settings
 * row into a launch of its screen. The income row first queries registration status from the
 * server. It stores the code, reason and data in fields, then routes on that code to a
 * not-registered page, a result page or the income page. Account information is opened for a
 * result, and a returned exit-login flag sends the user to login and closes the host activity. A
 * role-module request can reveal the menu rows listed in mMenuMap.
 */
package com.telvimex.market.common.mainframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.login.Bean.StoreInfoBean;
import com.telvimex.market.login.activity.LoginActivity;
import com.telvimex.market.mine.activity.AboutActivity;
import com.telvimex.market.mine.activity.AccountInformationActivity;
import com.telvimex.market.mine.activity.AccountResultActivity;
import com.telvimex.market.mine.activity.ConfigSettingActivity;
import com.telvimex.market.mine.activity.MenuManageActivity;
import com.telvimex.market.mine.activity.MineIncomeActivity;
import com.telvimex.market.mine.activity.MineIncomeNoActivity;
import com.telvimex.market.mine.activity.PrinterListActivity;
import com.telvimex.market.mine.activity.ShopSettingActivity;
import com.telvimex.market.mine.bean.MenuBean;
import com.telvimex.market.mine.bean.QueryRegisterResultBean;
import com.telvimex.market.table.activity.TableManagerActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class PersonalFragment extends BaseFragment {

    @IwUi(R.id.tvBoss)
    TextView tvBoss;
    @IwUi(R.id.tvShopName)
    TextView tvShopName;

    /**
     * Request code used to recognise the account information result in onActivityResult.
     */
    private final int REQUEST_CODE_EXIT_LOGIN = 0;
    /**
     * Value of the EXIT_TYPE extra that asks for logout; onActivityResult reads the extra with
     * default 0, so a missing extra never matches.
     */
    public static final int EXIT_LOGIN = 0x01;
    public static final String EXIT_TYPE = "exitType";
    /**
     * Maps menu ids from the server to the rows they control; renderMenus shows the matching rows
     * and showDefaultMenu hides all of them.
     */
    private HashMap<Integer, View> mMenuMap = new HashMap();
    public static PersonalFragment newInstance() {

        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @IwUi(R.id.rlyMessage)
    RelativeLayout rlyMessage;
    @IwUi(R.id.rlyIncome)
    RelativeLayout rlyIncome;
    @IwUi(R.id.rlyShopAssistant)
    RelativeLayout rlyShopAssistant;
    @IwUi(R.id.rlyTable)
    RelativeLayout rlyTable;
    @IwUi(R.id.rlyMenuManage)
    RelativeLayout rlyMenuManage;
    @IwUi(R.id.rlyPrinter)
    RelativeLayout rlyPrinter;
    @IwUi(R.id.rlyCode)
    RelativeLayout rlyCode;
    @IwUi(R.id.rlyWith)
    RelativeLayout rlyWith;
    @IwUi(R.id.iv)
    ImageView iv;
    @IwUi(R.id.rlyConfig)
    View rlyConfig;

    @Override
    protected void requestData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Every row routes to onClick here, which switches on the view id.
        rlyMessage.setOnClickListener(this);
        rlyIncome.setOnClickListener(this);
        rlyShopAssistant.setOnClickListener(this);
        rlyTable.setOnClickListener(this);
        rlyMenuManage.setOnClickListener(this);
        rlyPrinter.setOnClickListener(this);
        rlyCode.setOnClickListener(this);
        rlyWith.setOnClickListener(this);
        rlyConfig.setOnClickListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each visibility change so edits to store info show when returning; null info
        // leaves the previous text.
        StoreInfoBean info = UserModelManager.getInstance().getStoreInfo();
        if (info != null){
            tvShopName.setText(info.getName());
            tvBoss.setText(info.getPhone());
            iv.setBackground(getResources().getDrawable(R.drawable.ic_boss));

            rlyMenuManage.setVisibility(View.VISIBLE);
            // The later call wins, so the menu row ends hidden whenever store info is present.
            rlyMenuManage.setVisibility(View.GONE);
        }
    }

    private void showDefaultMenu() {
        for (Map.Entry<Integer, View> entry : mMenuMap.entrySet()) {
            entry.getValue().setVisibility(View.GONE);
        }
    }

    private void getMenu() {
        APIService apiService = NetProvider.getInstance().creatApiService();
        // Errors reach an empty onError, so a failed request leaves row visibility as it was.
        NetworkObserver.on(apiService.getRoleModule())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponse<List<MenuBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<MenuBean>> data) {
                        renderMenus(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void renderMenus(List<MenuBean> data) {
        for (MenuBean item : data) {
            // Menu ids with no mapped view are skipped.
            View view = mMenuMap.get(item.getId());
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyMessage:
                // Opened for a result so onActivityResult can react to a logout from that screen.
                ActivityIntentUtil.readyGoForResult(getActivity(), AccountInformationActivity.class,REQUEST_CODE_EXIT_LOGIN);
                break;
            case R.id.rlyIncome:
                // Does not open a screen directly; the target depends on the registration query.
                queryRegisterResult();
                break;
            case R.id.rlyShopAssistant:
                startActivity(new Intent(getActivity(),ShopSettingActivity.class));
                break;
            case R.id.rlyTable:
                if (getActivity() != null) {
                    TableManagerActivity.launchActivity(getActivity());
                }
                break;
            case R.id.rlyMenuManage:
                ActivityIntentUtil.readyGo(getActivity(), MenuManageActivity.class);
                break;
            case R.id.rlyPrinter:
                Intent intent = new Intent(getActivity(), PrinterListActivity.class);
                startActivity(intent);
                break;
            case R.id.rlyCode:
                    // Same target as rlyConfig.
                    ActivityIntentUtil.readyGo(getActivity(), ConfigSettingActivity.class);
                break;
            case R.id.rlyWith:
                ActivityIntentUtil.readyGo(getActivity(), AboutActivity.class);
                break;
            case R.id.rlyConfig:
                    ActivityIntentUtil.readyGo(getActivity(), ConfigSettingActivity.class);
                break;

            default:
                break;
        }
    }

    private QueryRegisterResultBean queryRegisterResultBean;

    private void queryRegisterResult() {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        // Each emitted response goes to updateRegisterResult, which records it and opens the next
        // screen; the progress dialog is hidden on completion.
        NetworkObserver.onNoToast(apiService.queryRegisterResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(result -> {
                    updateRegisterResult(result);
                });
    }

    // -2: query failed, 3: registered, otherwise the error code returned by the server
    private int registerResult = -2;
    private String registerReason = "";

    /**
     * Acts on registerResult: -2 shows a failure toast, -1 opens the not-registered income page, 0
     * and 2 open the account result page with true and false plus the server's reason, and 3 opens
     * the income page with the stored bean; 1 and other codes do nothing.
     */
    private void dealApplyClick() {
        switch (registerResult) {
            case -2:
                showToast("查询失败");
                break;
            case -1:
                if (getActivity() != null) {
                    ActivityIntentUtil.readyGo(getActivity(), MineIncomeNoActivity.class);
                }
                break;
            case 0:
                if (getActivity() != null) {
                    IPage.PageName.accountResult.pageParam = new AccountResultActivity.PageParams(true, registerReason);
                    appStartPage(IPage.PageName.accountResult);
                }
                break;
            case 2:
                if (getActivity() != null) {
                    IPage.PageName.accountResult.pageParam = new AccountResultActivity.PageParams(false, registerReason);
                    appStartPage(IPage.PageName.accountResult);
                }
                break;
            case 3:
                if (getActivity() != null && queryRegisterResultBean != null) {
                    IPage.PageName.mineIncome.pageParam = new MineIncomeActivity.Param(queryRegisterResultBean);
                    appStartPage(IPage.PageName.mineIncome);
                }
                break;
            default:
                break;
        }
    }

    private void updateRegisterResult(BaseResponse<QueryRegisterResultBean> query) {
        // Cleared first so a bean from an earlier query cannot reach the income page.
        queryRegisterResultBean = null;
        if (query != null){
            // ret 1 with data gives 3; ret 1 without data, or ret 0 without an error, keeps
            // registerResult from the previous query; ret 0 with an error takes its code and
            // message, so code 2 later opens the result page with false; any other ret or a null
            // response gives -2.
            if (query.getRet() == 1){
                if (query.getData() != null ){
                    registerResult = 3;
                    queryRegisterResultBean = query.getData();
                }
            }else if (query.getRet() == 0){
                if (query.getError() != null){
                    registerResult = query.getError().getCode();
                    registerReason = query.getError().getMsg();
                    switch(registerResult){
                        case -1:
                            break;
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                    }
                }
            }else {
                registerResult = -2;
            }
        }else {
            registerResult = -2;
        }
        // The decision runs immediately, so each income click ends on the screen for the fresh
        // result.
        dealApplyClick();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must match: the request code, RESULT_OK, and an EXIT_TYPE of EXIT_LOGIN.
        if (requestCode == REQUEST_CODE_EXIT_LOGIN && resultCode == Activity.RESULT_OK
                && data.getIntExtra(EXIT_TYPE,0) == EXIT_LOGIN){
            ActivityIntentUtil.readyGo(getActivity(), LoginActivity.class);
            // Finishes the hosting activity so going back from login does not return here.
            getActivity().finish();
        }
    }
}
