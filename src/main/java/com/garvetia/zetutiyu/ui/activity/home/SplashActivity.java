/*
 * Entry activity that only routes and finishes, without setting a layout of its own. A VIEW intent
 * passes its data URI to MapIntenDetailsActivity. Any other launch either closes at once when the
 * task was brought to front, or opens login or the main screen depending on the stored user id.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapIntenDetailsActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Calling equals on the constant keeps a null action out of this branch.
        if (Intent.ACTION_VIEW.equals(action)) {
            MapIntenDetailsActivity.setTrackUri(getIntent().getData());
            ActivityUtils.startActivity(MapIntenDetailsActivity.class);
            finish();
        } else {
            // This flag is set when an existing task is brought forward, so finishing returns to
            // the screen already open instead of starting login or main again.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
            // An empty user id sends the user to login; any other value goes to the main screen.
            if (UserManager.getUserId().equals("")) {
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            } else {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        }
    }
}
