// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechSynthesizer): keeps what it is asked to say; no audio is made.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private String lastSpokenText;

    /** InitListener hears 0, iFlytek's ErrorCode.SUCCESS, on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) synthesizer.main.post(() -> listener.onInit(0));
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Keeps the text and reports begin and completion (no error) on the main thread. */
    public void startSpeaking(String text, SynthesizerListener listener) {
        lastSpokenText = text;
        // No onBufferProgress or onSpeakProgress comes before completion, unlike the real
        // synthesizer, which reports both while it speaks.
        main.post(() -> {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        });
    }

    /** The text of the last startSpeaking call (read by tests). */
    public String getLastSpokenText() {
        return lastSpokenText;
    }
}
