/*
 * Handles the answer to an AMap live-weather query for a location the map fragment already holds.
 * When the answer succeeds, it logs the location's address fields and the live weather, shows the
 * city in the shared city text view, and asks the fragment's record presenter to report the
 * coordinates. The listener carries both the location and the fragment, so the callback has what
 * it needs to update the screen. Forecast answers are ignored.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.log.LogUtil;

class LocationWeatherListener implements WeatherSearch.OnWeatherSearchListener {
    final AMapLocation location;
    final MapExerciseFragment fragment;

    LocationWeatherListener(MapExerciseFragment fragment, AMapLocation location) {
        super();
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // 1000 is the AMap success code
        if (rCode == 1000) {
            // The log runs only when both the result and its live part are present. The city
            // update and the report below still run without them, as long as the code matched.
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();
                LogUtil.log("\u5f53\u524d\u6d77\u62d4\uff1a" + location.getAltitude()
                        + "\uff0c\u5f53\u524d\u5ba4\u5185\u5b9a\u4f4d\u7684\u697c\u5c42\uff1a" + location.getFloor()
                        + ",\u5f53\u524d\u5ba4\u5185\u5b9a\u4f4d\u7684\u5efa\u7b51\u7269Id:" + location.getBuildingId()
                        + "\uff0c\u5f53\u524d\u57ce\u5e02\uff1a" + location.getCity()
                        + "\uff0c\u5f53\u524d\u533a\u57df\uff1a" + location.getDistrict() + "\uff0c\u5f53\u524d\u8857\u9053:"
                        + location.getStreet() + "     " + location.getAddress() + ",   \u5929\u6c14\uff1a  "
                        + weatherlive.getWeather() + "   ," + weatherlive.getWindDirection() + "\u98ce     "
                        + weatherlive.getWindPower() + "\u7ea7,\u6e7f\u5ea6         " + weatherlive.getHumidity() + "%");
            }
            // city_tv is a static field on LazyBaseFragment, so the text goes to whichever view
            // that field holds when the callback fires.
            LazyBaseFragment.city_tv.setText(location.getCity());
            // The coordinates are turned into strings by concatenation with "", so a longitude of
            // 116.4 is sent as "116.4".
            fragment.recordPresenter.reportExigence(location.getLongitude() + "", location.getLatitude() + "");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

    }
}
