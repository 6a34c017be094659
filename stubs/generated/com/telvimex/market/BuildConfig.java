// What the Android build would generate: BuildConfig with the two flags the code reads.
package com.telvimex.market;

public final class BuildConfig {
    public static final boolean APP_DEBUG = false;
    public static final boolean SHOW_PHONE = true;
}
