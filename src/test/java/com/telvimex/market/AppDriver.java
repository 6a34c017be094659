/*
 * Drives the app inside Robolectric. openMain stores a login for the seed account, starts the
 * launcher activity and then starts whichever activity it asks for next. Network answers come on
 * other threads, so waitUntil and quiet keep running the main looper until a condition holds or
 * the HTTP client has no calls left. The other helpers read texts from view trees, tap list rows,
 * set field text and catch toasts; tap and click run the looper after the click.
 */
package com.telvimex.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.login.Bean.StoreInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;
import stub.backend.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Test helper: starts the app as Android would and reads what its screens show. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Resolves the manifest's launcher activity and starts it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; with no launcher activity in the manifest, get(0) throws.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, and idle then runs
        // what those steps posted.
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(launcher, main).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Store store() {
        return BackendServer.start().store();
    }

    /** Stores a fresh token of the seed account as a finished login would. */
    public static Store.Account loggedIn() {
        return loggedIn("13800000001");
    }

    public static Store.Account loggedIn(String phone) {
        Store.Account account = store().accountByPhone(phone);
        // Token and store info are written through the app's own preference helper, with the store
        // id as a string.
        SharedPreferencesUtil.setToken(DDApplication.getInstance(), store().issueToken(account));
        StoreInfoBean info = new StoreInfoBean();
        info.setName(store().shop(account.storeId).name);
        info.setStore_id(account.storeId + "");
        SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(), info);
        return account;
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Fixed 15-second budget from the start of the call. Each round runs the looper before
        // testing, so callbacks posted by network threads are delivered first.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short pause lets background threads progress between checks; an interrupt
                // fails the test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's requests under way have ended and their answers have reached the screens. */
    public static void quiet() {
        // Reads NetProvider's private client by field name, so renaming that field breaks this
        // helper.
        OkHttpClient http = ReflectionHelpers.getField(NetProvider.getInstance(), "mOkHttpClient");
        // Three rounds: an answer handled in the looper can start another request, and the next
        // round waits for it.
        for (int round = 0; round < 3; round++) {
            waitUntil(() -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits for the app to start an activity and returns that intent. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // The one-slot array carries the intent out of the lambda. getNextStartedActivity removes
        // the intent it returns, so each intent is returned once.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity the app asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; for one built with an action only, getComponent() is
        // null and this line throws.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Logs in and opens the main screen from the launcher. */
    public static <T extends Activity> T openMain() throws ClassNotFoundException {
        // Login state is stored before launch so it is in place when the launcher activity starts.
        loggedIn();
        launch();
        return follow(nextStarted());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the child of the list that shows the text. */
    public static void tap(ViewGroup list, String text) {
        // Only direct children are tried, each matched against all texts of its subtree; the first
        // child showing the exact string gets the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // The failure lists every text the list shows, to reveal what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Sets the text directly without running the looper. Text watchers fire at once, but posted
     * work waits for the next idle.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text and hint the view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked depth-first in child order, so texts come out in tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
