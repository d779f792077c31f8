/*
 * Static helpers shared by the home-area Robolectric tests: they fake touch drags, end the refresh
 * spinner, drive the picker dialog, and read text from toasts, refresh footers and list rows. The
 * readers walk child views by fixed positions, so they depend on the exact layouts they target.
 * seed and unseed share one system property. seed sets it and resets the server, and unseed clears
 * it and resets the server again, so any test class that calls seed must call unseed after each
 * test.
 */
package com.garvetia.zetutiyu.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvetia.zetutiyu.Harness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** What the home-area tests share: gestures, the picker, toasts, list texts and a changed backend seed. */
final class HomeSupport {

    /**
     * The class has only static members and is never instantiated.
     */
    private HomeSupport() {
    }

    /** A finger drag by dy pixels (down: pull to refresh; up: pull to load more). */
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The drag starts 5 px inside the edge it moves away from, so the whole dy stays over the
        // view. A downward drag (dy > 0) starts near the top and an upward one near the bottom;
        // for example, height 800 and dy -400 move the finger from 795 to 395.
        float y = dy > 0 ? 5 : view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events go out 10 ms apart, each a tenth of dy further on, so the view sees a
        // steady drag and not a jump. With dy 400 the finger passes 45, 85, and so on up to 405.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // UP comes at 120 ms, after the last MOVE at 100 ms, and at the full offset.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Pull to refresh; Robolectric draws no frames, so the spinner's animation is ended by hand. */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        pull(layout, 400);
        // onAnimationEnd is protected on View, so the call has to go through reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The spinner is matched by its simple class name rather than by a type reference, and
            // every child with that name gets the call.
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /** Picks the option at index in the open picker and confirms. */
    static void pick(int index) {
        // The dialog's content root holds the NumberPicker at index 2 and, at index 0, a row whose
        // third child is the confirm button. These positions follow the picker dialog's layout and
        // break if that layout changes.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(2)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** The latest toast's text (the app's own toasts are a TextView), or null. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        // When the toast's custom view is a TextView, its own text is returned; otherwise the
        // method falls back to the text Robolectric recorded for the toast.
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the text of the second child of the first ClassicsFooter found in the layout, or
     * null when there is none. Tests compare it with ClassicsFooter.REFRESH_FOOTER_NOTHING.
     */
    static String footer(ViewGroup refreshLayout) {
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof ClassicsFooter) {
                return ((TextView) ((ViewGroup) refreshLayout.getChildAt(i)).getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    /** The text of the view with this id in each laid-out row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows currently attached as children are read, not every adapter item. Each of those
        // rows must contain a TextView with this id, or the cast or getText call fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Pops the next activity intent the application recorded as started, or returns null when none
     * is queued.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Reseeds the backend stand-in from a changed copy of its seed file (the test's class calls unseed after each test). */
    static void seed(Consumer<JsonObject> change) throws IOException {
        // The seed is always parsed fresh from the file on disk, so changes made by an earlier
        // seed call never pile up.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The property points the server at the temporary copy before the reset. The copy is
        // deleted right after the reset, so this order works only if reset reads the file before
        // it returns.
        System.setProperty("zetu.backend.seed", file.toString());
        Harness.server().reset();
        Files.delete(file);
    }

    /** Back to the seed file, after a test that changed it. */
    static void unseed() {
        // When no seed property is set, the reset is skipped, so test classes that never called
        // seed pay nothing.
        if (System.getProperty("zetu.backend.seed") != null) {
            System.clearProperty("zetu.backend.seed");
            Harness.server().reset();
        }
    }
}
