/*
 * Tests the login flow from LoginActivity against the backend Store: password login, the
 * stored-token shortcut, registration, logout, SMS-code login, the open-store guide, the form's
 * enabled state, a wrong password and an expired token. Outcomes are checked through the next
 * started intent, whether a screen is finishing, the token and store info saved by
 * SharedPreferencesUtil, and the Store's accounts and auth codes.
 */
package com.telvimex.market.login;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.launch;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.common.widget.BottomBar;
import com.telvimex.market.login.activity.LoginActivity;
import com.telvimex.market.login.activity.OpenStoreGuideActivity;
import com.telvimex.market.login.activity.RegActivity;
import com.telvimex.market.mine.activity.AccountInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Fills both fields and clicks login, then returns the login screen without waiting. Callers
     * check the outcome through nextStarted or a toast.
     */
    private static Activity logIn(String account, String password) throws Exception {
        Activity login = launch().get();
        type(login, R.id.login_phone, account);
        type(login, R.id.login_verifycode, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void j01_logInWithAccountAndPassword() throws Exception {
        Activity login = logIn("13800000001", "123456");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The saved token must map back to the same account in the Store, and the saved store info
        // carries that account's store id "1".
        String token = SharedPreferencesUtil.getToken(DDApplication.getInstance());
        assertEquals("13800000001", store().accountByToken(token).phone);
        assertEquals("1", SharedPreferencesUtil.getStoreInfo(DDApplication.getInstance()).getStore_id());
    }

    @Test
    public void j03_storedTokenSkipsTheForm() throws Exception {
        // With a stored token, LoginActivity finishes itself and starts MainActivity without the
        // form being used.
        loggedIn();
        Activity login = launch().get();
        assertTrue(login.isFinishing());
        MainActivity main = follow(nextStarted());
        assertFalse(main.isFinishing());
    }

    @Test
    public void j04_registerAStoreThenLogIn() throws Exception {
        Activity login = launch().get();
        click(login, R.id.reg_btn);
        Activity reg = follow(nextStarted());
        assertTrue(reg instanceof RegActivity);
        type(reg, R.id.regPhone, "13700000004");
        type(reg, R.id.regPwd, "pw0004");
        type(reg, R.id.regName, "新店");
        type(reg, R.id.regAddress, "新路4号");
        click(reg, R.id.regBtn);
        assertEquals("注册成功", waitForToast());
        assertTrue(reg.isFinishing());
        Store.Account account = store().accountByPhone("13700000004");
        assertEquals("新店", store().shop(account.storeId).name);

        // Stored login data is cleared first, so the next launch shows the form instead of
        // skipping it, as a stored token does in j03.
        SharedPreferencesUtil.clearLoginInfo(DDApplication.getInstance());
        logIn("13700000004", "pw0004");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j07_logOutFromTheAccountPage() throws Exception {
        loggedIn();
        launch();
        MainActivity main = follow(nextStarted());
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        click(main, R.id.rlyMessage);
        Activity account = follow(nextStarted());
        assertTrue(account instanceof AccountInformationActivity);
        click(account, R.id.tvLogOut);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getToken(DDApplication.getInstance()));
        assertTrue(account.isFinishing());
    }

    @Test
    public void j02_phoneAndSmsCodeModeWhenSwitchedOn() throws Exception {
        Activity login = launch().get();
        // changeLoginMethod is called by reflection to switch the form into phone and SMS-code
        // mode.
        ReflectionHelpers.callInstanceMethod(login, "changeLoginMethod");
        assertEquals("手机快捷登录", AppDriver.text(login, R.id.login_title));
        type(login, R.id.login_phone, "13800000001");
        click(login, R.id.login_getcode_btn);
        // The test waits for the code to be stored in authCodes and for the button to show its
        // countdown text. Only then does it type the code it reads from the Store.
        AppDriver.waitUntil(() -> store().authCodes.containsKey("13800000001"));
        AppDriver.waitUntil(() -> AppDriver.text(login, R.id.login_getcode_btn).startsWith("重新获取验证码"));
        type(login, R.id.login_verifycode, store().authCodes.get("13800000001"));
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j06_openStoreGuideContinuesToMain() throws Exception {
        // The guide is started directly with an explicit intent, not reached through login.
        Activity guide = follow(new Intent(RuntimeEnvironment.getApplication(), OpenStoreGuideActivity.class));
        click(guide, R.id.confirm_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginButtonNeedsBothFields() throws Exception {
        Activity login = launch().get();
        // The button is enabled only while both fields are non-empty. It is disabled at the start,
        // still disabled with only a phone, enabled once a password is added, and disabled again
        // when the phone is cleared.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_phone, "13800000001");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_verifycode, "x");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_phone, "");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void wrongPasswordIsToldAndNothingIsStored() throws Exception {
        Activity login = logIn("13800000001", "wrong");
        assertEquals("账号或密码错误", waitForToast());
        assertFalse(login.isFinishing());
        // getNextStartedActivity must return null, because the rejected login started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtil.getToken(DDApplication.getInstance()));
    }

    @Test
    public void expiredTokenReturnsToLogin() throws Exception {
        // With a token the Store does not know, the launch still skips the form. MainActivity then
        // sends the app back to LoginActivity, and the token is cleared.
        SharedPreferencesUtil.setToken(DDApplication.getInstance(), "expired-token");
        launch();
        follow(nextStarted());
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getToken(DDApplication.getInstance()));
        assertNotNull(back);
    }
}
