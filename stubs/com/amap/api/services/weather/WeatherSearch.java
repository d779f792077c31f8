// Stand-in for AMap weather search (com.amap.api.services.weather.WeatherSearch): answers the queried city with unknown weather.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    /** AMap's success code, and its code for invalid parameters. */
    static final int CODE_SUCCESS = 1000, CODE_INVALID_PARAMS = 1901;

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: a query without a city is invalid; otherwise the city with unknown weather. */
    public void searchWeatherAsyn() {
        WeatherSearchQuery asked = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (asked == null || asked.city == null || asked.city.isEmpty()) {
                listener.onWeatherLiveSearched(null, CODE_INVALID_PARAMS);
            } else {
                listener.onWeatherLiveSearched(new LocalWeatherLiveResult(new LocalWeatherLive(asked.city)), CODE_SUCCESS);
            }
        });
    }
}
