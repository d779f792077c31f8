package com.garvetia.zetutiyu.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's screens.
 */
public class BaseEmptyActivity extends AppCompatActivity {
}
