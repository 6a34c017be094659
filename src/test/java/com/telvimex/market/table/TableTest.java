/*
 * Robolectric tests of table and region management, run against a shared in-memory backend store.
 * Each test seeds its own region and tables, then walks the UI: from the main screen's bottom bar
 * to the table manager, and on to the table editor, the region list and the region editor. It
 * checks both what the screens show and what the store holds afterwards. Started activities are
 * taken from nextStarted and brought up with follow or buildActivity, and results are handed back
 * by hand through receiveResult. Cleanup depends on naming: regions the tests make share a name
 * prefix, and tables are dropped once their region is gone.
 */
package com.telvimex.market.table;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.tap;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.launch;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.widget.BottomBar;
import com.telvimex.market.table.activity.AddRegionActivity;
import com.telvimex.market.table.activity.AddTableActivity;
import com.telvimex.market.table.activity.RegionListActivity;
import com.telvimex.market.table.activity.ScanTableCodeActivity;
import com.telvimex.market.table.activity.TableManagerActivity;
import com.telvimex.market.table.adapter.TableFragmentPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class TableTest {
    /**
     * Set by manager(); kept so a test can stop and restart the activity and make it reload.
     */
    private ActivityController<TableManagerActivity> manager;
    /**
     * Set by regionList(); j46 cycles it through pause to resume so the list reloads after a
     * region is added.
     */
    private ActivityController<RegionListActivity> listing;
    /**
     * Only the empty-store test sets it; it stays null in every other test, which the null check
     * in removeData relies on.
     */
    private Store.Account fresh;

    @After
    public void removeData() {
        // Works in order: first the fresh account and its shop, then every test region, then every
        // table whose region no longer exists. Regions must go first so the second pass finds
        // their tables orphaned.
        synchronized (store()) {
            if (fresh != null) {
                store().accounts.remove(fresh);
                store().shops.remove(store().shop(fresh.storeId));
            }
            // Names from region() and the names the tests type when adding or renaming a region
            // all begin with this prefix.
            store().regions.removeIf(r -> r.name.startsWith("区")); // the tests' regions
            // A null lookup means the table's region has just been removed, so test tables leave
            // together with their regions.
            store().tables.removeIf(t -> store().region(t.storeId, t.areaId) == null);
        }
    }

    /** A region of the seed store with a name of its own. */
    private static Store.Region region() {
        Store.Region r = new Store.Region();
        synchronized (store()) {
            // The id comes from nextId, and the name is built from it, so it is unique and carries
            // the prefix removeData matches.
            r.id = store().nextId();
            r.storeId = 1;
            r.name = "区" + r.id;
            store().regions.add(r);
        }
        return r;
    }

    private static Store.Table table(Store.Region r, int capacity) {
        Store.Table t = new Store.Table();
        synchronized (store()) {
            // The name is built from a fresh id, so grids and name lookups find exactly this
            // table; capacity is what the grid shows as its seat label, e.g. 4 in j39.
            t.id = store().nextId();
            t.storeId = r.storeId;
            t.areaId = r.id;
            t.name = "T" + t.id;
            t.capacity = capacity;
            store().tables.add(t);
        }
        return t;
    }

    private static Store.Table stored(String name) {
        synchronized (store()) {
            // Returns the first table of the seed store with that name, or null; names are unique
            // within a store, so there is at most one. j42 relies on the null to prove a deletion.
            for (Store.Table t : store().tables) if (t.storeId == 1 && t.name.equals(name)) return t;
        }
        return null;
    }

    /** 我的 tab -> 桌台管理. */
    private TableManagerActivity manager() throws Exception {
        Activity main = openMain();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        idle();
        click(main, R.id.rlyTable);
        // Built from the intent the main screen started, rather than followed, so the controller
        // can be kept in the field for lifecycle calls later.
        manager = Robolectric.buildActivity(TableManagerActivity.class, nextStarted()).setup();
        idle();
        return manager.get();
    }

    /** The grid of the region's tab, once it shows the text. */
    private static ViewGroup grid(TableManagerActivity manager, Store.Region r, String shown) {
        TabLayout tabs = manager.findViewById(R.id.tab_layout);
        ViewPager pager = manager.findViewById(R.id.table_pager);
        // A one-element array, because the lambda can only assign to effectively final locals.
        ViewGroup[] grid = new ViewGroup[1];
        // Pages are built lazily and their data arrives later, so each poll re-selects the
        // region's tab and re-reads its page; if no tab has the region's name, the poll keeps
        // returning false.
        waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (r.name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    tabs.getTabAt(i).select();
                    idle();
                    View page = ((TableFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
                    // The page's fragment may have no view yet, which the null check covers.
                    grid[0] = page == null ? null : page.findViewById(R.id.table_gridView);
                    return grid[0] != null && texts(grid[0]).contains(shown);
                }
            }
            return false;
        });
        return grid[0];
    }

    /** 桌台管理 -> tap the table -> 编辑桌台. */
    private AddTableActivity edit(Store.Region r, Store.Table t) throws Exception {
        // Opens a new manager each time, waits for the table's name in its region's grid, taps it
        // and follows the editor it starts.
        tap(grid(manager(), r, t.name), t.name);
        return follow(nextStarted());
    }

    /** Checks the confirm dialog's question and taps 确认. */
    private static void confirm(String question) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Clears recorded toasts before tapping confirm, so waitForToast afterwards reports the
        // outcome of this action.
        ShadowToast.reset();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    /** The text the QR image shows. */
    private static String decode(ImageView image) throws Exception {
        // Copies the bitmap into an ARGB int array with a row stride equal to its width, wraps it
        // as a luminance source and binarizes it, then lets zxing find and decode the code. zxing
        // throws if no code is found, and the cast needs a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** AddTableActivity -> 所属区域 -> 选择区域, once it lists the region. */
    private RegionListActivity regionList(AddTableActivity add, Store.Region shown) throws Exception {
        click(add, R.id.select_layout);
        // Keeps the controller in listing, then waits until the given region is listed.
        listing = Robolectric.buildActivity(RegionListActivity.class, nextStarted()).setup();
        RegionListActivity list = listing.get();
        waitUntil(() -> texts(list.findViewById(R.id.region_list)).contains(shown.name));
        return list;
    }

    /** 选择区域 -> the region's edit icon -> 编辑区域. */
    private static AddRegionActivity renameRegion(RegionListActivity list, Store.Region r) throws Exception {
        ViewGroup rows = list.findViewById(R.id.region_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks the edit icon of each row naming the region; region names are unique in a
            // store, so that is one row.
            if (texts(rows.getChildAt(i)).contains(r.name)) rows.getChildAt(i).findViewById(R.id.mod_btn).performClick();
        }
        return follow(nextStarted());
    }

    /** What the zxing scanner screen returns for a QR code. */
    private static Intent scanned(String text) {
        // Mirrors the zxing scan screen's result, with the text under RESULT and the QR format, so
        // the editor's result handling reads it like a real scan.
        return new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text)
                .putExtra(Intents.Scan.RESULT_FORMAT, BarcodeFormat.QR_CODE.toString());
    }

    /** Hands the screen's result back to the activity that started it for result. */
    private static void answer(Activity from, Activity to, Intent started) {
        // Reads the finished activity's result code and data from its shadow, delivers them to the
        // starter for that request, then idles so the handling runs.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    @Test
    public void j39_tablesByRegion() throws Exception {
        Store.Region r = region();
        Store.Table a = table(r, 4), b = table(r, 2);
        ViewGroup grid = grid(manager(), r, b.name);
        assertEquals(View.VISIBLE, manager.get().findViewById(R.id.table_layout).getVisibility());
        // The expected string fixes the order: the tables in the order they were added, then the
        // two texts of the add cell.
        assertEquals("[" + a.name + ", 4人桌, " + b.name + ", 2人桌, +, 添加桌台]", texts(grid).toString());
        click(manager.get(), R.id.tip_close);
        assertEquals(View.GONE, manager.get().findViewById(R.id.tip_layout).getVisibility());
    }

    @Test
    public void j40_addATableToARegion() throws Exception {
        Store.Region r = region();
        Store.Table a = table(r, 4);
        // Tapping the add cell opens the editor with the tab's region already chosen. Capacity
        // starts at 1, so the two add taps below give 1 + 2 = 3.
        tap(grid(manager(), r, a.name), "添加桌台");
        AddTableActivity add = follow(nextStarted());
        assertEquals("添加桌台", text(add, R.id.title_text));
        assertEquals(r.name, text(add, R.id.select_label));
        type(add, R.id.table_num, "N" + r.id);
        click(add, R.id.add_btn);
        click(add, R.id.add_btn);
        click(add, R.id.finish_btn);
        waitUntil(add::isFinishing);
        Store.Table t = stored("N" + r.id);
        assertEquals(r.id, t.areaId);
        assertEquals(3, t.capacity);
        // Cycling the controller through stop and restart makes the manager reload, so the new
        // table appears in its grid.
        manager.pause().stop().restart().start().resume();
        assertTrue(texts(grid(manager.get(), r, t.name)).contains("3人桌"));
    }

    @Test
    public void j41_editATable() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        assertEquals("编辑桌台", text(edit, R.id.title_text));
        assertEquals("4", text(edit, R.id.peson_num));
        type(edit, R.id.table_num, "E" + t.id);
        // The editor starts at the stored capacity 4; one reduce tap saves 3.
        click(edit, R.id.reduce_btn);
        click(edit, R.id.finish_btn);
        waitUntil(edit::isFinishing);
        assertEquals("E" + t.id, t.name);
        assertEquals(3, t.capacity);
    }

    @Test
    public void j42_deleteATable() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        click(edit, R.id.title_right_text);
        confirm("确认删除桌台？");
        assertEquals("删除成功", waitForToast());
        // The editor finishes itself after a successful delete, and stored returning null shows
        // the table left the store.
        assertTrue(edit.isFinishing());
        assertNull(stored(t.name));
    }

    @Test
    public void j43_bindAQrCodeByScanningIt() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        assertEquals(View.GONE, edit.findViewById(R.id.qr_code_layout).getVisibility());
        // Binding starts ScanTableCodeActivity. The editor then draws a QR image of the whole
        // scanned text, while the store keeps only the code parameter, e.g. Q plus the id.
        click(edit, R.id.bind_table);
        Intent scan = nextStarted();
        assertEquals(ScanTableCodeActivity.class.getName(), scan.getComponent().getClassName());
        String scanned = "https://app.example/scan/table?code=Q" + t.id;
        shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, scanned(scanned));
        waitUntil(() -> edit.findViewById(R.id.qr_code_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.findViewById(R.id.bind_table).getVisibility());
        assertEquals(scanned, decode(edit.findViewById(R.id.qr_code_img)));
        assertEquals("Q" + t.id, t.qrCode);
    }

    @Test
    public void j44_unbindAQrCodeAndOneBoundAfter() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        synchronized (store()) {
            t.qrCode = "Q" + t.id;
        }
        AddTableActivity edit = edit(r, t);
        // A pre-bound table's editor draws a QR image of the scan address built from the stored
        // code.
        assertEquals("https://app.example/scan/table?code=" + t.qrCode, decode(edit.findViewById(R.id.qr_code_img)));
        click(edit, R.id.unbind_btn);
        waitUntil(() -> edit.findViewById(R.id.bind_table).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.findViewById(R.id.qr_code_layout).getVisibility());
        assertNull(t.qrCode);

        // A code bound after the unbind is the one the next unbind sends.
        click(edit, R.id.bind_table);
        // nextStarted yields the scan intent that bind_table started; the new result carries a
        // code with a different prefix from the first.
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK, scanned("https://app.example/scan/table?code=N" + t.id));
        waitUntil(() -> edit.findViewById(R.id.qr_code_layout).getVisibility() == View.VISIBLE);
        click(edit, R.id.unbind_btn);
        waitUntil(() -> edit.findViewById(R.id.bind_table).getVisibility() == View.VISIBLE);
        assertNull(t.qrCode);
    }

    @Test
    public void j45_chooseARegionForATable() throws Exception {
        Store.Region r = region(), other = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        RegionListActivity list = regionList(edit, other);
        tap(list.findViewById(R.id.region_list), other.name);
        assertTrue(list.isFinishing());
        // Choosing a row finishes the list with result code 1; leaving through title_left gives 2,
        // as the last test shows.
        assertEquals(1, shadowOf(list).getResultCode());
        // list.getIntent() is the intent the editor started the list with, so it serves as the
        // request when answering.
        answer(list, edit, list.getIntent());
        assertEquals(other.name, text(edit, R.id.select_label));
        click(edit, R.id.finish_btn);
        waitUntil(edit::isFinishing);
        assertEquals(other.id, t.areaId);
    }

    @Test
    public void j46_addAndRenameARegion() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        RegionListActivity list = regionList(edit, r);
        click(list, R.id.title_right_text);
        AddRegionActivity add = follow(nextStarted());
        assertEquals("添加区域", text(add, R.id.title_text));
        // The ok button stays disabled until a name is typed.
        assertFalse(add.findViewById(R.id.ok_btn).isEnabled());
        type(add, R.id.region_name, "区新" + r.id);
        click(add, R.id.ok_btn);
        waitUntil(add::isFinishing);
        Store.Region made = null;
        synchronized (store()) {
            // The typed name is unique, so at most one region matches.
            for (Store.Region o : store().regions) if (o.name.equals("区新" + r.id)) made = o;
        }
        assertEquals(1, made.storeId);
        // Back on the list it reloads; the new region's row opens it for renaming.
        listing.pause().stop().restart().start().resume();
        waitUntil(() -> texts(list.findViewById(R.id.region_list)).contains("区新" + r.id));
        AddRegionActivity rename = renameRegion(list, made);
        assertEquals("编辑区域", text(rename, R.id.title_text));
        assertEquals("区新" + r.id, text(rename, R.id.region_name));
        type(rename, R.id.region_name, "区改" + r.id);
        click(rename, R.id.ok_btn);
        waitUntil(rename::isFinishing);
        assertEquals("区改" + r.id, made.name);
    }

    @Test
    public void j47_deleteARegion() throws Exception {
        Store.Region r = region(), gone = region();
        Store.Table t = table(r, 4);
        // Chains editor, region list and region editor in one call; the second region has no
        // tables, so it can be deleted.
        AddRegionActivity edit = renameRegion(regionList(edit(r, t), gone), gone);
        click(edit, R.id.title_right_text);
        confirm("确认删除区域？");
        assertEquals("删除成功", waitForToast());
        waitUntil(edit::isFinishing);
        assertNull(store().region(1, gone.id));
    }

    @Test
    public void aStoreWithoutTablesShowsTheAddPromptAndANewTableNeedsARegion() throws Exception {
        synchronized (store()) {
            Store.Shop shop = new Store.Shop();
            shop.id = store().nextId();
            shop.name = "新店" + shop.id;
            fresh = new Store.Account();
            fresh.id = store().nextId();
            fresh.storeId = shop.id;
            // The phone is made unique by the id and shared by the shop and its account;
            // loggedIn(phone) logs in this account, whose store has no regions or tables.
            fresh.phone = shop.phone = "1370000" + shop.id;
            store().shops.add(shop);
            store().accounts.add(fresh);
        }
        loggedIn(fresh.phone);
        launch();
        // launch() opens the first screen, which then starts the main screen.
        Activity main = follow(nextStarted());
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        idle();
        click(main, R.id.rlyTable);
        TableManagerActivity m = follow(nextStarted());
        assertEquals(View.VISIBLE, m.findViewById(R.id.add_table_layout).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.table_layout).getVisibility());
        click(m, R.id.add_table_layout);
        AddTableActivity add = follow(nextStarted());
        assertEquals("请选择", text(add, R.id.select_label));
        // Capacity starts at 1 and a reduce tap keeps it there.
        click(add, R.id.reduce_btn);
        assertEquals("1", text(add, R.id.peson_num));
        type(add, R.id.table_num, "A1");
        ShadowToast.reset();
        click(add, R.id.finish_btn);
        assertEquals("请选择区域", waitForToast());
        assertFalse(add.isFinishing());
        synchronized (store()) {
            // Proves the refused save added no table for the new store.
            for (Store.Table t : store().tables) assertTrue(t.storeId != fresh.storeId);
        }
    }

    @Test
    public void namesAreUniqueInTheStore() throws Exception {
        Store.Region r = region(), other = region();
        Store.Table t = table(r, 4), taken = table(r, 2);
        AddTableActivity edit = edit(r, t);
        type(edit, R.id.table_num, taken.name);
        ShadowToast.reset();
        click(edit, R.id.finish_btn);
        assertEquals("桌台号已存在", waitForToast());
        assertFalse(edit.isFinishing());
        assertEquals("T" + t.id, t.name);

        // After the refused save the same editor is still open, so its region list is opened from
        // it.
        AddRegionActivity rename = renameRegion(regionList(edit, other), other);
        type(rename, R.id.region_name, r.name);
        ShadowToast.reset();
        click(rename, R.id.ok_btn);
        assertEquals("区域名称已存在", waitForToast());
        assertEquals("区" + other.id, other.name);
    }

    @Test
    public void onlyEmptyRegionsAndFreeTablesCanBeDeleted() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4);
        synchronized (store()) {
            // With status 3 the delete below is refused.
            t.status = 3;
        }
        AddTableActivity edit = edit(r, t);
        click(edit, R.id.title_right_text);
        confirm("确认删除桌台？");
        assertEquals("桌台使用中，不能删除", waitForToast());
        assertFalse(edit.isFinishing());

        AddRegionActivity region = renameRegion(regionList(edit, r), r);
        click(region, R.id.title_right_text);
        confirm("确认删除区域？");
        assertEquals("区域下还有桌台，不能删除", waitForToast());
        assertFalse(region.isFinishing());
        // Both lookups return the same objects the test made, so neither deletion removed
        // anything.
        assertEquals(r, store().region(1, r.id));
        assertEquals(t, store().table(1, t.id));
    }

    @Test
    public void aCodeBoundToAnotherTableIsRefused() throws Exception {
        Store.Region r = region();
        Store.Table t = table(r, 4), bound = table(r, 2);
        synchronized (store()) {
            bound.qrCode = "Q" + bound.id;
        }
        AddTableActivity edit = edit(r, t);
        click(edit, R.id.bind_table);
        ShadowToast.reset();
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK, scanned("https://app.example/scan/table?code=" + bound.qrCode));
        assertEquals("该二维码已绑定其他桌台", waitForToast());
        // Lets the UI settle after the toast before visibility is checked.
        idle();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.bind_table).getVisibility());
        assertNull(t.qrCode);
    }

    @Test
    public void leavingTheRegionListKeepsTheRegion() throws Exception {
        Store.Region r = region(), other = region();
        Store.Table t = table(r, 4);
        AddTableActivity edit = edit(r, t);
        RegionListActivity list = regionList(edit, other);
        click(list, R.id.title_left);
        assertEquals(2, shadowOf(list).getResultCode());
        answer(list, edit, list.getIntent());
        // After the list is left with code 2, the editor keeps its region and saving leaves areaId
        // unchanged.
        assertEquals(r.name, text(edit, R.id.select_label));
        click(edit, R.id.finish_btn);
        waitUntil(edit::isFinishing);
        assertEquals(r.id, t.areaId);
    }
}
