/*
 * Describes a Bluetooth device by MAC address, name and a connection-state label. The static build
 * method fills these from an Android BluetoothDevice and from the single BLE manager held by
 * PrinterManager.
 */
package com.telvimex.market.mine.bean;

import android.bluetooth.BluetoothDevice;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;

public class BluetoothDeviceBean extends BaseBean {
    private String mac;

    private String name;

    private String connState;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConnState() {
        return connState;
    }

    public void setConnState(String connState) {
        this.connState = connState;
    }

    /**
     * The label is 已连接 (connected) only when three things hold: PrinterManager has a BLE manager,
     * that manager's MAC equals this device's address, and its getConnState() is true. Every other
     * case gives 未连接 (not connected). For example, a second paired device never shows as connected
     * while the manager is bound to a different MAC.
     */
    public static BluetoothDeviceBean build(BluetoothDevice device) {
        BluetoothDeviceBean bean = new BluetoothDeviceBean();
        bean.setMac(device.getAddress());
        bean.setName(device.getName());
        // Only this one manager is consulted, so at most one device at a time can be labelled
        // connected.
        DeviceConnFactoryManager manager = PrinterManager.getInstance().getBleManager();
        if (manager == null) {
            bean.setConnState("未连接");
        } else {
            if (manager.getMacAddress().equals(device.getAddress())) {
                if (!manager.getConnState()) {
                    bean.setConnState("未连接");
                } else {
                    bean.setConnState("已连接");
                }
            } else {
                bean.setConnState("未连接");
            }
        }
        return bean;
    }
}
