/*
 * Turns second counts from sport records into display text: paces as minutes'seconds, durations as
 * zero-padded hours, minutes and seconds, and spoken durations built from hour, minute and second
 * parts. formatSpeed and formatTime only forward to formatPace and formatDuration, so each text
 * form is built in one place.
 */
package com.garvetia.zetutiyu.sport_motion;

import java.util.Locale;

/**
 * Texts for sport values: pace as m'ss per km, durations as HH:mm:ss or spoken Chinese.
 */
public class SportFormatter {

    /**
     * Seconds per kilometre as m'ss: 400 gives 6'40.
     */
    public static String formatPace(long secondsPerKm) {
        // A zero or negative pace gets a fixed text; without this, -100 would print as -1'-40.
        if (secondsPerKm <= 0) {
            return "0'00";
        }
        // Locale.US keeps ASCII digits on any device; 400 gives 400/60 = 6 and 400%60 = 40.
        return String.format(Locale.US, "%d'%02d", secondsPerKm / 60, secondsPerKm % 60);
    }

    /**
     * The server's "space" value is a pace, so it reads as one.
     */
    public static String formatSpeed(long secondsPerKm) {
        return formatPace(secondsPerKm);
    }

    /**
     * Seconds as HH:mm:ss.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 gives 01:02:05 (3725/3600 = 1, 3725/60 = 62, 62%60 = 2, 3725%60 = 5); hours are not
        // wrapped, so 360000 prints 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The server's "time" value is the track's duration in seconds.
     */
    public static String formatTime(long seconds) {
        return formatDuration(seconds);
    }

    /**
     * Seconds as speech: "1小时2分3秒", leading zero units left out.
     */
    public static String formatSpeechDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        // Minutes are kept whenever hours are shown, so 3605 gives 1小时0分5秒.
        if (hours > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        // Negative input never passes the two checks above and its seconds are clamped, so -5
        // gives 0秒.
        return text.append(Math.max(seconds, 0) % 60).append("秒").toString();
    }
}
