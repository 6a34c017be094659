/*
 * Backs the printer settings screen: it calls a shared PrinterRepository and publishes every
 * result through public LiveData fields that the UI observes. Each repository call posts loading
 * true when it subscribes and false when it ends. Its success callback posts a flag or list only
 * when the response's ret equals 1. getAllPrinters first marks each printer with its live
 * connection state from PrinterManager and posts the combined list, then splits the same response
 * into the getQiantai and getHouchu lists. A permission check, a form check and a lookup by sign
 * run at once, without the repository.
 */
package com.telvimex.market.mine.vm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.mine.bean.PrinterDataBean;
import com.telvimex.market.mine.model.PrinterRepository;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is about subscribe results that are not kept, and no call here keeps the
 * Disposable it returns.
 */
@SuppressLint("CheckResult")
public class PrinterViewModel extends AndroidViewModel {
    /**
     * Posted true when both permissions are already held or once the user grants them; it is never
     * posted false.
     */
    public MutableLiveData<Boolean> isBluetoothPermissionGranted = new MutableLiveData<>();
    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Printer>> salePrinterList = new MutableLiveData<>();
    public MutableLiveData<List<Printer>> cookPrinterList = new MutableLiveData<>();
    public MutableLiveData<List<Printer>> allPrintList = new MutableLiveData<>();
    /**
     * isSaveSuccess and isDeleteSuccess are only ever posted true, so a failed request leaves them
     * unchanged.
     */
    public MutableLiveData<Boolean> isSaveSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleteSuccess = new MutableLiveData<>();
    /**
     * setPrimaryPrinter posts the value it was asked to set, while getPrimaryPrinter can only post
     * true.
     */
    public MutableLiveData<Boolean> isPrimaryDevice = new MutableLiveData<>();
    private PrinterRepository mRepository;

    public PrinterViewModel(@NonNull Application application) {
        super(application);
        // The repository is a singleton, so every instance of this view model shares it.
        mRepository = PrinterRepository.getInstance();
    }

