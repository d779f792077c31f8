/*
 * Writes each location fix into the log file through LogUtils.file, as latitude:longitude followed
 * by the file name suffix.
 */
package com.garvetia.zetutiyu.sport_motion.location.logging;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.garvetia.zetutiyu.sport_motion.location.LocationCallback;

/**
 * 保存数据到日志
 */
public class LogLocationSaver implements LocationCallback {

    private Context context;

    public LogLocationSaver(Context context) {
        this.context = context;
    }

    @Override
    public void saveLocation(LatLng latLng, String fileNameAppend) {
        // A null latLng throws here before anything is written.
        LogUtils.file("保存定位数据 = "+latLng.latitude + ":" + latLng.longitude + "   " + fileNameAppend);
    }

}
