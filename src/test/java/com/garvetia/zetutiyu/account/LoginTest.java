/*
 * Exercises LoginActivity end to end against the shared server. Fields are filled and buttons
 * clicked, and outcomes are read from UserManager's stored ids, the latest toast and the next
 * activity the app started. The WeChat flow takes two steps: a SendAuth.Resp is handed to
 * WXAPIFactory.setNextRespForTest before the click, and the intent to WXEntryActivity that the
 * click starts is then built into that activity, which passes the response to the app.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.login.ForgetActivity;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;
import com.garvetia.zetutiyu.ui.activity.login.RegisterActivity;
import com.garvetia.zetutiyu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * J3-J5: phone + password login, WeChat login, links to registration and password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() {
        Harness.server();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        // No idle here: only the synchronous part of the click has run when submit returns, and
        // that is enough for the local checks and their toasts.
        login.findViewById(R.id.login_bt).performClick();
    }

    private Intent next() {
        // Each call removes the intent it returns, so the next call sees the following intent or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void phoneAndPasswordLogInAndOpenTheTabs() {
        String phone = Accounts.newPhone();
        String id = Accounts.register(phone, "secret1", "");
        submit(phone, "secret1");
        // The user id is an empty string, not null, while no one is logged in, so its change marks
        // the end of the login request.
        Harness.waitFor("login", () -> !UserManager.getUserId().equals(""));
        assertEquals(id, UserManager.getUserId());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Scans the captured log for any line starting with --> POST that contains the password,
        // so request logging must not print the login body.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.startsWith("--> POST") && item.msg.contains("secret1"));
        }
    }

    @Test
    public void inputIsCheckedInOrderBeforeAnyRequest() {
        // Each submit gets one more field right, so the toasts show the checks run in order
        // (missing phone, bad phone, missing password), all before any request.
        submit("", "");
        assertEquals("请输入手机号", Accounts.toast());
        submit("12345", "");
        assertEquals("手机号错误", Accounts.toast());
        submit(Accounts.newPhone(), "");
        assertEquals("请输入密码", Accounts.toast());
    }

    @Test
    public void serverRefusalIsToastedAndNothingIsStored() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1", "");
        submit(phone, "wrong99");
        // A wrong password gets the server's message as the toast.
        Harness.waitFor("refusal", () -> "密码错误".equals(Accounts.toast()));
        assertEquals("", UserManager.getUserId());
        // No screen may have been started after the refusal.
        assertNull(next());
    }

    @Test
    public void linksOpenRegistrationAndReset() {
        login.findViewById(R.id.register_tv).performClick();
        // Each link starts its screen directly, and next() returns the intents in click order.
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        login.findViewById(R.id.forget_tv).performClick();
        assertEquals(ForgetActivity.class.getName(), next().getComponent().getClassName());
    }

    private void weChat(String code) {
        // A null code sets no response, which cancelledWeChatDoesNothing uses as the cancelled
        // case.
        if (code != null) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            // Here the code doubles as the unionid the test user was registered with.
            resp.code = code;
            WXAPIFactory.setNextRespForTest(resp);
        }
        login.findViewById(R.id.wx_login_bt).performClick();
        // The click must start WXEntryActivity. Building it with that intent runs onCreate, which
        // passes the answer to the app.
        Intent answer = next();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void knownWeChatUserLogsIn() {
        // Deriving it from a fresh phone number gives each test a unionid no other test uses.
        String unionid = "wx-" + Accounts.newPhone();
        // The unionid is registered as the user's openid, which links the account to the WeChat
        // answer.
        String id = Accounts.register(Accounts.newPhone(), "secret1", unionid);
        weChat(unionid);
        Harness.waitFor("WeChat login", () -> !UserManager.getUserId().equals(""));
        assertEquals(id, UserManager.getUserId());
        // The unionid is stored alongside the user id.
        assertEquals(unionid, UserManager.getUnionid());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unknownWeChatUserIsSentToRegistration() {
        String unionid = "wx-" + Accounts.newPhone();
        weChat(unionid);
        // A one-element array lets the lambda keep the intent it finds while polling, since
        // lambdas cannot assign to local variables.
        Intent[] started = new Intent[1];
        // next() consumes the intent, so it must be captured inside the wait rather than fetched
        // again afterwards.
        Harness.waitFor("registration", () -> (started[0] = next()) != null);
        assertEquals(RegisterActivity.class.getName(), started[0].getComponent().getClassName());
        // The unionid is stored even though no user id is.
        assertEquals(unionid, UserManager.getUnionid());
        assertEquals("", UserManager.getUserId());
        // Being sent to registration is not treated as an error, so no toast appears.
        assertNull(Accounts.toast());
    }

    @Test
    public void cancelledWeChatDoesNothing() throws InterruptedException {
        weChat(null);
        // The real sleep gives background work time to post, and idle then delivers it, so a late
        // reaction would still be caught.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserManager.getUnionid());
        assertNull(next());
        // The login screen stays open, with nothing stored and nothing started.
        assertFalse(login.isFinishing());
    }
}
