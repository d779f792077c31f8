/*
 * Launches SplashActivity with the launcher intent under Robolectric, then checks which screen it
 * opened by building the activity it started through Harness.startNext.
 */
package com.garvetia.zetutiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.home.SplashActivity;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher opens the login screen with no user stored, the five tabs with one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {

    @Before
    public void setUp() {
        // Starts the shared server and sets its URL property before any activity is built.
        Harness.server();
    }

    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash routes and finishes during setup, and the route is then read from the intent
        // it started.
        assertTrue(splash.isFinishing());
        return Harness.startNext();
    }

    @Test
    public void noUserOpensLogin() {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void storedUserOpensTheFiveTabs() {
        // Storing a user id before launch is all it takes for the splash to choose the main
        // screen.
        UserManager.saveUserId("u1");
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        ViewPager pager = main.findViewById(R.id.vp);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
