/*
 * Turns a launch into a readable report. After the splash routes, the resulting activity's decor
 * view is measured and laid out at exactly 480 by 800 px, its texts are walked and printed, and
 * the same view is drawn into a bitmap written as a PNG. NATIVE graphics mode makes the drawing
 * produce real pixels.
 */
package com.garvetia.zetutiyu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetia.zetutiyu.ui.activity.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): boots the manifest's application, sends the launcher intent to
 * SplashActivity, opens the activity it starts, prints its name and visible texts and saves its
 * screen as target/start-screen.png. Runs only when asked for: mvn -B -q test -Dtest=StartApp.
 * The backend stand-in runs in-process unless -Dzetu.api.base points the app elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A base URL given on the command line is left alone. Otherwise the shared server is
        // started, which also sets the property.
        if (System.getProperty("zetu.api.base") == null) {
            Harness.server();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity shown = Harness.startNext();
        // An always-true condition makes waitFor drain the main looper once, delivering posted
        // work before the snapshot.
        Harness.waitFor("the screen to settle", () -> true);
        View root = shown.getWindow().getDecorView();
        // The view is measured and laid out by hand at the bitmap's exact size, so drawing covers
        // the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Pixels the views leave transparent come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The -Dstart.png property overrides the output path. For the default path the target
        // folder must already exist, or FileOutputStream throws.
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree, so texts inside hidden layouts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Non-empty text prints indented, and an empty field prints its hint in brackets. A
            // view with neither prints nothing.
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        // Walks depth-first in child order, so texts print in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
