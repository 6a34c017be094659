/*
 * Robolectric tests of the menu-management screens: browsing a category's groups and dishes,
 * drag-sorting dishes, categories and groups, adding, renaming and deleting categories and groups,
 * timed menus, pricing a dish onto a menu, and the dish picker. Each test seeds store 1 in the
 * backend Store through MenuDriver `d`, which records what it creates. The test then drives the
 * screens with clicks, taps and drags, waiting through AppDriver until answers arrive. It checks
 * both the texts on screen and the fields of the Store records. Every awaited toast follows a
 * resetToast, and @After removes what was recorded.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.quiet;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.mine.MenuDriver.dialog;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static com.telvimex.market.mine.MenuDriver.drag;
import static com.telvimex.market.mine.MenuDriver.resetToast;
import static com.telvimex.market.mine.MenuDriver.page;
import static com.telvimex.market.mine.MenuDriver.rows;
import static com.telvimex.market.mine.MenuDriver.tap;
import static com.telvimex.market.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.mine.activity.AddCuisineActivity;
import com.telvimex.market.mine.activity.CategoryManagerActivity;
import com.telvimex.market.mine.activity.CategoryModifyActivity;
import com.telvimex.market.mine.activity.CookBookDetailsActivity;
import com.telvimex.market.mine.activity.CookBookManagerActivity;
import com.telvimex.market.mine.activity.MenuCuisineActivity;
import com.telvimex.market.mine.activity.MenuManageActivity;
import com.telvimex.market.mine.activity.SelectDishActivity;
import com.telvimex.market.mine.activity.SndCategoryManagerActivity;
import com.telvimex.market.mine.adapter.MenuAdapter;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.fragment.CategoryItemFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.Store;

import java.util.Arrays;

/**
 * The tall h800dp screen gives the lists room to lay out more rows as child views, which is all
 * rows(), row() and tap() can read.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h800dp")
public class MenuTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list of records
     * to remove.
     */
    private final MenuDriver d = new MenuDriver();

    @Before
    public void setUp() {
        // UIUtils drops a click that comes within a second of the last accepted one, so a click
        // from a previous test must not block this test's first click.
        MenuDriver.freshClicks();
    }

    @After
    public void cleanUp() throws Exception {
        // Waits for the app's pending requests before removing records, so no late answer can
        // refer to something already gone.
        d.cleanUp();
    }

    @Test
    public void j63_browseTheMenuByCategoryAndGroup() throws Exception {
        // groupOf finds the 全部 group that d.category creates. special's seq is parent.seq plus a
        // later id, so it is listed after 全部.
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部"), special = d.group(hot, "招牌");
        Store.Dish a = d.dish(all, "青菜", 800), b = d.dish(all, "豆角", 1000), c = d.dish(special, "鱼", 5800);
        MenuCuisineActivity menu = d.menu(hot);
        CategoryItemFragment page = page(menu, hot);
        View v = page.getView();
        assertEquals(Arrays.asList(all.name, special.name), rows(v.findViewById(R.id.lvOne)));
        // The dish list fills after its own request; only the rows of the first group, 全部, are
        // expected.
        waitUntil(() -> rows(v.findViewById(R.id.lvTwo)).size() == 2);
        // The count covers only the selected group: 2, because c belongs to special.
        assertEquals("菜品（2个）", text(v, R.id.tvNum));
        assertEquals(Arrays.asList(a.name, b.name), rows(v.findViewById(R.id.lvTwo)));
        // Prices are held in hundredths: 800 is shown as "¥ 8.00/份", the second text of the row.
        assertEquals("¥ 8.00/份", texts(((ViewGroup) v.findViewById(R.id.lvTwo)).getChildAt(0)).get(1));

        // Selecting another group reloads the dish list with that group's dishes alone.
        tap(v.findViewById(R.id.lvOne), special.name);
        waitUntil(() -> rows(v.findViewById(R.id.lvTwo)).equals(Arrays.asList(c.name)));
        assertEquals("菜品（1个）", text(v, R.id.tvNum));
    }

    @Test
    public void j64_dragADishAndSaveTheOrder() throws Exception {
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部");
        Store.Dish a = d.dish(all, "青菜", 800), b = d.dish(all, "豆角", 1000), c = d.dish(all, "茄子", 1200);
        MenuCuisineActivity menu = d.menu(hot);
        View v = page(menu, hot).getView();
        ViewGroup list = v.findViewById(R.id.lvTwo);
        waitUntil(() -> rows(list).size() == 3);
        // Sort mode relabels the button and shows tvSave, as the next two lines check.
        click(v, R.id.tvSort);
        assertEquals("取消排序", text(v, R.id.tvSort));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvSave).getVisibility());
        // In sort mode the ivDelete view acts as the drag handle; moving it one row down puts a
        // below b.
        drag(menu, list.getChildAt(0), R.id.ivDelete, 1);
        assertEquals(Arrays.asList(b.name, a.name, c.name), rows(list));
        resetToast();
        click(v, R.id.tvSave);
        assertEquals("菜品排序保存成功", waitForToast());
        assertEquals("排序", text(v, R.id.tvSort));
        // Saving rewrites the seq fields of the test's own Store objects to positions 0, 1 and 2
        // in the new order, in place of their id-based values.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(b.seq, a.seq, c.seq));
    }

    @Test
    public void aDishDraggedInSortModeOpensItselfWhenTapped() throws Exception {
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部");
        Store.Dish a = d.dish(all, "青菜", 800), b = d.dish(all, "豆角", 1000);
        MenuCuisineActivity menu = d.menu(hot);
        View v = page(menu, hot).getView();
        ViewGroup list = v.findViewById(R.id.lvTwo);
        waitUntil(() -> rows(list).size() == 2);
        click(v, R.id.tvSort);
        drag(menu, list.getChildAt(0), R.id.ivDelete, 1);
        assertEquals(Arrays.asList(b.name, a.name), rows(list));
        tap(list, b.name);
        // The opened dish must be b, the row now at that position, not a, the dish that was there
        // before the drag.
        assertEquals(b.name, nextStarted().<DishBean>getParcelableExtra("DISH_BEAN").getName());
    }

    @Test
    public void j65_listCategoriesAndDragThemIntoOrder() throws Exception {
        Store.Category x = d.category("凉菜"), y = d.category("汤");
        // Opens the menu waiting for y's tab, then the category manager waiting for y's row.
        CategoryManagerActivity manager = categories(y);
        ViewGroup list = manager.findViewById(R.id.rvCategories);
        // The manager lists store 1's top-level categories in Store order, seq first and then id.
        assertEquals(d.topNames(), rows(list));
        // d.category gives each category a seq of minus a fresh id, so y, made later, has the
        // lower seq and comes first.
        assertEquals(Arrays.asList(y.name, x.name), rows(list).subList(0, 2));
        drag(manager, list.getChildAt(0), R.id.ivDrag, 1);
        assertEquals(Arrays.asList(x.name, y.name), rows(list).subList(0, 2));
        resetToast();
        click(manager.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("分类排序保存成功", waitForToast());
        // After saving, the Store order matches the order on screen.
        assertEquals(rows(list), d.topNames());
    }

    @Test
    public void j66_addATopLevelCategory() throws Exception {
        Store.Category shown = d.category("凉菜");
        MenuCuisineActivity menu = d.menu(shown);
        CategoryManagerActivity manager = categories(menu, shown);
        click(manager.getWindow().getDecorView(), R.id.tvCreateCategory);
        CategoryModifyActivity add = follow(nextStarted());
        assertEquals("添加分类", toolbarTitle(add));
        // nextId keeps the name distinct from any category already in the Store, so d.top below
        // finds this one.
        String name = "新类" + store().nextId();
        type(add, R.id.etCategoryName, name);
        resetToast();
        click(add.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("保存成功!", waitForToast());
        assertTrue(add.isFinishing());
        // d.top records the app-made category, and cleanUp also removes its child groups.
        Store.Category made = d.top(name);
        // The app gives a new top-level category its own 全部 group.
        assertEquals(Arrays.asList("全部"), d.names(made.id));
        // The menu screen still underneath adds a tab for the new category.
        waitUntil(() -> MenuDriver.tab(menu, name) != null);
    }

    @Test
    public void j67_renameACategory() throws Exception {
        Store.Category c = d.category("凉菜");
        CategoryModifyActivity edit = editCategory(c);
        assertEquals("编辑分类", toolbarTitle(edit));
        assertEquals(c.name, text(edit.getWindow().getDecorView(), R.id.etCategoryName));
        type(edit, R.id.etCategoryName, "冷盘" + c.id);
        resetToast();
        click(edit.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("保存成功!", waitForToast());
        assertTrue(edit.isFinishing());
        // The rename updates the same Store object the test holds.
        assertEquals("冷盘" + c.id, c.name);
    }

    @Test
    public void j68_deleteACategoryWithItsGroups() throws Exception {
        Store.Category c = d.category("凉菜");
        d.group(c, "招牌");
        CategoryModifyActivity edit = editCategory(c);
        // title_right_text is the delete action; it asks in a dialog before deleting.
        click(edit.getWindow().getDecorView(), R.id.title_right_text);
        assertEquals("确定要删除该分类么?", text(dialog(), R.id.tvTitle));
        resetToast();
        click(dialog(), R.id.tvConfirm);
        assertEquals("删除成功!", waitForToast());
        assertTrue(edit.isFinishing());
        assertFalse(d.topNames().contains(c.name));
        // The category's groups are removed along with it.
        assertEquals(0, d.names(c.id).size());
    }

    @Test
    public void aCategoryThatStillHoldsDishesIsNotDeleted() throws Exception {
        Store.Category c = d.category("凉菜");
        d.dish(d.groupOf(c, "全部"), "拍黄瓜", 900);
        CategoryModifyActivity edit = editCategory(c);
        click(edit.getWindow().getDecorView(), R.id.title_right_text);
        resetToast();
        click(dialog(), R.id.tvConfirm);
        // A dish in the 全部 group is enough to refuse the delete.
        assertEquals("分类下还有菜品，不能删除", waitForToast());
        // On refusal the edit screen stays open and the category stays in the Store.
        assertFalse(edit.isFinishing());
        assertTrue(d.topNames().contains(c.name));
    }

    @Test
    public void j69_listACategorysGroupsAndDragThemIntoOrder() throws Exception {
        Store.Category c = d.category("凉菜");
        Store.Category all = d.groupOf(c, "全部"), cold = d.group(c, "冷盘");
        SndCategoryManagerActivity groups = groups(c);
        ViewGroup list = groups.findViewById(R.id.rvCategories);
        assertEquals(Arrays.asList("全部", "冷盘"), rows(list));
        drag(groups, list.getChildAt(0), R.id.ivDrag, 1);
        assertEquals(Arrays.asList("冷盘", "全部"), rows(list));
        resetToast();
        click(groups.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("分类排序保存成功", waitForToast());
        // Groups are sorted by seq, which was parent.seq plus an id, so 全部 came first; saving
        // resets seq to 0 and 1 in the dragged order.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(cold.seq, all.seq));
    }

    @Test
    public void j70_addAndRenameAGroup() throws Exception {
        Store.Category c = d.category("凉菜");
        // The controller is kept so the group list can be taken through pause, stop and restart
        // around the add screen, as when leaving it and coming back.
        ActivityController<SndCategoryManagerActivity> screen = groupsScreen(c);
        SndCategoryManagerActivity groups = screen.get();
        screen.pause().stop();
        click(groups.getWindow().getDecorView(), R.id.title_right_text);
        CategoryModifyActivity add = follow(nextStarted());
        type(add, R.id.etCategoryName, "冷盘");
        resetToast();
        click(add.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("保存成功!", waitForToast());
        assertTrue(add.isFinishing());
        // The Store holds the new group under c; the paused screen has not reloaded yet.
        assertEquals(Arrays.asList("全部", "冷盘"), d.names(c.id));

        // Restarting and resuming the screen makes it fetch the groups again.
        screen.restart().start().resume();
        ViewGroup list = groups.findViewById(R.id.rvCategories);
        waitUntil(() -> rows(list).contains("冷盘"));
        tap(list, "冷盘");
        CategoryModifyActivity edit = follow(nextStarted());
        assertEquals("冷盘", text(edit.getWindow().getDecorView(), R.id.etCategoryName));
        type(edit, R.id.etCategoryName, "凉拌");
        // The first save's click was accepted within the last second, and UIUtils would drop this
        // one.
        MenuDriver.freshClicks();
        click(edit.getWindow().getDecorView(), R.id.tvSave);
        // No toast is awaited here, only the screen finishing.
        waitUntil(edit::isFinishing);
        assertEquals(Arrays.asList("全部", "凉拌"), d.names(c.id));
    }

    @Test
    public void deletingAGroupLeavesItsCategory() throws Exception {
        Store.Category c = d.category("凉菜");
        d.group(c, "冷盘");
        SndCategoryManagerActivity groups = groups(c);
        tap(groups.findViewById(R.id.rvCategories), "冷盘");
        CategoryModifyActivity edit = follow(nextStarted());
        click(edit.getWindow().getDecorView(), R.id.title_right_text);
        resetToast();
        click(dialog(), R.id.tvConfirm);
        assertEquals("删除成功!", waitForToast());
        // Only the deleted group goes; 全部 remains under c.
        assertEquals(Arrays.asList("全部"), d.names(c.id));
        assertTrue(d.topNames().contains(c.name));
    }

    @Test
    public void aGroupNameIsUniqueInItsCategory() throws Exception {
        Store.Category c = d.category("凉菜");
        click(groups(c).getWindow().getDecorView(), R.id.tvCreateCategory);
        CategoryModifyActivity add = follow(nextStarted());
        // 全部 already exists under c, since d.category made it.
        type(add, R.id.etCategoryName, "全部");
        resetToast();
        click(add.getWindow().getDecorView(), R.id.tvSave);
        // The duplicate is refused: the screen stays open and no group is added.
        assertEquals("分类已存在", waitForToast());
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList("全部"), d.names(c.id));
    }

    @Test
    public void j80_deleteTheSelectedGroupThenADishOnTheMenuPage() throws Exception {
        Store.Category c = d.category("凉菜"), all = d.groupOf(c, "全部"), cold = d.group(c, "冷盘");
        Store.Dish dish = d.dish(all, "拍黄瓜", 900);
        CategoryItemFragment page = page(d.menu(c), c);
        View v = page.getView();
        ViewGroup groups = v.findViewById(R.id.lvOne), dishes = v.findViewById(R.id.lvTwo);
        // cold holds no dishes, so after its request ends the dish list must be empty.
        tap(groups, cold.name);
        // Waits out the cold group's dish request before the list is read.
        quiet();
        assertTrue(rows(dishes).isEmpty());
        // The iv icon on a group row asks to delete that group.
        row(groups, cold.name).findViewById(R.id.iv).performClick();
        assertEquals("确认删除此分类？", text(dialog(), R.id.tvTitle));
        click(dialog(), R.id.tvConfirm);
        // Deleting the selected group switches the page back to 全部, whose one dish reappears.
        waitUntil(() -> rows(dishes).equals(Arrays.asList(dish.name)));
        assertEquals(Arrays.asList(all.name), rows(groups));
        assertEquals(Arrays.asList(all.name), d.names(c.id));

        // MenuAdapter keeps the dish rows' delete listener but no icon calls it: called here as a row's would.
        MenuAdapter adapter = ReflectionHelpers.getField(page, "menuAdapter");
        // Index 0 is the only dish row, the one in 全部.
        ReflectionHelpers.<MenuAdapter.OnDeleteClickListener>getField(adapter, "onDeleteClickListener").onDeleteClick(0);
        assertEquals("确认删除此菜品？", text(dialog(), R.id.tvTitle));
        click(dialog(), R.id.tvConfirm);
        // The count reaching 0 shows the page reloaded after the delete.
        waitUntil(() -> text(v, R.id.tvNum).equals("菜品（0个）"));
        // dishesIn also records any dishes found, so cleanUp removes them.
        assertTrue(d.dishesIn(all).isEmpty());
    }

    @Test
    public void j81_menuOverviewShowsItsCountsAndOpensTheMenuWhenStartedDirectly() throws Exception {
        // A logged-in session is needed, since the screen is started directly rather than from
        // home.
        loggedIn();
        MenuManageActivity overview = follow(new Intent(RuntimeEnvironment.getApplication(), MenuManageActivity.class));
        View screen = overview.getWindow().getDecorView();
        int dishes, sides;
        // Counts are taken under the Store's lock, as MenuDriver reads it.
        synchronized (store()) {
            dishes = (int) store().dishes.stream().filter(x -> x.storeId == 1).count();
            sides = (int) store().sideDishes.stream().filter(x -> x.storeId == 1).count();
        }
        // tvCharge leaving "0" is taken as the sign that the counts have arrived.
        waitUntil(() -> !text(screen, R.id.tvCharge).equals("0"));
        // The three counts are top-level categories, dishes and side dishes, all of store 1.
        assertEquals(Arrays.asList(d.topNames().size() + "", dishes + "", sides + ""),
                Arrays.asList(text(screen, R.id.tvClassifyManage), text(screen, R.id.tvCuisineManage), text(screen, R.id.tvCharge)));
        click(overview.getWindow().getDecorView(), R.id.allCuisine);
        // Only the class of the next started activity is checked; it is not followed.
        assertEquals(MenuCuisineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j84_cookbooksListedDisabledAndAddedWhenStartedDirectly() throws Exception {
        // The timed menu is made before the screen loads, so its first request includes it.
        Store.Menu lunch = d.timedMenu("午市");
        loggedIn();
        ActivityController<CookBookManagerActivity> screen = Robolectric.buildActivity(CookBookManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CookBookManagerActivity.class)).setup();
        ViewGroup list = screen.get().findViewById(R.id.rv);
        waitUntil(() -> rows(list).contains(lunch.name));
        View row = row(list, lunch.name);
        // The row shows the name, the status, the 10:00 - 14:00 range set by timedMenu, 共0道菜品
        // because no menu items exist, and the two actions.
        assertEquals(Arrays.asList(lunch.name, "已启用", "10:00 - 14:00", "共0道菜品", "编辑", "停用"), texts(row));
        // tvGrant switches the menu's status; the Store's status becomes -1.
        row.findViewById(R.id.tvGrant).performClick();
        waitUntil(() -> texts(row(list, lunch.name)).contains("已停用"));
        assertEquals(-1, lunch.status);

        // The list screen is paused and stopped while the add screen is in front, then restarted
        // below to reload.
        screen.pause().stop();
        click(screen.get().getWindow().getDecorView(), R.id.title_right_text);
        CookBookDetailsActivity add = follow(nextStarted());
        String name = "晚市" + store().nextId();
        type(add, R.id.etCookBookName, name);
        click(add.getWindow().getDecorView(), R.id.rbEnable);
        pickTime(add, R.id.tvStartTime, 17, 0);
        pickTime(add, R.id.tvEndTime, 21, 30);
        // tvSave is checked as clickable once the name, status and both times are filled in.
        assertTrue(add.findViewById(R.id.tvSave).isClickable());
        resetToast();
        click(add.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("操作成功!", waitForToast());
        assertTrue(add.isFinishing());
        // timedMenuNamed records the app-made menu for removal.
        Store.Menu dinner = d.timedMenuNamed(name);
        // Status 1 comes from ticking rbEnable.
        assertEquals(Arrays.asList("17:00", "21:30", "1"), Arrays.asList(dinner.beginTime, dinner.endTime, "" + dinner.status));
        screen.restart().start().resume();
        waitUntil(() -> rows(list).contains(name));
    }

    @Test
    public void aNewCookbookKeepsItsTimesWhenItsScreenIsRecreated() throws Exception {
        loggedIn();
        // Started directly with the key_modify_type extra and no menu, so this is a new cookbook.
        ActivityController<CookBookDetailsActivity> screen = Robolectric.buildActivity(CookBookDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CookBookDetailsActivity.class).putExtra("key_modify_type", 1)).setup();
        String name = "夜宵" + store().nextId();
        type(screen.get(), R.id.etCookBookName, name);
        pickTime(screen.get(), R.id.tvStartTime, 22, 0);
        pickTime(screen.get(), R.id.tvEndTime, 23, 30);
        // recreate destroys the activity and builds a new one; the picked times must survive into
        // it.
        CookBookDetailsActivity again = screen.recreate().get();
        assertEquals("22:00", text(again, R.id.tvStartTime));
        resetToast();
        click(again.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("操作成功!", waitForToast());
        Store.Menu late = d.timedMenuNamed(name);
        // Both times, not just the one shown, reach the saved menu.
        assertEquals(Arrays.asList("22:00", "23:30"), Arrays.asList(late.beginTime, late.endTime));
    }

    @Test
    public void j85_putADishOnAMenuWithItsPriceWhenStartedDirectly() throws Exception {
        Store.Category hot = d.category("炒菜");
        Store.Dish dish = d.dish(d.groupOf(hot, "全部"), "青菜", 800);
        Store.Menu lunch = d.timedMenu("午市");
        loggedIn();
        // menu_id is passed as a string, and menu_group names the group the item is stored under.
        Activity add = follow(new Intent(RuntimeEnvironment.getApplication(), AddCuisineActivity.class)
                .putExtra("menu_id", lunch.id + "").putExtra("menu_group", "招牌"));
        ViewGroup list = add.findViewById(R.id.lvCuisine);
        waitUntil(() -> rows(list).contains(dish.name));
        tap(list, dish.name);
        // Tapping the dish starts the pricing screen for a result, which is then followed by hand.
        ShadowActivity.IntentForResult pricing = shadowOf(add).getNextStartedActivityForResult();
        Activity price = follow(pricing.intent);
        // Tapping the 份 unit opens a dialog where that unit's price is typed.
        tap(price.findViewById(R.id.lvCuisine), "份");
        ((TextView) dialog().findViewById(R.id.etInput)).setText("9.5");
        click(dialog(), R.id.tvConfirm);
        click(price.getWindow().getDecorView(), R.id.tvSave);
        waitUntil(price::isFinishing);
        // The pricing screen's result code is delivered to the add screen by hand, with no data
        // intent; the add screen then finishes.
        shadowOf(add).receiveResult(pricing.intent, shadowOf(price).getResultCode(), null);
        assertTrue(add.isFinishing());
        // itemsOf records the new menu item for removal; it is the only item on this new menu.
        Store.MenuItem item = d.itemsOf(lunch).get(0);
        // Prices are keyed by unit name and kept as the typed text "9.5".
        assertEquals(Arrays.asList(dish.id, "招牌", "9.5"), Arrays.asList(item.dishId, item.group, item.prices.get("份")));
    }

    @Test
    public void j86_theDishPickerReturnsTheTickedDishesWhenStartedAlone() throws Exception {
        Store.Category shown = d.category("凉菜");
        CategoryManagerActivity manager = categories(shown);
        click(manager.getWindow().getDecorView(), R.id.tvCreateCategory);
        CategoryModifyActivity add = follow(nextStarted());
        // The picker's parameters are set on the page name before the start call reads them.
        IPage.PageName.selectDish.pageParam = new SelectDishActivity.PageParams(1, Arrays.asList("202"));
        add.appStartPageForResult(IPage.PageName.selectDish, CategoryModifyActivity.REQUEST_CODE);
        // The request the add screen made is taken so the result can be sent back to it.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectDishActivity picker = follow(pick.intent);
        ViewGroup list = picker.findViewById(R.id.dishList);
        waitUntil(() -> rows(list).size() > 0);
        // The list is the dishes the Store returns for those parameters, in its order.
        assertEquals(Arrays.asList("鱼香肉丝", "可乐"), rows(list));
        tap(list, "可乐");
        click(picker.getWindow().getDecorView(), R.id.save_btn);
        assertTrue(picker.isFinishing());
        // The result intent carries the ticked dishes back to the add screen.
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Only the ticked dish, 可乐, appears in the add screen's list.
        assertEquals(Arrays.asList("可乐"), rows(add.findViewById(R.id.rv)));
    }

    /** Answers the time picker the view opens with that time. */
    private static void pickTime(Activity a, int view, int hour, int minute) {
        // Clicking the view opens a TimePickerDialog, which becomes the latest dialog.
        click(a.getWindow().getDecorView(), view);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Pressing the positive button hands the time to the view's listener; idle lets the view
        // show it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Returns the first laid-out row with that text among its texts, and fails the test when there
     * is none.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    /** Menu, the category's page, 管理子分类, once the groups are listed. */
    private SndCategoryManagerActivity groups(Store.Category c) throws Exception {
        // The controller is dropped; groupsScreen is used when the lifecycle is needed.
        return groupsScreen(c).get();
    }

    private ActivityController<SndCategoryManagerActivity> groupsScreen(Store.Category c) throws Exception {
        // tvAddMenu on the category page starts the group manager; the started intent is built
        // here as its own activity.
        click(page(d.menu(c), c).getView(), R.id.tvAddMenu);
        ActivityController<SndCategoryManagerActivity> screen = Robolectric.buildActivity(SndCategoryManagerActivity.class, nextStarted()).setup();
        // Ready once the rows match the Store's count of c's groups.
        waitUntil(() -> rows(screen.get().findViewById(R.id.rvCategories)).size() == d.names(c.id).size());
        return screen;
    }

    /** Menu, 分类管理, the category's row. */
    private CategoryModifyActivity editCategory(Store.Category c) throws Exception {
        // The menu opens on c's tab, then 分类管理 lists c as a row that opens its edit screen.
        CategoryManagerActivity manager = categories(d.menu(c), c);
        tap(manager.findViewById(R.id.rvCategories), c.name);
        return follow(nextStarted());
    }

    private static String toolbarTitle(Activity a) {
        // The toolbar title text tells the add screen from the edit screen.
        return text(a.getWindow().getDecorView(), R.id.title_text);
    }

    /** Menu, the category's page, 分类管理, once the list is shown. */
    private CategoryManagerActivity categories(Store.Category shown) throws Exception {
        return categories(d.menu(shown), shown);
    }

    private CategoryManagerActivity categories(MenuCuisineActivity menu, Store.Category shown) throws Exception {
        // The manager is opened from the category's page, which must have finished loading first.
        click(page(menu, shown).getView(), R.id.tvClassifyManage);
        CategoryManagerActivity manager = follow(nextStarted());
        waitUntil(() -> rows(manager.findViewById(R.id.rvCategories)).contains(shown.name));
        return manager;
    }

    private static void click(View root, int id) {
        // The view must exist under root, or performClick meets a null; idle then runs what the
        // click posted.
        root.findViewById(id).performClick();
        idle();
    }
}
