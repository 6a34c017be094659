package com.telvimex.market.mine;

import com.telvimex.market.AppDriver;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.mine.activity.MenuCuisineActivity;
import com.telvimex.market.mine.fragment.CategoryItemFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Test helper of the menu area: its own categories, groups and dishes in the stand-in, and the menu screen. */
final class MenuDriver {
    private final List<Object> made = new ArrayList<>();

    /** A top-level category of store 1 shown before the seed ones, with the group 全部. */
    Store.Category category(String name) {
        Store.Category c = category(0, name, -store().nextId());
        group(c, "全部");
        return c;
    }

    Store.Category group(Store.Category parent, String name) {
        return category(parent.id, name, parent.seq + store().nextId());
    }

    private Store.Category category(int parentId, String name, int seq) {
        Store.Category c = new Store.Category();
        synchronized (store()) {
            c.id = store().nextId();
            c.storeId = 1;
            c.parentId = parentId;
            c.name = parentId == 0 ? name + c.id : name;
            c.seq = seq;
            store().categories.add(c);
        }
        made.add(c);
        return c;
    }

    Store.Dish dish(Store.Category group, String name, int price) {
        Store.Dish d = new Store.Dish();
        synchronized (store()) {
            d.id = d.seq = store().nextId();
            d.storeId = 1;
            d.categoryId = group.parentId;
            d.sndCategoryId = group.id;
            d.name = name + d.id;
            d.price = price;
            store().dishes.add(d);
        }
        made.add(d);
        return d;
    }

    /** A side dish of store 1 (the name gets its id appended). */
    Store.SideDish side(String name, String price) {
        Store.SideDish x = new Store.SideDish();
        synchronized (store()) {
            x.id = store().nextId();
            x.storeId = 1;
            x.name = name + x.id;
            x.price = price;
            store().sideDishes.add(x);
        }
        made.add(x);
        return x;
    }

    /** Store 1's side dish of that name, or null (removed after the test). */
    Store.SideDish sideNamed(String name) {
        synchronized (store()) {
            for (Store.SideDish x : store().sideDishes) {
                if (x.storeId == 1 && x.name.equals(name)) {
                    made.add(x);
                    return x;
                }
            }
        }
        return null;
    }

    /** A timed menu of store 1, enabled, 10:00-14:00 (the name gets its id appended). */
    Store.Menu timedMenu(String name) {
        Store.Menu m = new Store.Menu();
        synchronized (store()) {
            m.id = store().nextId();
            m.storeId = 1;
            m.status = 1;
            m.name = name + m.id;
            m.beginTime = "10:00";
            m.endTime = "14:00";
            store().menus.add(m);
        }
        made.add(m);
        return m;
    }

    /** Store 1's timed menu of that name, or null (removed after the test). */
    Store.Menu timedMenuNamed(String name) {
        synchronized (store()) {
            for (Store.Menu m : store().menus) {
                if (m.storeId == 1 && name.equals(m.name)) {
                    made.add(m);
                    return m;
                }
            }
        }
        return null;
    }

    /** The dishes on the menu. */
    List<Store.MenuItem> itemsOf(Store.Menu m) {
        List<Store.MenuItem> list = new ArrayList<>();
        synchronized (store()) {
            for (Store.MenuItem i : store().menuItems) if (i.menuId == m.id) list.add(i);
        }
        made.addAll(list);
        return list;
    }

    Store.Category groupOf(Store.Category parent, String name) {
        synchronized (store()) {
            for (Store.Category c : store().categories) if (c.parentId == parent.id && c.name.equals(name)) return c;
        }
        return null;
    }

    /** The names of store 1's top-level categories (or a category's groups), in their order. */
    List<String> topNames() {
        return names(0);
    }

    List<String> names(int parentId) {
        List<Store.Category> list = new ArrayList<>();
        synchronized (store()) {
            for (Store.Category c : store().categories) if (c.storeId == 1 && c.parentId == parentId) list.add(c);
        }
        list.sort(Comparator.<Store.Category>comparingInt(c -> c.seq).thenComparingInt(c -> c.id));
        List<String> names = new ArrayList<>();
        for (Store.Category c : list) names.add(c.name);
        return names;
    }

