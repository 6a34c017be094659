/*
 * Single shared entry point to printer connections kept in DeviceConnFactoryManager's static
 * registry: the Bluetooth printer under the fixed id "BLE:", each network printer under its IP. An
 * add method builds an entry only when none exists or the stored one is not connected. The connect
 * methods do the same on an RxJava io thread and then open the port.
 */
package com.telvimex.market.common.printer;

import android.support.annotation.NonNull;

import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.printer.DeviceConnFactoryManager.CONN_METHOD;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class PrinterManager {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PrinterManager sINSTANCE = null;

    private PrinterManager() {

    }

    /**
     * The unlocked check skips the lock once the instance exists; the second check under the class
     * lock stops two racing threads from each creating one.
     */
    public static PrinterManager getInstance() {
        if (sINSTANCE == null) {
            synchronized (PrinterManager.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new PrinterManager();
                }
            }
        }
        return sINSTANCE;
    }

    // 蓝牙打印机统一以 "BLE:" 作为 id 注册
    public DeviceConnFactoryManager getBleManager() {
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers().get("BLE:");
    }

    public DeviceConnFactoryManager getManager(String id) {
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(id);
    }

    /**
     * Every Bluetooth printer maps to the single "BLE:" entry; any other type is looked up by its
     * sign used as the network id.
     */
    public DeviceConnFactoryManager getManager(@NonNull Printer printer) {
        if (printer.getType() == Constants.PRINTER_BLE) {
            return getBleManager();
        }
        return getNetManager(printer.getSign());
    }

    public void connectBle(String mac, String name) {
        Observable
            .create(emitter -> {
                DeviceConnFactoryManager deviceConnFactoryManager = getBleManager();
                if (deviceConnFactoryManager == null || !deviceConnFactoryManager.getConnState()) {
                    new DeviceConnFactoryManager.Build()
                        .setId("BLE:")
                        .setConnMethod(CONN_METHOD.BLUETOOTH)
                        .setMacAddress(mac)
                        .setName(name)
                        .build();
                }
                // Looked up again instead of reusing the local, which is null or stale after a new
                // manager was just built under "BLE:".
                getBleManager().openPort();
            })
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    public void connectNet(String ip, String name) {
        Observable
            .create(emitter -> {
                DeviceConnFactoryManager deviceConnFactoryManager = getNetManager(ip);
                if (deviceConnFactoryManager == null || !deviceConnFactoryManager.getConnState()) {
                    new DeviceConnFactoryManager.Build()
                        .setId(ip)
                        .setConnMethod(CONN_METHOD.WIFI)
                        .setIp(ip)
                        .setPort(Constants.WIFI_DEFAULT_PORT)
                        .setName(name)
                        .build();
                }
                // Re-read by IP for the same reason as in connectBle.
                getNetManager(ip).openPort();
            })
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    /**
     * Only builds the entry and does not open a port; an already connected entry for this IP is
     * left as it is.
     */
    public void addNetPrinter(String ip, String name) {
        DeviceConnFactoryManager deviceConnFactoryManager = getNetManager(ip);
        if (deviceConnFactoryManager == null || !deviceConnFactoryManager.getConnState()) {
            new DeviceConnFactoryManager.Build()
                .setId(ip)
                .setConnMethod(CONN_METHOD.WIFI)
                .setIp(ip)
                .setName(name)
                .build();
        }
    }

    /**
     * A connected Bluetooth entry is closed first so that the single "BLE:" slot can take the new
     * address.
     */
    public void addBlePrinter(String mac, String name) {
        DeviceConnFactoryManager deviceConnFactoryManager = getBleManager();
        if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
            deviceConnFactoryManager.closePort();
        }
        // State is read again after closing, so a new entry is built only if the old one was
        // absent or now reports disconnected.
        if (deviceConnFactoryManager == null || !deviceConnFactoryManager.getConnState()) {
            new DeviceConnFactoryManager.Build()
                .setId("BLE:")
                .setConnMethod(CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .setName(name)
                .build();
        }
    }

    /**
     * Returns false when no Bluetooth entry is registered, before getConnState would be called on
     * null.
     */
    public boolean isBleConnected() {
        return getBleManager() != null && getBleManager().getConnState();
    }

    public DeviceConnFactoryManager getNetManager(String ip) {
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(ip);
    }

}
