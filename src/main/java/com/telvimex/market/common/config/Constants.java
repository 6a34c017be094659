/*
 * Gathers shared constants for images, serial port and Wi-Fi settings, printer types, widths,
 * roles and connection events, request codes, and storage and extra keys. Several groups of int
 * codes carry an @IntDef annotation, so lint checks that an argument comes from the allowed set.
 * LicenseType and ImageType map account kinds and photo kinds to two-digit code strings.
 */
package com.telvimex.market.common.config;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {
    public static final String IMG_HOST = "https://img-oss.com/";

    public static final String SERIALPORTPATH = "SerialPortPath";
    public static final String SERIALPORTBAUDRATE = "SerialPortBaudrate";


    public static final String SCHEMA_BLE = "BLE:";

    /**
     * 菜谱上下架状态
     */
    //上架
    public static final int COOK_BOOK_STATUS_ENABLE = 1;

    //下架
    public static final int COOK_BOOK_STATUS_DISABLE = -1;

    @IntDef({COOK_BOOK_STATUS_ENABLE, COOK_BOOK_STATUS_DISABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BOOK_STATUS {
    }

    public static final String YUAN = "¥";

    /**
     * 执照类型
     */
    public enum LicenseType {
        /**
         * Each constant pairs a label with a code string. The code sits in public type, while desc
         * has package access and is readable only inside this package.
         */
        personal("个人账户", "02"),
        official("对公账户", "03");

        public String type;

        String desc;

        LicenseType(String desc, String status) {
            this.desc = desc;
            this.type = status;

        }
    }

    /**
     * 照片类型
     */
    public interface ImageType {
        /**
         * The codes are zero-padded strings, from "01" to "10", so compare them with equals and
         * not as numbers or with ==.
         */
        String id_front = "01";
        String id_back = "02";
        String registration = "03";
        String org_code = "04";
        String account_code = "05";
        String restaurant_logo = "06";
        String other = "07";
        String cash_table = "08";
        String restaurant_inside="09";
        String poster = "10";
    }

    /**
     * 添加  修改  标识
     */
    public static final int TYPE_BEGIN = 11;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    public static final int TYPE_ADD_SND_CATEGORY = 3;
    public static final int TYPE_EDIT_SND_CATEGORY = 4;
    public static final int TYPE_END = 22;

    /**
     * 获取图片请求码
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 11;//相册
    /**
     * The two picture request codes must stay distinct so that one result handler can tell the
     * gallery from the camera.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 12;//拍照

    /**
     * The allowed set mixes TYPE_BEGIN 11 and TYPE_END 22 with the codes 1 to 4. TYPE_BEGIN shares
     * the value 11 with REQUEST_CODE_PICK_IMAGE, so a bare int cannot show which set it came from.
     */
    @IntDef({TYPE_BEGIN, TYPE_ADD, TYPE_EDIT, TYPE_ADD_SND_CATEGORY, TYPE_EDIT_SND_CATEGORY, TYPE_END})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MODIFY_TYPE {
    }

    /**
     * type of serialport  串口打印机type
     */
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * Connection request codes: Bluetooth 1, USB 2, Wi-Fi 3, serial port 6. Each value must stay
     * unique so results can be told apart.
     */
    public static final int USB_REQUEST_CODE = 2;
    public static final int WIFI_REQUEST_CODE = 3;
    public static final int BLUETOOTH_REQUEST_CODE = 1;

    public static final int SERIALPORT_REQUEST_CODE = 6;

    /**
     * These key strings contain spaces and must be used exactly as written wherever the value is
     * saved or read.
     */
    public static final String WIFI_CONFIG_IP = "wifi config ip";
    public static final String WIFI_CONFIG_PORT = "wifi config port";
    public static final String WIFI_DEFAULT_IP = "192.168.123.100";
    public static final int WIFI_DEFAULT_PORT = 9100;


    // Messages
    public static final int CONN_STATE_DISCONN = 0x007;
    public static final int MESSAGE_UPDATE_PARAMETER = 9;

    /*打印机连接类型*/
    public static final int PRINTER_BLE = 0;
    public static final int PRINTER_NET = 1;

    /*打印机用途*/
    public static final int PRINTER_FOR_COOK = 1;
    public static final int PRINTER_FOR_SALE = 2;

    /*打印机宽度*/
    public static final int PRINTER_SPEC_58 = 58;
    public static final int PRINTER_SPEC_88 = 88;

    @IntDef({PRINTER_BLE, PRINTER_NET})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PRINTER_TYPE {
    }

    @IntDef({PRINTER_SPEC_58, PRINTER_SPEC_88})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PRINTER_SPEC {
    }

    /**
     * These print roles differ from the PRINTER_FOR_* values: cook is 2 here but PRINTER_FOR_COOK
     * is 1, so the two sets must not be mixed.
     */
    public static final int PRINT_CUSTOMER = 1;
    public static final int PRINT_COOK = 2;
    public static final int PRINT_BILL = 3;

    @IntDef({PRINT_CUSTOMER, PRINT_COOK, PRINT_BILL})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PRINTER_LOCATION {
    }

    /*打印机连接状态*/
    public static final int CONNECT_EVENT_CONNECTED = 1;
    public static final int CONNECT_EVENT_CONNECTING = 2;
    public static final int CONNECT_EVENT_DISCONNECTED = 3;

    @IntDef({CONNECT_EVENT_CONNECTED, CONNECT_EVENT_CONNECTING, CONNECT_EVENT_DISCONNECTED})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PRINTER_CONNECT_EVENT {
    }

    /*最后连接信息*/
    public static final String SP_KEY_CONNECTED_BLUETOOTH_MAC = "connected_bluetooth_mac";
    public static final String SP_KEY_CONNECTED_BLUETOOTH_NAME = "connected_bluetooth_name";

    public static final String SP_KEY_CONNECTED_IP = "connected_ip";
    public static final String KEY_MODIFY_TYPE = "key_modify_type";
    public static final String KEY_UPDATE_EMPLOYEE = "key_employee";

    public static final String DISH_BEAN = "DISH_BEAN";

}
