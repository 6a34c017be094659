/*
 * Reads an asset file line by line as UTF-8 and returns its text.
 */
package com.telvimex.market.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {

    /**
     * The text of a file under assets/, "" when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator between
                // them.
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error, whatever text was read before the error is still returned; this may
            // be empty.
            LogUtils.e(e);
        }
        return sb.toString();
    }
}
