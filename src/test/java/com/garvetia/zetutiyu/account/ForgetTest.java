/*
 * Drives ForgetActivity under Robolectric through its real views. Fields are filled and buttons
 * clicked, and results are read from the server's stored codes, the latest toast and whether the
 * activity is finishing. Each test gets a freshly set-up activity that is destroyed afterwards,
 * while the server and its users persist across tests.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.login.ForgetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J10-J11: the reset code and the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetTest {

    private ActivityController<ForgetActivity> controller;
    private ForgetActivity activity;

    @Before
    public void setUp() {
        Harness.server();
        controller = Robolectric.buildActivity(ForgetActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Ends this activity's lifecycle before the next test builds a new one.
        controller.destroy();
    }

    private void fill(String phone, String code, String password) {
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.code_et)).setText(code);
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // The click only starts the work. idle delivers what is already queued on the main thread,
        // such as a validation toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeThenNewPasswordResetsIt() {
        String phone = Accounts.newPhone();
        // A reset needs an existing account, so one is registered directly through the server.
        Accounts.register(phone, "secret1", "");
        fill(phone, "", "");
        tap(R.id.code_bt);
        // The code request runs asynchronously, so the test waits until the server has recorded a
        // code for this phone.
        Harness.waitFor("the SMS code", () -> Harness.server().lastCode(phone) != null);
        // Once the code has been sent, the code button must already be disabled.
        assertFalse(activity.findViewById(R.id.code_bt).isEnabled());
        fill(phone, Harness.server().lastCode(phone), "newpass2");
        tap(R.id.submit_bt);
        // Success is detected through the toast text, and by then the screen must be finishing.
        Harness.waitFor("the reset", () -> "修改成功".equals(Accounts.toast()));
        assertTrue(activity.isFinishing());
        // Logging in through the API with the new password proves the server changed it, because
        // call throws if the login is refused.
        Accounts.call("api/app/user/login.do?mobile=" + phone + "&password=newpass2&code=");
    }

    @Test
    public void codeForAnUnknownPhoneShowsTheRefusal() {
        fill(Accounts.newPhone(), "", "");
        tap(R.id.code_bt);
        // For an unregistered phone, the server's refusal is shown as the toast.
        Harness.waitFor("the refusal", () -> "该手机号未注册".equals(Accounts.toast()));
    }

    @Test
    public void inputIsCheckedInOrder() {
        String phone = Accounts.newPhone();
        // Each row holds phone, code, password and the expected toast. Each row fixes one more
        // field than the last, so together they prove the checks run in this order and stop at the
        // first failure.
        String[][] steps = {
                {"", "", "", "请输入手机号"},
                {"10000000000", "", "", "手机号错误"},
                {phone, "", "", "请输入验证码"},
                {phone, "1234", "", "请输入密码"},
                {phone, "1234", "abc", "密码不能小于6位"},
        };
        for (String[] step : steps) {
            fill(step[0], step[1], step[2]);
            tap(R.id.submit_bt);
            assertEquals(step[3], Accounts.toast());
        }
        // Every row fails a local check, so the screen never finishes.
        assertFalse(activity.isFinishing());
    }
}
