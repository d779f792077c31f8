/*
 * Drives RegisterActivity, whose pager holds the plain registration page (Register1Fragment) and
 * the certificate page (Register2Fragment), against the test backend. page() finds the attached
 * fragment of a type, fill() types the four inputs, tap() clicks and ends the frame, and askCode()
 * asks for an SMS code and reads it back from the server. user() logs in and fetches the stored
 * profile, so tests can check the userType the backend saved. tearDown resets RxJavaPlugins
 * because the countdown test installs a TestScheduler as the computation scheduler, and that would
 * otherwise carry into later tests.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.login.RegisterActivity;
import com.garvetia.zetutiyu.ui.fragment.register.Register1Fragment;
import com.garvetia.zetutiyu.ui.fragment.register.Register2Fragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * J6-J8: the SMS code with its countdown, plain registration and registration with a certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        Harness.server();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        RxJavaPlugins.reset();
    }

    /**
     * Fails with the missing type's name instead of returning null, so a page that never attached
     * is reported plainly.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Every field is set on each call, so empty strings clear values left over from an earlier
     * step and agreed always decides the checkbox.
     */
    private static void fill(Fragment page, String phone, String code, String password, boolean agreed) {
        ((EditText) page.getView().findViewById(R.id.phone_et)).setText(phone);
        ((EditText) page.getView().findViewById(R.id.code_et)).setText(code);
        ((EditText) page.getView().findViewById(R.id.password_et)).setText(password);
        ((CheckBox) page.getView().findViewById(R.id.ys_cb)).setChecked(agreed);
    }

    /** A tap, then the frame ends (Butterknife takes one tap a frame). */
    static void tap(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone, asks for the code and returns the code the backend sent. */
    private static String askCode(Fragment page, String phone) {
        fill(page, phone, "", "", false);
        // The phone is typed and the code button clicked; the code reaches the server off the main
        // thread.
        tap(page, R.id.code_bt);
        // Returns only once the server has recorded a code for this phone, so callers can type it
        // straight in.
        Harness.waitFor("the SMS code", () -> Harness.server().lastCode(phone) != null);
        return Harness.server().lastCode(phone);
    }

    private static JsonObject user(String phone, String password) {
        // Logs in by phone and password with an empty code, then uses the returned id to fetch the
        // full user record.
        String id = Accounts.call("api/app/user/login.do?mobile=" + phone + "&password=" + password + "&code=")
                .getAsJsonObject("data").get("id").getAsString();
        return Accounts.call("api/app/user/getUserInfo?userId=" + id).getAsJsonObject("data");
    }

    @Test
    public void codeButtonCountsDownThenSendsAgain() {
        // The computation scheduler is swapped for a manual clock before askCode starts the
        // countdown, so time moves only when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Fragment page = page(Register1Fragment.class);
        Button code = page.getView().findViewById(R.id.code_bt);
        String phone = Accounts.newPhone();
        askCode(page, phone);
        // After 15 seconds the button reads 45 left and stays disabled; the next 45 seconds end
        // the 60-second countdown, so the button shows the resend text and accepts taps again.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.time_left, 45L), code.getText().toString());
        assertFalse(code.isEnabled());
        clock.advanceTimeBy(45, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void codeNeedsAValidPhone() {
        Fragment page = page(Register1Fragment.class);
        // An empty phone and then a seven-digit one are each refused with their own toast, and the
        // button stays enabled because no countdown started.
        tap(page, R.id.code_bt);
        assertEquals("请输入手机号", Accounts.toast());
        fill(page, "2345678", "", "", false);
        tap(page, R.id.code_bt);
        assertEquals("手机号错误", Accounts.toast());
        assertTrue(page.getView().findViewById(R.id.code_bt).isEnabled());
    }

    @Test
    public void plainRegistrationCreatesTheUserWithTheWeChatId() {
        // A unique WeChat union id is saved first; registration should attach it to the new user
        // and then clear it.
        UserManager.saveUnionid("wx-reg-" + Accounts.newPhone());
        String unionid = UserManager.getUnionid();
        Fragment page = page(Register1Fragment.class);
        String phone = Accounts.newPhone();
        String code = askCode(page, phone);
        fill(page, phone, code, "secret1", true);
        tap(page, R.id.register_bt);
        Harness.waitFor("registration", () -> "注册成功".equals(Accounts.toast()));
        assertTrue(activity.isFinishing());
        // The stored union id is emptied once registration succeeds.
        assertEquals("", UserManager.getUnionid());
        // Plain registration stores userType "2", and the union id now logs in, which shows it was
        // bound to the new account.
        assertEquals("2", user(phone, "secret1").get("userType").getAsString());
        assertNotNull(Accounts.call("api/app/user/loginUnionid?unionid=" + unionid).get("data"));
    }

    @Test
    public void registrationChecksInOrderThenShowsTheServerRefusal() {
        Fragment page = page(Register1Fragment.class);
        String phone = Accounts.newPhone();
        // Each row holds the phone, code and password to type and the toast expected; the checks
        // run in this order, and the box stays unticked so the last row reaches the agreement
        // check.
        String[][] steps = {
                {"", "", "", "请输入手机号"},
                {"1234", "", "", "手机号错误"},
                {phone, "", "", "请输入验证码"},
                {phone, "123456", "", "请输入密码"},
                {phone, "123456", "12345 ", "密码不能小于6位"},
                {phone, "123456", "secret1", "请先同意服务条款和隐私协议"},
        };
        for (String[] step : steps) {
            fill(page, step[0], step[1], step[2], false);
            tap(page, R.id.register_bt);
            assertEquals(step[3], Accounts.toast());
        }
        // All local checks pass, but "000000" is not the code the server sent, so the server's
        // refusal is shown and the activity stays open.
        fill(page, phone, "000000", "secret1", true);
        tap(page, R.id.register_bt);
        Harness.waitFor("the refusal", () -> "验证码错误".equals(Accounts.toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void certificateRegistrationUploadsTheImageFirst() throws Exception {
        ((ViewPager) activity.findViewById(R.id.hack_vp)).setCurrentItem(1);
        Fragment page = page(Register2Fragment.class);
        String phone = Accounts.newPhone();
        String code = askCode(page, phone);
        fill(page, phone, code, "secret1", true);
        tap(page, R.id.register_bt);
        // Without a chosen certificate, registration stops with a toast before any request is
        // sent.
        assertEquals("请先选择证书", Accounts.toast());

        // Storage permissions are granted in advance so the certificate button goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page, R.id.certificate_bt);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 4x4 PNG is written to the cache and returned as the picked image, giving the
        // upload a file it can read.
        File image = new File(activity.getCacheDir(), "cert.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // With the image chosen, registering uploads it first and then registers; the new user
        // gets userType "1".
        tap(page, R.id.register_bt);
        Harness.waitFor("registration", () -> "注册成功".equals(Accounts.toast()));
        JsonObject user = user(phone, "secret1");
        assertEquals("1", user.get("userType").getAsString());
    }
}
