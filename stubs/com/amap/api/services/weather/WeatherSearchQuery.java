// Stand-in for AMap weather search (com.amap.api.services.weather.WeatherSearchQuery): a city and a weather type.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;

    /** Only live weather is asked for. */
    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }
}
