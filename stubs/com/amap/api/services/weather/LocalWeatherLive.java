// Stand-in for AMap weather search (com.amap.api.services.weather.LocalWeatherLive): live weather of a city, unknown here.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String city;

    LocalWeatherLive(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    // No weather service is reachable, so every reading is unknown ("").
    public String getWeather() {
        return "";
    }

    public String getWindDirection() {
        return "";
    }

    public String getWindPower() {
        return "";
    }

    public String getHumidity() {
        return "";
    }
}
