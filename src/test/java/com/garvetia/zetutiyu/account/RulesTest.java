/*
 * Checks two shared rules with a LoginActivity as host. BaseSubscriber turns each kind of request
 * failure into a toast, and RxSchedulers.handleResult unwraps a BaseResponse or turns its refusal
 * into an ApiException. shown() resets toasts, feeds one failing Observable straight into a
 * BaseSubscriber bound to the activity, and returns the toast left behind. The offline test
 * removes the active network and checks that a login is dropped before any request or dialog.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.exception.ApiException;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.google.gson.JsonParseException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules the account screens rest on: how a request's failure reaches the user, and the answer unwrapping.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity view;

    @Before
    public void setUp() {
        Harness.server();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        view = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void offlineRequestIsDroppedWithANetworkMessage() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1", "");
        // A null active network makes the device look offline to the login request.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) view.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) view.findViewById(R.id.password_et)).setText("secret1");
        view.findViewById(R.id.login_bt).performClick();
        assertEquals("手机网络异常", Accounts.toast());
        // The request is dropped before any loading dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // Waits and then drains the main looper, so a late answer would have had time to log the
        // user in; the user id stays "".
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserManager.getUserId());
    }

    private String shown(Throwable failure) {
        ShadowToast.reset();
        // Observable.error fails at once on subscribe, so the toast can be read straight after
        // this call.
        Observable.error(failure).subscribeWith(new BaseSubscriber<Object>(view) {
            @Override
            public void onSuccess(Object o) {
            }
        });
        return Accounts.toast();
    }

    @Test
    public void failuresAreShownByKind() {
        assertEquals("网络连接超时", shown(new SocketTimeoutException()));
        assertEquals("网络连接失败", shown(new ConnectException()));
        assertEquals("数据解析错误", shown(new JsonParseException("bad")));
        assertEquals("服务器异常", shown(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
        assertEquals("未知错误", shown(new IllegalStateException()));
        // A NullPointerException leaves no toast at all.
        assertNull(shown(new NullPointerException()));
    }

    @Test
    public void answersAreUnwrapped() {
        // A response with code 3 becomes an ApiException carrying the response's msg as its
        // message.
        BaseResponse<String> refused = new BaseResponse<>();
        refused.setCode(3);
        refused.setMsg("已过期");
        Observable.just(refused).compose(RxSchedulers.<String>handleResult()).test()
                .assertError(e -> e instanceof ApiException && "已过期".equals(e.getMessage()));
        // A response with every field left at its default passes through as exactly one value and
        // completes.
        Observable.just(new BaseResponse<Object>()).compose(RxSchedulers.handleResult()).test()
                .assertValueCount(1).assertComplete();
    }
}
