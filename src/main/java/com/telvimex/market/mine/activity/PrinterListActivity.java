/*
 * Shows saved printers in two lists, one for sale and one for cooking. From this screen the user
 * can make this device the primary printing device and can connect, disconnect, edit or delete
 * printers. Each onResume asks the view model for the primary-device state. When that state is
 * true, all printers are requested, and the view model's sale, cook and combined lists feed the
 * two adapters and UserModelManager. ConnectEvent messages arrive on the main thread and update
 * the matching printer's state text and connected flag in place. The adapters are bound to the two
 * lists this activity owns, so updates must change those lists' contents rather than replace the
 * lists.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.databinding.ActivityPrinterManagerBinding;
import com.telvimex.market.mine.adapter.PrinterListAdapter;
import com.telvimex.market.mine.bean.ConnectEvent;
import com.telvimex.market.mine.vm.PrinterViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterListActivity extends BaseActivity<PrinterListActivity.Param, ActivityPrinterManagerBinding>
        implements PrinterListAdapter.OnItemClickListener {

    /**
     * Backing list shared by reference with mSalePrinterAdapter. It is cleared and refilled but
     * never reassigned, which keeps the adapter pointed at current data.
     */
    private List<Printer> mSalePrinterList = new ArrayList<>();
    private List<Printer> mCookPrinterList = new ArrayList<>();

    private PrinterListAdapter mSalePrinterAdapter;
    private PrinterListAdapter mCookPrinterAdapter;

    private PrinterViewModel mVm;

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printer_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, PrinterViewModel.class);
        // The layout starts in the closed state until isPrimaryDevice reports otherwise.
        dataBinding.setIsOpen(false);
        initToolbar();
        // initViews runs before observeData, so both adapters exist before any list observer calls
        // notifyDataSetChanged on them.
        initViews(savedInstanceState);
        observeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        mVm.getPrimaryPrinter();
    }

    private void observeData() {

        mVm.loading.observe(this, status -> {
            if (status != null) {
                if (status) {
                    showLoading("");
                } else {
                    hideLoading();
                }
            }
        });

        mVm.salePrinterList.observe(this, printerList -> {
            // A list that fails checkNonNull hides the recycler, shows the empty group and clears
            // the backing list, so stale rows disappear.
            if (ObjectUtils.checkNonNull(printerList)) {
                dataBinding.rvPrinterForSale.setVisibility(View.VISIBLE);
                dataBinding.groupEmptySale.setVisibility(View.GONE);
                mSalePrinterList.clear();
                mSalePrinterList.addAll(printerList);
                mSalePrinterAdapter.notifyDataSetChanged();
            } else {
                dataBinding.rvPrinterForSale.setVisibility(View.GONE);
                dataBinding.groupEmptySale.setVisibility(View.VISIBLE);
                mSalePrinterList.clear();
                mSalePrinterAdapter.notifyDataSetChanged();
            }
        });

        mVm.cookPrinterList.observe(this, printerList -> {
            if (ObjectUtils.checkNonNull(printerList)) {
                dataBinding.rvPrinterForCook.setVisibility(View.VISIBLE);
                dataBinding.groupEmptyCook.setVisibility(View.GONE);
                mCookPrinterList.clear();
                mCookPrinterList.addAll(printerList);
                mCookPrinterAdapter.notifyDataSetChanged();
            } else {
                dataBinding.rvPrinterForCook.setVisibility(View.GONE);
                dataBinding.groupEmptyCook.setVisibility(View.VISIBLE);
                mCookPrinterList.clear();
                mCookPrinterAdapter.notifyDataSetChanged();
            }
        });
        // Every emission of the combined list is stored as UserModelManager's printer info.
        mVm.allPrintList.observe(this, allPrinterList -> {
            UserModelManager.getInstance().setPrinterInfo(allPrinterList);
        });

        // For example, true loads all printers, turns the switch on and puts the layout in the
        // open state. False only turns the switch off and closes the layout, without a reload.
        mVm.isPrimaryDevice.observe(this, isOpen -> {
            if (isOpen != null) {
                if (isOpen) mVm.getAllPrinters();
                dataBinding.switcher.setChecked(isOpen);
                dataBinding.setIsOpen(isOpen);
            }
        });
        // After any delete result, true or false, the full printer list is requested again.
        mVm.isDeleteSuccess.observe(this, isDelete -> {
            mVm.getAllPrinters();
        });
    }

    private void initToolbar() {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The switch starts off, and its real state is set once isPrimaryDevice emits.
        dataBinding.switcher.setChecked(false);
        dataBinding.switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new position when this listener runs, so the
                // state the user is switching to is passed on.
                showConfirmDialog(dataBinding.switcher.isChecked());
            }
        });
        // The binding handler receives a printer location and opens the modifyPrinter page with a
        // Param built from it. The param is assigned on the shared modifyPrinter constant just
        // before the page starts.
        dataBinding.setHandler(location -> {
            IPage.PageName modifyPrinter = IPage.PageName.modifyPrinter;
            modifyPrinter.pageParam = new AddPrinterActivity.Param(location);
            appStartPage(modifyPrinter);
        });

        // The null checks keep a repeated initViews call from replacing adapters that already hold
        // the shared lists.
        if (mSalePrinterAdapter == null) {
            mSalePrinterAdapter = new PrinterListAdapter(mSalePrinterList);
            mSalePrinterAdapter.setOnItemClickListener(this);
            dataBinding.rvPrinterForSale.setAdapter(mSalePrinterAdapter);
            dataBinding.rvPrinterForSale.setLayoutManager(new LinearLayoutManager(this));
            dataBinding.rvPrinterForSale.setItemAnimator(new DefaultItemAnimator());
        }

        if (mCookPrinterAdapter == null) {
            mCookPrinterAdapter = new PrinterListAdapter(mCookPrinterList);
            mCookPrinterAdapter.setOnItemClickListener(this);
            dataBinding.rvPrinterForCook.setAdapter(mCookPrinterAdapter);
            dataBinding.rvPrinterForCook.setLayoutManager(new LinearLayoutManager(this));
            dataBinding.rvPrinterForCook.setItemAnimator(new DefaultItemAnimator());
        }
    }

    private void showConfirmDialog(boolean isOpen) {
        if (isOpen) {
            // Turning the switch on requires confirmation. Confirming makes this device primary,
            // and the other callback turns the switch back off, so it does not stay on
            // unconfirmed. Turning it off skips the dialog.
            UIUtils.showConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_2dp, null, "如将此设备连接打印机,其他设备将不再接收打印信息!", v -> mVm.setPrimaryPrinter(true),
                    v -> dataBinding.switcher.setChecked(false));
        } else {
            mVm.setPrimaryPrinter(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectChange(ConnectEvent connectEvent) {
        // Connecting and disconnected events both show the not-connected text with the flag set to
        // false. Any other event type is ignored.
        switch (connectEvent.eventType) {
            case Constants.CONNECT_EVENT_CONNECTED:
                updateConnState(connectEvent, "已连接", true);
                break;
            case Constants.CONNECT_EVENT_CONNECTING:
                updateConnState(connectEvent, "未连接", false);
                break;
            case Constants.CONNECT_EVENT_DISCONNECTED:
                updateConnState(connectEvent, "未连接", false);
                break;
        }
    }

    /**
     * 更新某个打印机连接状态
     *
     * @param connectEvent
     */
    private void updateConnState(ConnectEvent connectEvent, String connState, boolean isConnected) {
        DeviceConnFactoryManager manager = PrinterManager.getInstance().getManager(connectEvent.id);
        if (manager != null) {
            // A printer is matched by IP when its manager has one and by MAC address otherwise,
            // and the lookup covers both lists. Events whose id has no manager are ignored.
            String key = TextUtil.isEmpty(manager.getIp()) ? manager.getMacAddress() : manager.getIp();
            Printer printer = mVm.getStateChangedPrinter(mSalePrinterList, mCookPrinterList, key);
            printer.setConnState(connState);
            printer.setConnected(isConnected);
            // Category 1 printers are in the cook list and all others in the sale list, so only
            // the adapter showing the changed printer is refreshed.
            if (printer.getCate() == 1) {
                mCookPrinterAdapter.notifyDataSetChanged();
            } else {
                mSalePrinterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onModify(Printer printer) {
        IPage.PageName modifyPrinter = IPage.PageName.modifyPrinter;
        modifyPrinter.pageParam = new AddPrinterActivity.Param(printer);
        appStartPage(modifyPrinter);
    }

    @Override
    public void onDelete(Printer printer) {
        // The list refresh after a deletion is driven by the isDeleteSuccess observer.
        mVm.deletePrinter(printer.getId());
    }

    @Override
    public void onConnect(Printer printer) {
        // A tap toggles the connection: a connected printer has its port closed, and a
        // disconnected one is connected with its sign and name. BLE printers go through the single
        // BLE manager, and network printers through the manager looked up by sign. Any other type
        // does nothing here.
        if (printer.getType() == Constants.PRINTER_BLE) {
            if (printer.isConnected()) {
                if (PrinterManager.getInstance().getBleManager() != null)
                    PrinterManager.getInstance().getBleManager().closePort();
            } else {
                PrinterManager.getInstance().connectBle(printer.getSign(), printer.getName());
            }
        } else if (printer.getType() == Constants.PRINTER_NET) {
            if (printer.isConnected()) {
                if (PrinterManager.getInstance().getNetManager(printer.getSign()) != null)
                    PrinterManager.getInstance().getNetManager(printer.getSign()).closePort();
            } else {
                PrinterManager.getInstance().connectNet(printer.getSign(), printer.getName());
            }
        }
        // Reloads the primary state and, through it, the printer lists after the toggle. Live
        // connection status is updated separately by onConnectChange.
        loadData();
    }

    /**
     * Implemented by the lambda that initViews passes to dataBinding.setHandler.
     */
    public interface OnClickHandler {
        /**
         * 编辑打印机信息
         *
         * @param location {@link com.telvimex.market.common.config.Constants.PRINTER_LOCATION}
         */
        void goNext(@Constants.PRINTER_LOCATION int location);
    }

    /**
     * Holds no values and only types this page's params.
     */
    static class Param extends IPage.IPageParams {
    }
}
