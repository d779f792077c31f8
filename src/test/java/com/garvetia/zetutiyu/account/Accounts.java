/*
 * Helpers the account tests use to set up users through the server's HTTP API and to read what the
 * app showed. Every request goes through call, which POSTs to the shared server and throws unless
 * the JSON answer has code 0, so a failed setup stops the test at once.
 */
package com.garvetia.zetutiyu.account;

import android.widget.TextView;

import com.garvetia.zetutiyu.Harness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Account test support: unique phone numbers, users made through the backend's own endpoints, toasts.
 */
final class Accounts {

    /**
     * Seeded from the clock so repeated runs are unlikely to reuse a number, and atomic so
     * concurrent callers get distinct values.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10000000));

    private Accounts() {
    }

    static String newPhone() {
        // Always 11 digits: the counter's last eight digits, zero-padded, after 139. For example,
        // 1234567 becomes 13901234567.
        return "139" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
    }

    /** Registers a plain user (code from sendVercode) and returns its id. */
    static String register(String phone, String password, String openid) {
        call("api/app/user/sendVercode.do?mobile=" + phone + "&updateType=0");
        // The code is read from the server's own record of the last code for that phone, not
        // received by SMS.
        String code = Harness.server().lastCode(phone);
        // Values are put into the query unencoded, so phone, password and openid must already be
        // URL-safe. encode exists for values that are not.
        call("api/app/user/registerUser.do?mobile=" + phone + "&code=" + code + "&type=2&source=1&entriImage=&password="
                + password + "&openid=" + openid);
        // Logging in afterwards is how the id is obtained, since the login answer's data object
        // carries it.
        return call("api/app/user/login.do?mobile=" + phone + "&password=" + password + "&code=")
                .getAsJsonObject("data").get("id").getAsString();
    }

    static JsonObject call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Harness.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // A non-zero code fails with the path and the whole answer in the message. HTTP
                // error statuses surface earlier, from getInputStream, as an IOException.
                if (answer.get("code").getAsInt() != 0) {
                    throw new IllegalStateException(path + ": " + answer);
                }
                return answer;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The text of the latest toast, plain or the app's own (ZtLib) view. */
    static String toast() {
        // Null only when no toast has been shown since the shadow was last reset, which
        // Robolectric does between tests.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // A toast whose view is a TextView is read from that view. Otherwise the text the shadow
        // recorded is used.
        if (ShadowToast.getLatestToast().getView() instanceof TextView) {
            return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
