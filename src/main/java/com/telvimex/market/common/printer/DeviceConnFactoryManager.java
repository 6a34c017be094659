/*
 * Keeps a static map of printer ports. Build collects settings and build() stores a new manager
 * under its id; callers later fetch it from that map to connect, write and close. openPort and
 * sendData lock the manager, so a write waits for a connect in progress, while closePort takes no
 * lock. Each attempt posts CONNECTING, then CONNECTED or DISCONNECTED, through the default
 * EventBus.
 */
package com.telvimex.market.common.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.mine.bean.ConnectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One printer port, Bluetooth (SPP) or network (raw TCP). Every manager built is registered under
 * its id ("BLE:" for the Bluetooth printer, the IP for network printers). Connection changes are
 * posted as {@link ConnectEvent}s carrying that id.
 */
public class DeviceConnFactoryManager {
    private static final String TAG = "DeviceConnFactoryManager";
    /**
     * Service UUID handed to createRfcommSocketToServiceRecord for the Bluetooth link.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Used only for the TCP connect; the Bluetooth connect blocks until it succeeds or fails.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    /**
     * Shared by all callers; keys must not be null, since ConcurrentHashMap rejects them.
     */
    private static final Map<String, DeviceConnFactoryManager> sManagers = new ConcurrentHashMap<>();

    public enum CONN_METHOD {
        BLUETOOTH, WIFI
    }

    private final String id;
    private final CONN_METHOD connMethod;
    private final String macAddress;
    private final String ip;
    private final int port;
    private final String name;

    /**
     * These are volatile so that a closePort from another thread is seen by the locked methods
     * without taking the lock.
     */
    private volatile boolean connState;
    private volatile BluetoothSocket mBluetoothSocket;
    private volatile Socket mSocket;
    private volatile OutputStream mOutputStream;

    private DeviceConnFactoryManager(Build build) {
        id = build.id;
        connMethod = build.connMethod;
        macAddress = build.macAddress;
        ip = build.ip;
        port = build.port;
        name = build.name;
    }

    public static Map<String, DeviceConnFactoryManager> getDeviceConnFactoryManagers() {
        return sManagers;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public boolean getConnState() {
        return connState;
    }

    /**
     * Connects, blocking; call it off the main thread.
     */
    public synchronized void openPort() {
        // Already connected: returns at once and posts no event.
        if (connState) {
            return;
        }
        post(Constants.CONNECT_EVENT_CONNECTING);
        try {
            if (connMethod == CONN_METHOD.BLUETOOTH) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    throw new IOException("no bluetooth adapter");
                }
                // An ongoing discovery slows the RFCOMM connect, so it is stopped first.
                adapter.cancelDiscovery();
                // A malformed address throws IllegalArgumentException here, handled by the catch
                // below.
                BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                mBluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                mBluetoothSocket.connect();
                mOutputStream = mBluetoothSocket.getOutputStream();
            } else {
                mSocket = new Socket();
                mSocket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                mOutputStream = mSocket.getOutputStream();
            }
            connState = true;
            if (mOutputStream == null) {
                closePort();
                return;
            }
            post(Constants.CONNECT_EVENT_CONNECTED);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            closePort();
        }
    }

    /**
     * Not synchronized, so it also aborts a connect in progress.
     */
    public void closePort() {
        // Runs even if nothing is open, and posts DISCONNECTED on every call, including repeated
        // ones.
        close(mOutputStream);
        close(mBluetoothSocket);
        close(mSocket);
        mOutputStream = null;
        mBluetoothSocket = null;
        mSocket = null;
        connState = false;
        post(Constants.CONNECT_EVENT_DISCONNECTED);
    }

    /**
     * Writes bytes to the open port; a failed write closes it. Call it off the main thread.
     */
    public synchronized boolean sendData(byte[] data) {
        // Local copy of the volatile stream: a concurrent closePort cannot null it between the
        // check and the write, and writing to a closed stream throws IOException instead.
        OutputStream out = mOutputStream;
        if (!connState || out == null) {
            return false;
        }
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, e);
            // A failed write leaves the port closed with DISCONNECTED posted; the caller must call
            // openPort again before sending.
            closePort();
            return false;
        }
    }

    private void post(int eventType) {
        EventBus.getDefault().post(new ConnectEvent(id, eventType));
    }

    /**
     * Close errors are swallowed so the remaining resources still get closed.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static class Build {
        private String id;
        private CONN_METHOD connMethod;
        private String macAddress;
        private String ip;
        /**
         * Network port unless setPort overrides it; unused for Bluetooth.
         */
        private int port = Constants.WIFI_DEFAULT_PORT;
        private String name;

        public Build setId(String id) {
            this.id = id;
            return this;
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public Build setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Registers the new manager under its id, in place of any earlier one.
         */
        public void build() {
            // Returns nothing; the manager is reached only through
            // getDeviceConnFactoryManagers().get(id).
            sManagers.put(id, new DeviceConnFactoryManager(this));
        }
    }
}
