/*
 * Does money arithmetic on strings. Every public method parses its input through of, so null,
 * blank or unparsable text counts as zero instead of throwing. Results are plain decimal strings
 * with no exponent.
 */
package com.telvimex.market.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings. Empty or malformed text counts as 0.
 */
public class BigDecimalUtil {

    private static BigDecimal of(String s) {
        if (s == null || s.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // The input is trimmed first, so " 3.5 " parses as 3.5.
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int compare2Str(String a, String b) {
        // Compares by value, so "1.0" and "1" compare equal (0).
        return of(a).compareTo(of(b));
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatToNumber(double value) {
        return round2Str(value);
    }

    public static boolean isZero(String s) {
        return of(s).signum() == 0;
    }

    public static String multiple(String a, String b) {
        // The product is not rounded; its scale is the sum of the input scales, e.g. "1.5" ×
        // "2.25" gives "3.375".
        return of(a).multiply(of(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static double round2Double(String s) {
        return of(s).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round2Double(double d) {
        // BigDecimal.valueOf starts from the double's shortest decimal form, so 2.675 becomes 2.68
        // rather than rounding the binary value down.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String round2Str(String s) {
        return of(s).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String round2Str(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
