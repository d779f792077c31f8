/*
 * Checks the texts SportFormatter produces for pace, clock time and spoken duration. Also checks
 * that PathSmoother keeps a path's two ends while flattening a sideways zigzag, and that it leaves
 * empty and two-point paths as they are.
 */
package com.garvetia.zetutiyu.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.garvetia.zetutiyu.sport_motion.PathSmoother;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The sport texts and the path smoother the recording and track screens draw with. */
public class SportMotionTest {

    @Test
    public void paceReadsMinutesAndSecondsPerKilometre() {
        // A pace is seconds per kilometre written as minutes'seconds: 400 s is 6 min 40 s, giving
        // "6'40". 3600 stays "60'00" because minutes never roll over into hours, and 0 gives
        // "0'00".
        assertEquals("6'40", SportFormatter.formatPace(400));
        assertEquals("0'59", SportFormatter.formatPace(59));
        assertEquals("60'00", SportFormatter.formatPace(3600));
        assertEquals("0'00", SportFormatter.formatPace(0));
    }

    @Test
    public void durationReadsAsClockAndAsSpeech() {
        // 3725 s is 1 h 2 min 5 s, so "01:02:05". At 360000 s the hour field grows to three digits
        // rather than wrapping.
        assertEquals("01:02:05", SportFormatter.formatDuration(3725));
        assertEquals("100:00:00", SportFormatter.formatDuration(360000));
        // The spoken form leaves out leading zero units but keeps the zeros after the first unit
        // shown: 3603 keeps its 0 minutes, 600 keeps its 0 seconds, and 7 is seconds alone.
        assertEquals("1小时0分3秒", SportFormatter.formatSpeechDuration(3603));
        assertEquals("10分0秒", SportFormatter.formatSpeechDuration(600));
        assertEquals("7秒", SportFormatter.formatSpeechDuration(7));
    }

    @Test
    public void smoothingKeepsBothEndsAndRemovesSidewaysJitter() {
        List<LatLng> walk = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            // 11 m steps north, every inner fix about 2 m east or west of the road
            double jitter = i == 0 || i == 100 ? 0 : (i % 2 == 0 ? 0.00002 : -0.00002);
            walk.add(new LatLng(30.25 + i * 0.0001, 120.15 + jitter));
        }
        PathSmoother smoother = new PathSmoother();
        smoother.setLevel(4);
        List<LatLng> smooth = smoother.optimize(walk);
        // Both ends must come back unchanged; only the inner fixes may move.
        assertEquals(walk.get(0), smooth.get(0));
        assertEquals(walk.get(100), smooth.get(smooth.size() - 1));
        for (LatLng p : smooth) {
            // 0.000003 degrees of longitude is about 0.3 m at this latitude, so at every point the
            // 2 m zigzag must shrink to under 15 percent of its size.
            assertTrue("off the road by " + p.longitude, Math.abs(p.longitude - 120.15) < 0.000003);
        }
    }

    @Test
    public void shortPathsComeBackAsTheyAre() {
        PathSmoother smoother = new PathSmoother();
        smoother.setIntensity(4);
        // Neither an empty path nor a two-point path is altered.
        assertEquals(Collections.emptyList(), smoother.smooth(new ArrayList<>()));
        List<LatLng> two = List.of(new LatLng(30.25, 120.15), new LatLng(30.26, 120.16));
        assertEquals(two, smoother.smooth(two));
    }
}