    /**
     * 获取所有的打印机列表
     */
    public void getAllPrinters() {
        // The map step runs before the subscribe callback, so connection states are set and
        // allPrintList is posted before the sale and cook lists.
        mRepository.getAllPrinters().map(result -> {
                    if (result != null && result.getRet() == 1 && result.getData() != null) {
                        List<Printer> printers = new ArrayList<>();
                        // allPrintList keeps the order getQiantai getLanya, getQiantai getWangluo,
                        // getHouchu getLanya, getHouchu getWangluo.
                        if (ObjectUtils.checkNonNull(result.getData().getQiantai())) {
                            if (ObjectUtils.checkNonNull(result.getData().getQiantai().getLanya()))
                                printers.addAll(result.getData().getQiantai().getLanya());
                            if (ObjectUtils.checkNonNull(result.getData().getQiantai().getWangluo()))
                                printers.addAll(result.getData().getQiantai().getWangluo());
                        }
                        if (ObjectUtils.checkNonNull(result.getData().getHouchu())) {
                            if (ObjectUtils.checkNonNull(result.getData().getHouchu().getLanya()))
                                printers.addAll(result.getData().getHouchu().getLanya());
                            if (ObjectUtils.checkNonNull(result.getData().getHouchu().getWangluo()))
                                printers.addAll(result.getData().getHouchu().getWangluo());
                        }
                        if (ObjectUtils.checkNonNull(printers)) {
                            for (Printer printer : printers) {
                                if (printer.getType() == Constants.PRINTER_BLE) {
                                    // Every printer of type PRINTER_BLE reads the same single BLE
                                    // manager, so all of them get the same state.
                                    DeviceConnFactoryManager manager = PrinterManager.getInstance().getBleManager();
                                    if (manager != null && manager.getConnState()) {
                                        printer.setConnState("已连接");
                                        printer.setConnected(true);
                                    } else {
                                        printer.setConnState("未连接");
                                        printer.setConnected(false);
                                    }
                                } else if (printer.getType() == Constants.PRINTER_NET) {
                                    // Network managers are looked up per printer by its sign, so
                                    // each network printer gets its own state; a missing manager
                                    // counts as not connected.
                                    DeviceConnFactoryManager manager = PrinterManager.getInstance().getNetManager(printer.getSign());
                                    if (manager != null && manager.getConnState()) {
                                        printer.setConnState("已连接");
                                        printer.setConnected(true);
                                    } else {
                                        printer.setConnState("未连接");
                                        printer.setConnected(false);
                                    }
                                }
                            }
                            // Posted only when ObjectUtils.checkNonNull accepts the merged list,
                            // so if it does not, the previous value stays.
                            allPrintList.postValue(printers);
                        }
                    }
                    // The response goes on unchanged, so the callback below splits the same data.
                    return result;
                }
        ).doOnSubscribe(disposable -> {
            loading.postValue(true);
        }).doOnTerminate(() -> {
            loading.postValue(false);
        }).subscribe(printerDataBeanBaseResponse -> {
            // A ret other than 1 posts nothing; a ret of 1 with null data posts null to both
            // lists.
            if (printerDataBeanBaseResponse != null && printerDataBeanBaseResponse.getRet() == 1) {
                if (printerDataBeanBaseResponse.getData() != null) {
                    PrinterDataBean.Qiantai qiantai = printerDataBeanBaseResponse.getData().getQiantai();
                    PrinterDataBean.Houchu houchu = printerDataBeanBaseResponse.getData().getHouchu();
                    List<Printer> saleList = new ArrayList<>();
                    List<Printer> cookList = new ArrayList<>();
                    if (qiantai != null) {
                        // Unlike allPrintList, each split list puts the getWangluo entries before
                        // the getLanya ones.
                        if (ObjectUtils.checkNonNull(qiantai.getWangluo())) {
                            saleList.addAll(qiantai.getWangluo());
                        }
                        if (ObjectUtils.checkNonNull(qiantai.getLanya())) {
                            saleList.addAll(qiantai.getLanya());
                        }
                    }
                    if (houchu != null) {
                        if (ObjectUtils.checkNonNull(houchu.getWangluo())) {
                            cookList.addAll(houchu.getWangluo());
                        }
                        if (ObjectUtils.checkNonNull(houchu.getLanya())) {
                            cookList.addAll(houchu.getLanya());
                        }
                    }
                    salePrinterList.postValue(saleList);
                    cookPrinterList.postValue(cookList);
                } else {
                    salePrinterList.postValue(null);
                    cookPrinterList.postValue(null);
                }
            }
        }, throwable -> {
            // Errors are only logged; doOnTerminate still clears loading.
            Log.d("PrintViewModel", throwable.getMessage());
        });
    }

    /**
     * Searches the sale printers first, then the cook printers, and returns the first printer
     * whose sign equals the given one, or null if none match or both lists are empty.
     */
    public Printer getStateChangedPrinter(List<Printer> salePrinters, List<Printer> cookPrinters, String sign) {
        List<Printer> all = new ArrayList<>();
        if (ObjectUtils.checkNonNull(salePrinters)) {
            all.addAll(salePrinters);
        }
        if (ObjectUtils.checkNonNull(cookPrinters)) {
            all.addAll(cookPrinters);
        }
        if (ObjectUtils.checkNonNull(all)) {
            for (Printer printer : all) {
                if (printer.getSign().equals(sign)) return printer;
            }
        }
        return null;
    }

