// Stand-in for AMap weather search (com.amap.api.services.weather.LocalWeatherForecastResult): forecast answer, never searched.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
