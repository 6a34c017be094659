/*
 * Masks card numbers, names and phone numbers for display; null input gives an empty string.
 */
package com.telvimex.market.common.utils;

/**
 * Masks personal data for display; null gives "".
 */
public class HideDataUtil {

    /**
     * Keeps the first and last four digits: "6222021234567890" gives "6222 **** **** 7890".
     */
    public static String hideCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // Spaces are removed first, so "6222 0212 3456 7890" masks the same way as the bare
        // digits.
        String s = cardNo.replaceAll(" ", "");
        // Eight or fewer characters are returned unmasked, with spaces removed.
        if (s.length() <= 8) {
            return s;
        }
        return s.substring(0, 4) + " **** **** " + s.substring(s.length() - 4);
    }

    /**
     * Keeps the last character: "张三丰" gives "**丰".
     */
    public static String hideName(String name) {
        // An empty or single-character name is returned as is.
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        StringBuilder sb = new StringBuilder();
        // One star for each character except the last, so the length is kept: "李四" gives "*四".
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * "13812345678" gives "138****5678".
     */
    public static String hidePhoneNo(String phone) {
        if (phone == null) {
            return "";
        }
        // Shorter numbers are returned unchanged. Longer ones keep everything from index 7 on, so
        // a 12-character input keeps its last 5.
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
