/*
 * Lists the phone's paired Bluetooth devices so one can be picked as a printer, and keeps each
 * row's connection label in step with connection events. Each check starts from the view model's
 * permission check, at creation and again on every restart; a granted result flows through
 * initBluetooth, which may first ask the user to switch Bluetooth on, and then showDeviceList
 * fills the shared mData list behind the adapter. Tapping a row registers and connects that device
 * through PrinterManager, and onConnChanged later rewrites the row's label as ConnectEvent
 * messages arrive.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.adapter.BluetoothListAdapter;
import com.telvimex.market.mine.bean.BluetoothDeviceBean;
import com.telvimex.market.mine.bean.ConnectEvent;
import com.telvimex.market.mine.vm.PrinterViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothDeviceListActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    /**
     * Request code that onActivityResult matches to recognise the result of the enable-Bluetooth
     * prompt.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    @IwUi(R.id.rv)
    private RecyclerView mRv;
    @IwUi(R.id.toolbar)
    private CommonTitleView mToolbar;

    private BluetoothListAdapter mAdapter;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Backing list owned by mAdapter; it is changed in place (cleared and refilled), so the
     * adapter must be notified after each change.
     */
    private List<BluetoothDeviceBean> mData = new ArrayList<>();
    private PrinterViewModel mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mVm must already be assigned by initData at this point, or this call throws a
        // NullPointerException.
        mVm.checkBluetoothPermission(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_device_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGoSetting) {
            // Opens the system Bluetooth settings; pairing done there shows up when onRestart
            // re-runs the permission check and reloads the list.
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mVm = obtainViewModel(this, PrinterViewModel.class);
        observeData();
    }

    private void observeData() {
        mVm.isBluetoothPermissionGranted.observe(this, (isbluetoothPerm) -> {
            // The LiveData value is a boxed Boolean, so null is checked before unboxing; a false
            // or null value leaves the list untouched.
            if (isbluetoothPerm != null && isbluetoothPerm) {
                initBluetooth();
            }
        });
        mVm.toast.observe(this, this::showToast);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initRv();
        mToolbar.setOnLeftClick(v -> finish());
        setClickIds(R.id.tvGoSetting);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks on every return to the page, so devices paired or Bluetooth switched on
        // elsewhere are picked up.
        mVm.checkBluetoothPermission(this);
    }

    private void initRv() {
        mAdapter = new BluetoothListAdapter(mData);
        mAdapter.setOnItemClickListener((view, element) -> {
            // Only rows carrying the same label that onConnChanged sets on disconnect start a
            // connection; rows that are connecting or connected ignore taps.
            if (element.getConnState().equals("未连接")){
                // The printer is registered before connectBle is called.
                PrinterManager.getInstance().addBlePrinter(element.getMac(), element.getName());
                PrinterManager.getInstance().connectBle(element.getMac(), element.getName());
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnChanged(ConnectEvent event) {
        // The event carries only an id; the MAC address of its connection manager is what ties it
        // to rows, and an unknown id is ignored.
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(event.id);
        if (deviceConnFactoryManager != null) {
            boolean isNeedUpdate = false;
            for (BluetoothDeviceBean item : mData) {
                // Every row with a matching MAC is updated, not just the first.
                if (item.getMac().equals(deviceConnFactoryManager.getMacAddress())) {
                    switch (event.eventType) {
                        case Constants.CONNECT_EVENT_CONNECTED:
                            item.setConnState("已连接");
                            break;
                        case Constants.CONNECT_EVENT_CONNECTING:
                            item.setConnState("连接中");
                            break;
                        case Constants.CONNECT_EVENT_DISCONNECTED:
                            item.setConnState("未连接");
                            break;
                        default:
                            break;
                    }
                    // Set even for an unrecognised event type, which then triggers a redraw with
                    // unchanged labels.
                    isNeedUpdate = true;
                }
            }
            if (isNeedUpdate) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    private void initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth; only a toast is shown and the
        // list stays empty.
        if (mBluetoothAdapter == null) {
            ToastUtils.showShortToast(this, "该设备不支持蓝牙功能!");
        } else if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The list is loaded later from onActivityResult if the user agrees.
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            showDeviceList();
        }
    }

    @SuppressLint("CheckResult")
    private void showDeviceList() {
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            // Devices are mapped to beans on an io thread; the list is swapped on the main thread
            // so the adapter is never changed off the UI thread, and addDisposable keeps the
            // subscription.
            addDisposable(Observable.fromArray(pairedDevices.toArray(new BluetoothDevice[]{}))
                    .map(BluetoothDeviceBean::build)
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        mData.clear();
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }));

        } else {
            // With no paired devices, any previously shown rows are cleared at once.
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    // Bluetooth was just enabled, so the paired set can now be read.
                    showDeviceList();
                } else {
                    Toast.makeText(this, "蓝牙未启用!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
