/*
 * True only for null or zero length; whitespace counts as content.
 */
package com.telvimex.market.common.utils.timepicker.utils;

public class TextUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
