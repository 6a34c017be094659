/*
 * Small validators: phone checks go to StringUtils.verifyPhone, and text checks reject null and
 * blank strings.
 */
package com.telvimex.market.common.utils;

public class CheckUtil {

    public static boolean isMobileNO(String mobile) {
        return StringUtils.verifyPhone(mobile);
    }

    /**
     * Non-null text that is not blank.
     */
    public static boolean isStringValid(String s) {
        // For example, "  " is invalid.
        return s != null && s.trim().length() > 0;
    }
}
