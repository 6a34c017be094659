/*
 * Launches the app from its launcher through AppDriver and checks that the first screen is
 * LoginActivity, with the expected title and the expected hints in the account and password
 * fields.
 */
package com.telvimex.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.telvimex.market.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensLoginForm() throws Exception {
        Activity screen = AppDriver.launch().get();
        assertTrue(screen instanceof LoginActivity);
        assertEquals("账号密码登录", ((TextView) screen.findViewById(R.id.login_title)).getText().toString());
        assertEquals("请输入账号", ((EditText) screen.findViewById(R.id.login_phone)).getHint().toString());
        assertEquals("请输入密码", ((EditText) screen.findViewById(R.id.login_verifycode)).getHint().toString());
    }
}
