/*
 * Main screen that hosts three root fragments switched by a bottom bar, and that also starts
 * printer auto-connect and an app update check. In onCreate the printer view model is observed
 * first and then asked for the primary printer. A true primary-device answer loads all printers,
 * and that list is stored in UserModelManager, with each unconnected Bluetooth or network printer
 * connected through PrinterManager. The "tabPos" intent extra picks the shown tab both on creation
 * and in onNewIntent. receivePushOrder and jumpToOrderManager reach into the home and order
 * fragments held in mFragments by index.
 */
package com.telvimex.market.common.mainframe;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.app.AppUpdateController;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.widget.BottomBar;
import com.telvimex.market.common.widget.BottomBarTab;
import com.telvimex.market.mine.vm.PrinterViewModel;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MainActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    /**
     * Time of the last back press that showed the exit toast; it stays 0 until then, so the first
     * press always shows the toast.
     */
    private long lastPressTime;
    private PrinterViewModel mVm;

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    /**
     * Indexed by the tab constants; initViews fills slots FIRST to THIRD in the same order the
     * bottom bar tabs are added, because tab positions are used directly as indexes.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private BottomBar mBottomBar;
    private AppUpdateController appUpdateController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, PrinterViewModel.class);
        // Observers are attached before getPrimaryPrinter runs, so the primary check, printer list
        // and connect steps are all wired before the first request.
        observeData();
        mVm.getPrimaryPrinter();
        appUpdateController = new AppUpdateController(this);
        appUpdateController.checkUpdate();
    }

    private void observeData(){
        mVm.loading.observe(this, isVisiable -> {
            if (isVisiable == null){
                return;
            }

            if (isVisiable){
                showLoading("");
            }else {
                hideLoading();
            }
        });

        // Only a non-null true answer loads the full printer list; false or null does nothing
        // further.
        mVm.isPrimaryDevice.observe(this, data -> {
            if (data != null && data){
                mVm.getAllPrinters();
            }
        });

        mVm.allPrintList.observe(this, data -> {
            UserModelManager.getInstance().setPrinterInfo(data);
            // Printers already connected are skipped, and printers whose type matches neither
            // constant are not connected.
            for(int i = 0; i < data.size() ; i ++ ){
                Printer item = data.get(i);
                // type 0: bluetooth printer, type 1: network printer
                if (item.getType() == Constants.PRINTER_BLE){
                    if (item.isConnected()){
                        continue;
                    }else {
                        PrinterManager.getInstance().connectBle(item.getSign(),item.getName());
                    }
                }else if (item.getType() == Constants.PRINTER_NET){
                    if (item.isConnected()){
                        continue;
                    }else {
                        PrinterManager.getInstance().connectNet(item.getSign(),item.getName());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the update controller created in onCreate.
        appUpdateController.release();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        // No HomeFragment in the fragment manager means a fresh start, so all three fragments are
        // created and loaded with FIRST shown; after recreation the restored instances are looked
        // up instead, so no duplicates are added.
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = OrderManagerFragment.newInstance();
            mFragments[THIRD] = PersonalFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {

            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(OrderManagerFragment.class);
            mFragments[THIRD] = findFragment(PersonalFragment.class);
        }
        initView();
    }

    private void initView() {
        mBottomBar = findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.ic_menu_home_select, R.drawable.ic_menu_home, "首页"))
                .addItem(new BottomBarTab(this, R.drawable.ic_menu_order_select, R.drawable.ic_menu_order, "订单"))
                .addItem(new BottomBarTab(this, R.drawable.ic_menu_personal_select, R.drawable.ic_menu_personal, "我的"));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position, int prePosition) {
                // position and prePosition index mFragments directly, so tab order must match the
                // slots.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        if (getIntent() != null) {
            // A missing extra defaults to FIRST, the home tab.
            int tabPos = getIntent().getIntExtra("tabPos", FIRST);
            jumpToTargetTab(tabPos);
        }
    }

    private void jumpToTargetTab(int pos) {
        // Any exception from setCurrentItem is printed and not rethrown.
        try {
            if (mBottomBar != null) {
                mBottomBar.setCurrentItem(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int tabPos = intent.getIntExtra("tabPos", FIRST);
            jumpToTargetTab(tabPos);
        }
    }

    public void receivePushOrder() {
        // Marks the order tab in the bottom bar, then the home tip and the order manager's inner
        // tab 1; the casts rely on slot FIRST holding HomeFragment and SECOND holding
        // OrderManagerFragment.
        setOrderShowRedSpot(true);
        if (mFragments != null) {
            HomeFragment homeFragment = (HomeFragment) mFragments[FIRST];
            homeFragment.showNewOrderTip();

            OrderManagerFragment orderManagerFragment = (OrderManagerFragment) mFragments[SECOND];
            orderManagerFragment.showRedSpot(1, true);
        }

    }

    public void setOrderShowRedSpot(boolean showRedSpot) {
        try {
            BottomBarTab tab = mBottomBar.getItem(SECOND);
            if (tab != null) {
                tab.setShowRedSpot(showRedSpot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jumpToOrderManager() {
        try {
            // Shows the order tab first, then moves its pager to inner page 1.
            mBottomBar.setCurrentItem(SECOND);
            OrderManagerFragment orderManagerFragment = (OrderManagerFragment) mFragments[SECOND];
            orderManagerFragment.setSelectTab(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit: a press at 10000 stores the time, one at 11500 (1500 ms
        // later) exits, while one at 12500 (2500 ms later) shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastPressTime < 2000) {
            super.onBackPressedSupport();
        } else {
            showToast("再按一次退出应用");
            lastPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    public static void lauuchActivity(Activity activity, int tabPosition) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            // Read back by initView when a new instance is created, or by onNewIntent when an
            // existing one receives the intent.
            intent.putExtra("tabPos", tabPosition);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
