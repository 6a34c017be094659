/*
 * Converts dp to pixels with the system display density, and converts money between fen and yuan
 * with BigDecimal.
 */
package com.telvimex.market.common.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SizeUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fen to yuan with two decimals: 12345 gives "123.45".
     */
    public static String changeF2Y(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan to whole fen: 123.45 gives 12345.
     */
    public static long changeY2F(Double yuan) {
        // Starts from the double's shortest decimal form, so 1.005 yuan becomes 100.5 fen, which
        // rounds HALF_UP to 101.
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }
}
