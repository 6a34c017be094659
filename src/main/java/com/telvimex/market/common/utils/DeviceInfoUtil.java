/*
 * Reads this app's version name from the package manager, using the application instance.
 */
package com.telvimex.market.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telvimex.market.app.BaseApplication;

public class DeviceInfoUtil {

    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, the result is an empty string instead
            // of an exception.
            return "";
        }
    }
}