    /**
     * 保存或者更新打印机
     */
    public void saveOrUpdatePrinter(@NonNull Printer printer) {
        // The request runs on whatever scheduler the repository stream uses; postValue can be
        // called from any thread.
        mRepository.saveOrUpdatePrinter(printer).doOnSubscribe(disposable -> {
            loading.postValue(true);
        }).doOnTerminate(() -> {
            loading.postValue(false);
        }).subscribe(baseResponse -> {
            if (baseResponse != null && baseResponse.getRet() == 1) {
                isSaveSuccess.postValue(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("PrintViewModel", throwable.getMessage());
            }
        });
    }

    /**
     * 删除单个打印机设备
     */
    public void deletePrinter(@NonNull String sign) {
        mRepository.deletePrinter(sign).doOnSubscribe(disposable -> {
            loading.postValue(true);
        }).doOnTerminate(() -> {
            loading.postValue(false);
        }).subscribe(baseResponse -> {
            // Success depends only on ret equal to 1; the data part of the response is not read.
            if (baseResponse != null && baseResponse.getRet() == 1) {
                isDeleteSuccess.postValue(true);
            }
        });
    }

    /**
     * 设置主设备
     */
    public void setPrimaryPrinter(boolean isPrimary) {
        mRepository.setPrimaryPrinter(isPrimary).doOnSubscribe(disposable -> {
            loading.postValue(true);
        }).doOnTerminate(() -> {
            loading.postValue(false);
        }).subscribe(baseResponse -> {
            if (baseResponse != null && baseResponse.getRet() == 1) {
                // The posted value is the requested isPrimary, not a value read back from the
                // response.
                isPrimaryDevice.postValue(isPrimary);
            }
        }, throwable -> {
            Log.d("PrintViewModel", throwable.getMessage());
        });
    }

    /**
     * 获取主设备点对象
     */
    public void getPrimaryPrinter() {
        mRepository.getPrimaryPrinter().doOnSubscribe(disposable -> {
            loading.postValue(true);
        }).doOnTerminate(() -> {
            loading.postValue(false);
        }).subscribe(baseResponse -> {
            // This device is primary only when the returned device_id equals
            // AppUtils.getDeviceSerial(); no match posts nothing, so a previous true stays.
            if (baseResponse != null && baseResponse.getRet() == 1 && baseResponse.getData() != null
                    && AppUtils.getDeviceSerial().equals(baseResponse.getData().getDevice_id())) {
                isPrimaryDevice.postValue(true);
            }
        });
    }

    /**
     * 检查蓝牙权限
     */
    public void checkBluetoothPermission(Context context) {
        String[] permission = {
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
        };
        // Both permissions must already be held to skip the request; the listener then reports the
        // user's choice.
        if (!PermissionsUtil.hasPermission(context, permission)) {
            PermissionsUtil.requestPermission(context, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    isBluetoothPermissionGranted.postValue(true);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // On denial only a toast is shown, and isBluetoothPermissionGranted keeps its
                    // last value.
                    ToastUtils.showLongToast(context, "用户拒绝了蓝牙权限");
                }
            }, permission);
        } else {
            isBluetoothPermissionGranted.postValue(true);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, which shows its own toast and
     * returns false. The order is name, rules, paper width, then the sign for network printers
     * only. Example: a PRINTER_NET printer with a name, rules and width set but an empty sign
     * shows the IP prompt and returns false.
     */
    public boolean verifyPrinter(Printer printer) {
        if (TextUtils.isEmpty(printer.getName())) {
            ToastUtils.showToast("请输入打印机名称");
            return false;
        }
        if (!ObjectUtils.checkNonNull(printer.getRules())) {
            ToastUtils.showToast("请勾选一项票据类型");
            return false;
        }
        if (!ObjectUtils.checkNonNull(printer.getPaper_width())) {
            ToastUtils.showToast("请选择每行字符数");
            return false;
        }
        // For network printers the sign holds the IP address, so it must be present and must pass
        // StringUtils.verifyIp; other types skip both checks.
        if (printer.getType() == Constants.PRINTER_NET) {
            if (TextUtils.isEmpty(printer.getSign())) {
                ToastUtils.showToast("请输入打印机IP地址!");
                return false;
            }
            if (!StringUtils.verifyIp(printer.getSign())) {
                ToastUtils.showToast("请输入正确的IP地址!");
                return false;
            }
        }
        return true;
    }
}
