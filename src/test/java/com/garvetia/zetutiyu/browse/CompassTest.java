/*
 * Drives the compass screen under Robolectric with a simulated orientation sensor. A sensor is
 * registered with the shadow sensor manager before the activity is built, so the activity's setup
 * can find it and register a listener. Events sent through the shadow then reach that listener,
 * and the dial's content description is checked as a heading rounded to whole degrees. Finally the
 * activity is taken down through pause, stop and destroy, and the listener list must then be
 * empty.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.map.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** L1: the compass dial follows the orientation sensor. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void theDialShowsTheSensorHeadingUntilClosed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor must be added before setup, because an activity that looks up the orientation
        // sensor while it is created would otherwise find none and register nothing.
        shadow.addSensor(orientation);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        assertEquals("指南针", ((TextView) compass.findViewById(R.id.title_tv)).getText().toString());
        // Only the first value of the event array is used as the heading, and it is rounded to the
        // nearest degree: 89.6 shows as 90°.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{89.6f, 0, 0}).build());
        assertEquals("90°", compass.findViewById(R.id.ccv).getContentDescription());
        // 359.7 rounds to 360, which the dial shows as 0°, so a full turn wraps back to zero
        // instead of reading 360°.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{359.7f, 0, 0}).build());
        assertEquals("0°", compass.findViewById(R.id.ccv).getContentDescription());
        // The listener stays registered while the screen is showing, and the teardown below must
        // remove it.
        assertTrue(shadow.getListeners().size() > 0);
        controller.pause().stop().destroy();
        assertFalse(shadow.getListeners().size() > 0);
    }
}
