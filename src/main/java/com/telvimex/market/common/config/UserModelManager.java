/*
 * Keeps login-scoped data in static fields behind a lazily created singleton: store info, employee
 * info, store config, the current table and a printer list. The store and employee getters read
 * SharedPreferences through SharedPreferencesUtil on each call and update the cached field from
 * it. Table, config and printers are held only in memory here. setCacheUserModel saves a
 * registration result into preferences. clearLoginInfo wipes the saved login data and resets the
 * employee, table and config fields.
 */
package com.telvimex.market.common.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.login.Bean.EmployeeInfoBean;
import com.telvimex.market.login.Bean.RegBean;
import com.telvimex.market.login.Bean.StoreInfoBean;
import com.telvimex.market.mine.bean.Config;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserModelManager {

    /**
     * volatile makes the double-checked locking in getInstance work, so no thread can see a
     * half-built instance.
     */
    private static volatile UserModelManager instance;

    //公共参数
    //店铺信息
    private static StoreInfoBean storeInfoBean;

    //员工信息
    private static EmployeeInfoBean employeeInfoBean;

    private static Config storeConfig;

    //桌位信息
    private static TableInfoBean tableInfoBean;

    private UserModelManager() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, made under the
     * lock, stops two racing threads from each creating one.
     */
    public static UserModelManager getInstance() {
        if (instance == null) {
            synchronized (UserModelManager.class) {
                if (instance == null) {
                    instance = new UserModelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null data is ignored. An empty token is not written, so a token saved earlier is kept.
     * store_id comes from string concatenation, for example id 42 becomes "42". The bean is filled
     * and then saved to preferences.
     */
    public void setCacheUserModel(RegBean data) {
        if (null != data) {
            String token = data.getToken();
            if (!TextUtils.isEmpty(token)) {
                SharedPreferencesUtil.setToken(DDApplication.getInstance(), token);
            }

            storeInfoBean = new StoreInfoBean(data);
            storeInfoBean.setName(data.getName());
            storeInfoBean.setAddress(data.getAddress());
            storeInfoBean.setStore_id(data.getId() + "");
            storeInfoBean.setStatus(data.getStatus());
            SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(), storeInfoBean);
        }
    }

    /**
     * 获取员工信息
     */
    public EmployeeInfoBean getEmployeeInfo() {
        // The saved copy wins. If none is saved, this returns the last cached value, which is null
        // after clearLoginInfo or before any value exists.
        EmployeeInfoBean readData = SharedPreferencesUtil.getEmployeeInfo(DDApplication.getInstance());
        if (readData != null) {
            employeeInfoBean = readData;
        }

        return employeeInfoBean;
    }

    /**
     * 获取店铺信息
     */
    public StoreInfoBean getStoreInfo() {
        // Never returns null. When nothing is saved, an empty StoreInfoBean is created and saved,
        // so later calls read that one back.
        StoreInfoBean readData = SharedPreferencesUtil.getStoreInfo(DDApplication.getInstance());
        if (readData != null) {
            storeInfoBean = readData;
        } else {
            storeInfoBean = new StoreInfoBean();
            SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(), storeInfoBean);
        }

        return storeInfoBean;
    }

    /**
     * The saved preferences are cleared, along with the employee, table and config fields here. Any
     * failure is printed and swallowed.
     */
    public void clearLoginInfo() {
        try {
            SharedPreferencesUtil.clearLoginInfo(DDApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // storeInfoBean and printerList are left as they are; getStoreInfo reloads the store from
        // preferences anyway.
        employeeInfoBean = null;
        tableInfoBean = null;
        storeConfig = null;
    }

    /**
     * Unlike the other fields this one is per instance, but since only one instance exists it acts
     * the same. It starts empty and is never null.
     */
    private List<Printer> printerList = new ArrayList<>();

    /**
     * A list that checkNonNull rejects leaves the current printers unchanged. Otherwise the
     * contents are replaced while the same list object is kept.
     */
    public void setPrinterInfo(List<Printer> printers) {
        if (ObjectUtils.checkNonNull(printers)) {
            printerList.clear();
            printerList.addAll(printers);
        }
    }

    /**
     * Linear scan that returns the first printer whose id equals the argument, or null when none
     * matches.
     */
    public Printer getPrinter(@NonNull String id) {
        if (ObjectUtils.checkNonNull(printerList)) {
            for (Printer printer : printerList) {
                if (printer.getId().equals(id)) {
                    return printer;
                }
            }
        }
        return null;
    }

    public void setTableInfo(TableInfoBean tableInfoBean) {
        if (tableInfoBean != null) {
            // The parameter shadows the static field, hence the class-qualified assignment. Null
            // is ignored, so only clearLoginInfo can reset the table.
            UserModelManager.tableInfoBean = tableInfoBean;
        }
    }

    public TableInfoBean getTableInfo() {
        return tableInfoBean;
    }

    public void setStoreConfig(Config config) {
        if (config != null) {
            storeConfig = config;
        }
    }

    public Config getStoreConfig() {
        return storeConfig;
    }
}