    /** The dishes in the group, in their order (removed after the test). */
    List<Store.Dish> dishesIn(Store.Category group) {
        List<Store.Dish> list = new ArrayList<>();
        synchronized (store()) {
            for (Store.Dish x : store().dishes) if (x.sndCategoryId == group.id) list.add(x);
        }
        list.sort(Comparator.<Store.Dish>comparingInt(x -> x.seq).thenComparingInt(x -> x.id));
        made.addAll(list);
        return list;
    }

    /** The top-level category of that name, which the app made (removed after the test). */
    Store.Category top(String name) {
        synchronized (store()) {
            for (Store.Category c : store().categories) {
                if (c.parentId == 0 && c.name.equals(name)) {
                    made.add(c);
                    return c;
                }
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Forgets the time of the last accepted click (UIUtils drops a click within a second of the last). */
    static void freshClicks() {
        ReflectionHelpers.setStaticField(UIUtils.class, "sLastClickTime", 0L);
    }

    /**
     * Lets the app's requests still under way end and their answers reach the screens, so that none arrives during the
     * next test's set-up; then removes what the test made, and whatever the app made that the test named.
     */
    void cleanUp() {
        AppDriver.quiet();
        synchronized (store()) {
            store().categories.removeAll(made);
            store().dishes.removeAll(made);
            store().sideDishes.removeAll(made);
            store().menus.removeAll(made);
            store().menuItems.removeAll(made);
            for (Object o : made) {
                if (o instanceof Store.Category) store().categories.removeIf(c -> c.parentId == ((Store.Category) o).id);
            }
        }
    }

    void forget(Object o) {
        made.add(o);
    }

    /** Home, menu 菜单管理, once the category's tab is there. */
    MenuCuisineActivity menu(Store.Category shown) throws Exception {
        tap(openMain().findViewById(R.id.menuList), "菜单管理");
        MenuCuisineActivity menu = follow(nextStarted());
        waitUntil(() -> tab(menu, shown.name) != null);
        return menu;
    }

    static TabLayout.Tab tab(Activity menu, String name) {
        TabLayout tabs = menu.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) return tabs.getTabAt(i);
        }
        return null;
    }

    /** Selects the category's tab and returns its page once the page lists the first group's dishes and its requests ended. */
    static CategoryItemFragment page(Activity menu, Store.Category category) {
        TabLayout.Tab tab = tab(menu, category.name);
        tab.select();
        idle();
        ViewPager pager = menu.findViewById(R.id.orderPager);
        CategoryItemFragment page = (CategoryItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab.getPosition());
        waitUntil(() -> page.getView() != null && page.getView().findViewById(R.id.rlyNum).getVisibility() == View.VISIBLE);
        AppDriver.quiet();
        return page;
    }

    /** Drags the row by its handle the given number of rows down (up when negative), with the finger (not past the list's edge, where the list would scroll on). */
    static void drag(Activity screen, View row, int handle, int rows) {
        AppDriver.quiet();
        View grip = row.findViewById(handle);
        int[] at = new int[2];
        grip.getLocationInWindow(at);
        float x = at[0] + grip.getWidth() / 2f, y = at[1] + grip.getHeight() / 2f, step = row.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.abs(rows) * 4 + 1;
        for (int i = 1; i <= steps; i++) {
            y += Math.signum(rows) * step;
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 20 + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the child of the list that shows the text; in an AdapterView, as its item. */
    static void tap(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                if (list instanceof AdapterView) {
                    AdapterView<?> items = (AdapterView<?>) list;
                    items.performItemClick(list.getChildAt(i), items.getFirstVisiblePosition() + i, 0);
                } else {
                    list.getChildAt(i).performClick();
                }
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The rows' first texts, in order. */
    static List<String> rows(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            if (!t.isEmpty()) out.add(t.get(0));
        }
        return out;
    }

    /** The latest dialog's view. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void resetToast() {
        ShadowToast.reset();
    }
}
