/*
 * Starts another activity from the given one, optionally with a bundle of extras or under a
 * request code for a result.
 */
package com.telvimex.market.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityIntentUtil {

    public static void readyGo(Activity activity, Class<? extends Activity> clazz) {
        readyGo(activity, clazz, null);
    }

    public static void readyGo(Activity activity, Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void readyGoForResult(Activity activity, Class<? extends Activity> clazz, int requestCode) {
        // The result comes back to the calling activity's onActivityResult with this request code.
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }
}
