/*
 * Robolectric tests that drive the employee screens against the shared stub backend store: listing
 * employees, adding one with an SMS code, refusing a wrong code, changing a role and deleting. A
 * test either creates an employee in the store with employee() or sets `phone` to the number it
 * will add, and the @After hook removes whoever has that phone so later tests see the seeded list
 * again. Helpers log in and open the list, follow a row tap into the edit screen, and pick a role
 * in the wheel dialog with synthesized touches. Every read and write of the store holds the store
 * object's monitor.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.mine.activity.AddEmployeeActivity;
import com.telvimex.market.mine.activity.PersonnelManagementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store.Ordering;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class EmployeeTest {
    /**
     * Phone of the employee the current test created or added; employee() and the adding tests set
     * it, and removeEmployee() deletes by it.
     */
    private String phone;

    @After
    public void removeEmployee() {
        synchronized (store()) {
            // With a null phone, e.phone.equals(null) is false, so a test that never set the field
            // removes nothing.
            store().ordering.employees.removeIf(e -> e.phone.equals(phone));
        }
    }

    /** An employee of the seed store of its own (role 3 服务员). */
    private Ordering.Employee employee() {
        // Ids come from store().nextId(), so name, phone and code differ between calls; for
        // example id 42 gives name 员工42, phone 136000042 and code E42. The phone is also kept in
        // the field for cleanup.
        Ordering.Employee e = new Ordering.Employee();
        synchronized (store()) {
            e.id = store().nextId();
            e.storeId = 1;
            e.roleId = 3;
            e.status = 1;
            e.name = "员工" + e.id;
            e.phone = phone = "1360000" + e.id;
            e.code = "E" + e.id;
            store().ordering.employees.add(e);
        }
        return e;
    }

    /**
     * Returns the first employee with that phone, or null; the tests use null to show an employee
     * was never added or was deleted.
     */
    private static Ordering.Employee byPhone(String phone) {
        synchronized (store()) {
            for (Ordering.Employee e : store().ordering.employees) if (e.phone.equals(phone)) return e;
        }
        return null;
    }

    /** The employee list (as joins.md starts it), once it shows the text. */
    private static PersonnelManagementActivity list(String shown) {
        loggedIn();
        // setup() takes the activity to resumed, but the rows are checked by polling, so callers
        // get the screen only once the wanted text is among the list's texts.
        PersonnelManagementActivity a = Robolectric.buildActivity(PersonnelManagementActivity.class).setup().get();
        waitUntil(() -> texts(a.findViewById(R.id.lvPersonnelManagement)).contains(shown));
        return a;
    }

    /** J87's row tap: the edit screen of the employee. */
    private static AddEmployeeActivity edit(Ordering.Employee e) throws Exception {
        // Opening the list with the employee's name waits until that row is present before
        // searching the children.
        ViewGroup rows = list(e.name).findViewById(R.id.lvPersonnelManagement);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows whose texts contain the employee's unique name get their R.id.iv view
            // clicked, which starts the edit activity that follow(nextStarted()) then builds.
            if (texts(rows.getChildAt(i)).contains(e.name)) rows.getChildAt(i).findViewById(R.id.iv).performClick();
        }
        AddEmployeeActivity a = follow(nextStarted());
        // Waiting for 服务员 (roleId 3 from employee()) makes sure the employee's data has filled the
        // form before tests read or change it.
        waitUntil(() -> text(a, R.id.tvChooseRole).equals("服务员"));
        return a;
    }

    /** Once the roles arrived: opens the role picker, taps the row {@code below} rows under the selected one, confirms. */
    private static void chooseRole(AddEmployeeActivity a, int below) throws Exception {
        // roleList is a private field, read by reflection; the picker is opened only after it is
        // non-null, so the wheel has rows to tap.
        java.lang.reflect.Field roles = AddEmployeeActivity.class.getDeclaredField("roleList");
        roles.setAccessible(true);
        waitUntil(() -> get(roles, a) != null);
        a.findViewById(R.id.tvChooseRole).performClick();
        View[] wheel = new View[1];
        // The one-element array lets the lambda hand back the view it found; the wait also needs a
        // nonzero height, because the tap position is computed from it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (wheel[0] = ShadowDialog.getLatestDialog().findViewById(R.id.lvRolesList)) != null && wheel[0].getHeight() > 0);
        // The wheel is taken as seven equal rows with the selected one in the middle: for a height
        // of 700 and below = 1, y = 350 + 700 / 7 = 450, the middle of the row under the
        // selection.
        float y = wheel[0].getHeight() / 2f + below * wheel[0].getHeight() / 7f;
        // A down and an up event at the same point, 50 ms apart, make a tap; x = 10 keeps it just
        // inside the wheel's left edge.
        long t = SystemClock.uptimeMillis();
        wheel[0].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel[0].dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    /**
     * Wraps Field.get so the waitUntil lambda needn't handle the checked IllegalAccessException;
     * it turns into an AssertionError.
     */
    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j87_theEmployeeList() throws Exception {
        Ordering.Employee e = employee();
        // Besides the created employee, the list must show a seeded one (007, 王五, 13700000001,
        // 服务员).
        List<String> shown = texts(list(e.name).findViewById(R.id.lvPersonnelManagement));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("007", "王五", "13700000001", "服务员", e.code, e.name, e.phone)));
    }

    @Test
    public void j88_addingAnEmployeeWithTheSmsCode() throws Exception {
        phone = "13512345678";
        loggedIn();
        PersonnelManagementActivity list = list("王五");
        list.findViewById(R.id.title_right_text).performClick();
        AddEmployeeActivity a = follow(nextStarted());
        assertEquals("添加人员", text(a, R.id.title_text));
        type(a, R.id.etName, "赵六");
        type(a, R.id.etPhoneNo, phone);
        a.findViewById(R.id.tvSendCode).performClick();
        // After sending, the send button must stay disabled; the code itself is then read from the
        // store's authCodes for this phone.
        assertEquals("验证码已发送", waitForToast());
        assertFalse(a.findViewById(R.id.tvSendCode).isEnabled());
        type(a, R.id.etCode, store().authCodes.get(phone));
        type(a, R.id.etNo, "A01");
        // The row just under the default selection is 收银员, which the store must save as roleId 2.
        chooseRole(a, 1);
        assertEquals("收银员", text(a, R.id.tvChooseRole));
        assertTrue(a.findViewById(R.id.tvFinish).isEnabled());
        // Clears the toasts shown so far so that waitForToast reports the one caused by the finish
        // tap.
        ShadowToast.reset();
        a.findViewById(R.id.tvFinish).performClick();
        assertEquals("添加成功", waitForToast());
        assertTrue(a.isFinishing());
        Ordering.Employee e = byPhone(phone);
        assertEquals(Arrays.asList("赵六", "A01", 2), Arrays.asList(e.name, e.code, e.roleId));
    }

    @Test
    public void aWrongSmsCodeAddsNoEmployee() throws Exception {
        phone = "13512345679";
        loggedIn();
        AddEmployeeActivity a = Robolectric.buildActivity(AddEmployeeActivity.class,
                new android.content.Intent().putExtra("key_modify_type", 1)).setup().get();
        type(a, R.id.etName, "钱七");
        type(a, R.id.etPhoneNo, phone);
        type(a, R.id.etCode, "abcd");
        type(a, R.id.etNo, "A02");
        chooseRole(a, 0);
        a.findViewById(R.id.tvFinish).performClick();
        assertEquals("验证码错误", waitForToast());
        assertFalse(a.isFinishing());
        // The failed add must leave the screen open and put no employee with this phone into the
        // store.
        assertEquals(null, byPhone(phone));
    }

    @Test
    public void j89_changingAnEmployeesRole() throws Exception {
        Ordering.Employee e = employee();
        AddEmployeeActivity a = edit(e);
        assertEquals(Arrays.asList("编辑人员", e.name, e.phone, e.code), Arrays.asList(text(a, R.id.title_text),
                text(a, R.id.etName), text(a, R.id.etPhoneNo), text(a, R.id.etNo)));
        // Tapping the middle row (below = 0) picks 店长, saved as roleId 1.
        chooseRole(a, 0);
        assertEquals("店长", text(a, R.id.tvChooseRole));
        a.findViewById(R.id.tvFinish).performClick();
        assertEquals("修改成功!", waitForToast());
        assertTrue(a.isFinishing());
        // e is the same object held in the store's list, so the backend's change shows up directly
        // in e.roleId.
        assertEquals(1, e.roleId);
    }

    @Test
    public void j90_deletingAnEmployee() throws Exception {
        Ordering.Employee e = employee();
        AddEmployeeActivity a = edit(e);
        assertEquals("删除", text(a, R.id.title_right_text));
        a.findViewById(R.id.title_right_text).performClick();
        // idle() lets the confirmation dialog show before its confirm button is looked up through
        // the dialog window's decor view.
        idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
        assertEquals("删除成功!", waitForToast());
        assertTrue(a.isFinishing());
        assertEquals(null, byPhone(e.phone));
    }
}
