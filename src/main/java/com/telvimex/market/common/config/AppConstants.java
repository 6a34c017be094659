/*
 * Holds the debug flag, copied from the build configuration when the class loads, a dev flag that
 * starts false and can be changed at runtime because it is not final, the token key, and server
 * base addresses.
 */
package com.telvimex.market.common.config;

import com.telvimex.market.BuildConfig;

public class AppConstants {

    public static boolean APP_DEBUG = BuildConfig.APP_DEBUG;
    public static boolean APP_DEV = false;

    public static final String APP_TOKEN_KEY = "token";

    //正式环境
    public static final String APP_HOST = "https://app.example/";

    //预发布环境
    public static final String APP_STAGE_HOST = "http://stage.app.example/";

    //开发环境
    public static final String APP_DEV_HOST = "http://dev.app.example/";
}
