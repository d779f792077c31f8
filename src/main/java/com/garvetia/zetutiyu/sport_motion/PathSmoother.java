package com.garvetia.zetutiyu.sport_motion;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded GPS path: a Kalman filter run as many times as the intensity says, then
 * points closer than the noise threshold to the line through their neighbours are dropped.
 */
public class PathSmoother {

    private int intensity = 3;
    private float noiseThreshold = 0.3f;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setLevel(int level) {
        setIntensity(level);
    }

    public List<LatLng> smooth(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>(points);
        if (result.size() <= 2) {
            return result;
        }
        for (int i = 0; i < intensity; i++) {
            result = kalmanFilter(result);
        }
        return reduceNoise(result);
    }

    public List<LatLng> optimize(List<LatLng> points) {
        return smooth(points);
    }

    /**
     * One pass of a scalar Kalman filter over latitude and longitude; the first point stays.
     */
    private List<LatLng> kalmanFilter(List<LatLng> points) {
        final double processNoise = 1e-6;
        final double measurementNoise = 1e-5;
        List<LatLng> out = new ArrayList<>();
        double lat = points.get(0).latitude;
        double lng = points.get(0).longitude;
        double error = 1;
        out.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            error += processNoise;
            double gain = error / (error + measurementNoise);
            lat += gain * (points.get(i).latitude - lat);
            lng += gain * (points.get(i).longitude - lng);
            error *= 1 - gain;
            out.add(new LatLng(lat, lng));
        }
        return out;
    }

    private List<LatLng> reduceNoise(List<LatLng> points) {
        List<LatLng> out = new ArrayList<>();
        out.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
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
        if (ab == 0) {
            return ap;
        }
        double s = (ab + ap + bp) / 2;
        double area = Math.sqrt(Math.max(s * (s - ab) * (s - ap) * (s - bp), 0));
        return 2 * area / ab;
    }
}
