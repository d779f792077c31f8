/*
 * Smooths a GPS polyline in two stages: smooth copies the input, runs smoothPass intensity times,
 * then thins the result with reduceNoise. optimize and setLevel are aliases for smooth and
 * setIntensity. The first and last points always survive.
 */
package com.garvetia.zetutiyu.sport_motion;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded GPS path: a neighbour average run as many times as the intensity says, then
 * points closer than the noise threshold to the line through their neighbours are dropped.
 */
public class PathSmoother {

    /**
     * Number of smoothing passes; 0 or less skips smoothing and leaves only noise reduction.
     */
    private int intensity = 3;
    /**
     * In metres: points closer than this to the local chord are dropped.
     */
    private float noiseThreshold = 0.3f;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setLevel(int level) {
        setIntensity(level);
    }

    public List<LatLng> smooth(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>(points);
        // Two points or fewer have no interior to move, so the copy is returned as is.
        if (result.size() <= 2) {
            return result;
        }
        for (int i = 0; i < intensity; i++) {
            result = smoothPass(result);
        }
        return reduceNoise(result);
    }

    public List<LatLng> optimize(List<LatLng> points) {
        return smooth(points);
    }

    /**
     * One pass of a [1/4, 1/2, 1/4] average over each point and its neighbours: it has no lag,
     * so both ends stay where they were, and a zigzag of GPS jitter cancels out.
     */
    private List<LatLng> smoothPass(List<LatLng> points) {
        List<LatLng> out = new ArrayList<>();
        out.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
            LatLng a = points.get(i - 1), p = points.get(i), b = points.get(i + 1);
            // E.g. latitudes 0, 1, 0, 1, 0 become 0, 0.5, 0.5, 0.5, 0 after one pass.
            out.add(new LatLng((a.latitude + 2 * p.latitude + b.latitude) / 4, (a.longitude + 2 * p.longitude + b.longitude) / 4));
        }
        out.add(points.get(points.size() - 1));
        return out;
    }

    private List<LatLng> reduceNoise(List<LatLng> points) {
        List<LatLng> out = new ArrayList<>();
        out.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
            // Measures against the last kept point, not the previous input point, so a run of
            // dropped points is tested against one growing chord.
            if (distanceToLine(points.get(i), out.get(out.size() - 1), points.get(i + 1)) >= noiseThreshold) {
                out.add(points.get(i));
            }
        }
        out.add(points.get(points.size() - 1));
        return out;
    }

    /**
     * Metres from p to the line through a and b (Heron's formula on the three sides).
     */
    private double distanceToLine(LatLng p, LatLng a, LatLng b) {
        double ab = AMapUtils.calculateLineDistance(a, b);
        double ap = AMapUtils.calculateLineDistance(a, p);
        double bp = AMapUtils.calculateLineDistance(b, p);
        // Coincident chord ends give no line, so the distance to that point is used instead.
        if (ab == 0) {
            return ap;
        }
        double s = (ab + ap + bp) / 2;
        // max(..., 0) keeps rounding on nearly collinear points from taking the root of a
        // negative; e.g. sides ab 5, ap 3, bp 4 give area 6 and distance 2.4 m.
        double area = Math.sqrt(Math.max(s * (s - ab) * (s - ap) * (s - bp), 0));
        return 2 * area / ab;
    }
}
