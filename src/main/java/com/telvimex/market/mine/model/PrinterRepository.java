/*
 * Provides the printer network calls as one process-wide instance that holds a single APIService.
 * Each method builds its request parameters, wraps the service call with NetworkObserver.on, and
 * returns the Observable unsubscribed, so nothing is sent until the caller subscribes. The
 * store-scoped calls read the store id from UserModelManager at call time, so store info must
 * already be loaded.
 */
package com.telvimex.market.mine.model;

import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.mine.bean.PrimaryPrinterBean;
import com.telvimex.market.mine.bean.PrinterDataBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PrinterRepository {
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed instance
     * published by another thread.
     */
    private static volatile PrinterRepository sInstance;
    private APIService mRemote;

    private PrinterRepository() {
        mRemote = NetProvider.getInstance().creatApiService();
    }

    public static PrinterRepository getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check stops two threads that both passed the first from creating two instances.
        if (sInstance == null) {
            synchronized (PrinterRepository.class) {
                if (sInstance == null) {
                    sInstance = new PrinterRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存打印机信息
     */
    public Observable<BaseResponse<Object>> saveOrUpdatePrinter(final Printer printer){
        APIService.SavePrinterParam param = APIService.SavePrinterParam.build(printer);
        return NetworkObserver.on(mRemote.saveOrUpdatePrinterData(param));
    }

    /**
     * 删除打印机
     */
    public Observable<BaseResponse<Object>> deletePrinter(String printerId){
        Map<String, Object> param = new HashMap<>();
        // The only parameter sent is the printer id, under the key "id".
        param.put("id", printerId);

        return NetworkObserver.on(mRemote.deletePrinter(param));
    }

    /**
     * 获取所有打印机
     */
    public Observable<BaseResponse<PrinterDataBean>> getAllPrinters(){
        Map<String, Object> param = new HashMap<>();
        // getStoreInfo() is used without a null check, so it must return a value when this is
        // called.
        param.put("store_id", UserModelManager.getInstance().getStoreInfo().getStore_id());

        return NetworkObserver.on(mRemote.getAllPrinters(param));
    }

    /**
     * 设置主打印机
     */
    public Observable<BaseResponse<Object>> setPrimaryPrinter(boolean selected){
        APIService.SetPrimaryParam param = new APIService.SetPrimaryParam();
        // The device serial and store id together select which device's primary setting changes.
        param.device_id = AppUtils.getDeviceSerial();
        param.store_id = UserModelManager.getInstance().getStoreInfo().getStore_id();
        // The flag is inverted for the request: selected true sends is_del 0, false sends is_del
        // 1.
        param.is_del   = selected ? 0 : 1;

        return NetworkObserver.on(mRemote.setPrimaryPrinter(param));
    }

    /**
     * 获取主打印机数据
     */
    public Observable<BaseResponse<PrimaryPrinterBean>> getPrimaryPrinter(){
        Map<String, Object> param = new HashMap<>();
        param.put("store_id", UserModelManager.getInstance().getStoreInfo().getStore_id());

        return NetworkObserver.on(mRemote.getPrimaryPrinter(param));
    }
}
