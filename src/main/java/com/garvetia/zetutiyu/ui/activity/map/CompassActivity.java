/*
 * Shows a compass screen whose dial turns with the device heading. onCreate binds the views, sets
 * the title, and registers a listener on the orientation sensor that passes the first value of
 * each reading to the compass view. onDestroy unregisters that same listener, so the two calls
 * must stay paired. The back button closes the screen.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.ChaosCompassView;

public class CompassActivity extends AppCompatActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.ccv)
    ChaosCompassView ccv;

    private ChaosCompassView compassView;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private float azimuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);
        // Looks up the same id that ccv is bound to, so both fields point at the one dial view.
        compassView = findViewById(R.id.ccv);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        titleTv.setText("指南针");
        titleTv.setTextColor(Color.WHITE);
        // Create an anonymous implementation of SensorEventListener
        sensorListener = new SensorEventListener() {
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Angle around the z-axis rotated
                azimuth = sensorEvent.values[0];
                // For the orientation sensor, values[0] is the azimuth in degrees from 0 to 360,
                // measured from magnetic north.
                compassView.setVal(azimuth);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };

        // Register the sensor listener
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the sensor service keeps calling the listener, and through it the destroyed
        // activity, after the screen is gone.
        sensorManager.unregisterListener(sensorListener);
    }

    @OnClick(R.id.back_bt)
    public void onViewClicked() {
        finish();
    }
}
