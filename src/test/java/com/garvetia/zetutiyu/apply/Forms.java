/*
 * Gives the sign-up tests their shared steps: starting and destroying activities, logging in a
 * fresh user through the backend's endpoints, reaching a race's entry form, typing and checking
 * fields, and driving picker dialogs, toasts and popups. Every activity started here is recorded
 * in started, and close destroys them in reverse order after running the main looper, so each test
 * must call close when it finishes. The next counter gives each logged-in user a new mobile number
 * within a run.
 */
package com.garvetia.zetutiyu.apply;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.ui.activity.home.PayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps the sign-up tests share: a user, the entry form of a race, filling it in, the pickers. */
final class Forms {
    /**
     * ID numbers the tests submit as valid entries, used as they are.
     */
    static final String ID1 = "33010619900101123X";
    static final String ID2 = "330106199202022349";
    /**
     * Seeded from the clock so that separate runs start from different numbers; within a run it
     * only grows.
     */
    private static int next = (int) (System.nanoTime() % 100000000);

    /**
     * Every controller that start created, in start order.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Forms() {
    }

    /** Starts an activity as Harness.startNext does, kept so that close() can destroy it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        // Takes, and so consumes, the next pending intent the app asked to start. The class it
        // names is then started with that same intent so its extras arrive.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys what the test started, so no screen stays registered on the bus for the next test. */
    static void close() {
        // Pending main-looper work runs first; then activities go down last-started first, so a
        // screen is destroyed before the one that opened it.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    /** A new user made through the backend's own endpoints, stored as logged in. */
    static void logIn() {
        // The counter is cut to eight zero-padded digits, so next = 123 gives 13900000123; the
        // post-increment makes a second call use a new number.
        String mobile = "139" + String.format("%08d", next++ % 100000000);
        call("api/app/user/sendVercode.do?updateType=0&mobile=" + mobile);
        // The verification code is the one the backend recorded for this number after sendVercode.
        call("api/app/user/registerUser.do?type=2&password=pw&mobile=" + mobile + "&code=" + Harness.server().lastCode(mobile));
        // The id in the login answer's data object is stored as the app's logged-in user.
        UserManager.saveUserId(call("api/app/user/login.do?password=pw&mobile=" + mobile).getAsJsonObject("data").get("id").getAsString());
    }

    private static JsonObject call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Harness.server().baseUrl() + path).openConnection();
            // Every call is a POST with its parameters in the query string. The answer is read
            // whole as UTF-8 JSON, and any I/O failure becomes an unchecked exception that fails
            // the test.
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entry form of a race, reached from its details by the sign-up button, both pages built. */
    static ApplyAddActivity form(String raceId) {
        logIn();
        // Logging in comes first, then the details screen's sign-up button leads on to the form.
        click(ApplyDetailsTest.open(raceId).findViewById(R.id.apply_bm_bt));
        ApplyAddActivity add = next();
        // Once the team list view is in the layout, both pages are built.
        Harness.waitFor("entry pages", () -> add.findViewById(R.id.applyadd_qmui) != null);
        return add;
    }

    /** A click, then the main looper run: a bound click drops the next one until its posted reset has run. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void check(View root, int id) {
        ((RadioButton) root.findViewById(id)).setChecked(true);
    }

    /** Fills one entry (the single page or a team row): woman, size m, the picker's first region. */
    static void fill(View root, String name, String id) {
        type(root, R.id.name_et, name);
        // Checks the woman radio button; size m is checked last, after the region picker has
        // closed.
        check(root, R.id.nv_rb);
        type(root, R.id.sfz_et, id);
        type(root, R.id.lxfs_et, "13812345678");
        // Opening the region picker and taking index 0 confirms and closes that dialog before the
        // next field.
        click(root.findViewById(R.id.cs_tv));
        pick(0);
        check(root, R.id.m_rb);
    }

    static View single(ApplyAddActivity add) {
        // The single page is the fragment manager's first fragment.
        return add.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Team row i, scrolled into view. */
    static View row(ApplyAddActivity add, int i) {
        RecyclerView rv = add.findViewById(R.id.applyadd_qmui);
        // Scrolling first lets the holder come into existence, since a RecyclerView only binds
        // rows near its viewport.
        rv.scrollToPosition(i);
        Harness.waitFor("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Sets the open picker's first wheel and confirms. */
    static void pick(int value) {
        // The picker is taken to be the latest dialog shown. Its first NumberPicker, found
        // depth-first, is set, and then the 确认 text view is clicked.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class, null).setValue(value);
        click(find(root, TextView.class, "确认"));
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // When text is given, the match must also be a TextView with exactly that text. The search
        // is depth-first and returns the first match, or null if there is none.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog holding this view id, or null. */
    static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog in the shown list may have been dismissed since, so isShowing is checked as
            // well.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The latest toast's text, whether a plain toast or the app's own toast view. */
    static String toast() {
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // A toast whose view is a TextView gives that view's text; any other case falls back to
        // Robolectric's text of the latest toast.
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Submits the form, accepts the rules in the popup and opens the payment screen. */
    static PayActivity submit(ApplyAddActivity add) {
        click(add.findViewById(R.id.bm_bt));
        // The rules popup is found by its accept button, which is then pressed; the payment screen
        // started next is returned.
        Harness.waitFor("rules popup", () -> shown(R.id.yd_bt) != null);
        click(shown(R.id.yd_bt).findViewById(R.id.yd_bt));
        return next();
    }
}
