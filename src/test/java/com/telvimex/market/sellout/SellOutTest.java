/*
 * Robolectric tests of the sold-out list screen, run against a shared in-memory backend store.
 * Each test adds one dish of its own to the store, opens the screen, taps that dish's row and
 * confirms the dialog. It then checks the dialog's question, the toasts and the dish's soldOut
 * flag. The dish field remembers that dish so the @After hook can take it out of the store again.
 * Changes to the store and its dishes are made while holding the store's monitor.
 */
package com.telvimex.market.sellout;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.sellout.activity.SellOutListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class SellOutTest {
    /**
     * Set by dish(boolean); each test here makes exactly one dish, so one field is enough for
     * removeDish to undo it.
     */
    private Store.Dish dish;

    /**
     * Runs after every test so the added dish does not stay in the shared store for later tests;
     * it takes the same monitor as the other writers.
     */
    @After
    public void removeDish() {
        synchronized (store()) {
            store().dishes.remove(dish);
        }
    }

    /** A dish of the seed store's menu (as 菜单管理 keeps it). */
    private Store.Dish dish(boolean soldOut) {
        Store.Dish d = new Store.Dish();
        synchronized (store()) {
            // nextId gives the dish an id of its own, and the name is built from that id, so
            // texts(list) can pick out this row among the seed store's dishes.
            d.id = store().nextId();
            d.storeId = 1;
            d.name = "估清菜" + d.id;
            d.soldOut = soldOut;
            store().dishes.add(d);
        }
        // Assigns the field and returns in one step, so the test and the @After hook hold the same
        // object.
        return dish = d;
    }

    /** The sold-out list (as joins.md starts it) or the picker, once it shows the dish. */
    private static SellOutListActivity screen(Intent intent, Store.Dish d) {
        // Logs in before the activity is built, so the activity's setup already runs for a
        // logged-in user.
        loggedIn();
        SellOutListActivity a = Robolectric.buildActivity(SellOutListActivity.class, intent).setup().get();
        // The list fills later, so this polls until the dish's name is among the list's texts;
        // callers can then tap its row at once.
        waitUntil(() -> texts(list(a)).contains(d.name));
        return a;
    }

    private static ViewGroup list(Activity a) {
        return a.findViewById(R.id.sell_out_dishes_view);
    }

    /** Taps the dish's row and answers the question with 确认. */
    private static String confirmOn(Activity a, Store.Dish d) {
        ViewGroup list = list(a);
        // Clicks each child whose texts include the dish's name; because the name ends in the
        // dish's unique id, that is its one row.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(d.name)) list.getChildAt(i).performClick();
        // Runs queued main-looper work, so the dialog the click opens is showing before it is
        // read.
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String question = ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString();
        // Clears recorded toasts, so the toasts checked afterwards come only from this
        // confirmation.
        ShadowToast.reset();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
        // Returns the question so the test can check its wording, which differs between cancelling
        // and marking.
        return question;
    }

    @Test
    public void j48_cancellingSoldOut() throws Exception {
        Store.Dish d = dish(true);
        SellOutListActivity a = screen(new Intent(), d);
        assertEquals("确认取消估清 " + d.name + "？", confirmOn(a, d));
        // ShadowToast.showedToast on the next line searches every toast recorded since the reset
        // in confirmOn, so the success message is found even though waitForToast yields the
        // empty-list message here.
        assertEquals("暂无已估清的商品", waitForToast()); // the list is empty now
        assertTrue(ShadowToast.showedToast("取消估清成功！"));
        waitUntil(() -> !texts(list(a)).contains(d.name));
        // The backend changed the same Dish object the test holds, so the flag is read straight
        // from it.
        assertFalse(d.soldOut);
    }

    @Test
    public void j49_markingADishSoldOut() throws Exception {
        Store.Dish d = dish(false);
        loggedIn();
        SellOutListActivity a = Robolectric.buildActivity(SellOutListActivity.class).setup().get();
        // Lets the first load settle before the title's right-hand action is tapped; that action
        // starts a second SellOutListActivity, which is brought up as the picker.
        idle();
        a.findViewById(R.id.title_right_text).performClick();
        Intent choose = nextStarted();
        SellOutListActivity picker = follow(choose);
        waitUntil(() -> texts(list(picker)).contains(d.name));
        assertEquals("确认估清" + d.name + "?", confirmOn(picker, d));
        assertEquals("估清成功！", waitForToast());
        assertTrue(d.soldOut);
        picker.finish();
        // Robolectric does not pass results between activities, so the test reads the picker's
        // code and hands it to the first list itself; that list then reloads and shows the dish.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, null);
        waitUntil(() -> texts(list(a)).contains(d.name));
    }

    @Test
    public void aDishSoldOutMeanwhileIsRefused() throws Exception {
        Store.Dish d = dish(false);
        // Opens the screen with PageParams(true) under PAGE_PARAM and waits until the dish, which
        // is not yet sold out, is listed.
        SellOutListActivity picker = screen(new Intent().putExtra("PAGE_PARAM", new SellOutListActivity.PageParams(true)), d);
        synchronized (store()) {
            // Marks the dish sold out in the store only after its row is shown, so the screen
            // still offers it and the backend refuses the request.
            d.soldOut = true;
        }
        confirmOn(picker, d);
        assertEquals("该商品已估清", waitForToast());
        // After the refusal the row is still listed.
        assertTrue(texts(list(picker)).contains(d.name));
    }
}
