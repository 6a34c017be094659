/*
 * Static text helpers: null-to-empty conversion, grouping an account number into blocks of four,
 * and regex checks of ID card, IPv4 and mobile number formats, where each check rejects null and
 * trims before matching.
 */
package com.telvimex.market.common.utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static String emptyIfNull(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /**
     * Groups an account number in blocks of four: "622202123456" gives "6222 0212 3456".
     */
    public static CharSequence getFormatAccount(String account) {
        if (account == null) {
            return "";
        }
        // Only spaces are stripped first, so an already grouped "6222 0212 3456" formats back to
        // the same string; a space goes before every fourth character after the first, never at
        // the end.
        String digits = account.replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Mainland ID card number: 15 digits, or 17 digits plus a digit or X.
     */
    public static boolean verifyID(String id) {
        return id != null && ID_CARD.matcher(id.trim()).matches();
    }

    public static boolean verifyIp(String ip) {
        return ip != null && IP.matcher(ip.trim()).matches();
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean verifyPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
