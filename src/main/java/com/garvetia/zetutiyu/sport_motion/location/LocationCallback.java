package com.garvetia.zetutiyu.sport_motion.location;

import com.amap.api.maps.model.LatLng;

/**
 * 定位结果
 *
 */
public interface LocationCallback {
    /**
     * 保存定位数据
     */
    void saveLocation(LatLng latLng, String fileNameAppend);
}
