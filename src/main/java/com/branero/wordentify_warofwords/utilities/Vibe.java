/*
 * Keeps one process-wide wrapper around the system Vibrator, created on the first getInstance from
 * the application context. Every getInstance call overwrites the enabled flag, so the latest
 * caller's setting applies to all holders; vibrate pulses 50 ms only when enabled and a vibrator
 * was obtained.
 */
package com.branero.wordentify_warofwords.utilities;

import android.content.Context;
import android.os.Vibrator;

public class Vibe {
    public static Vibe instance = null;
    public Context context;

    private Vibrator vibrator = null;
    private boolean vibrationEnabled = false;

    private Vibe(Context appContext) {
        this.context = appContext;
        this.vibrationEnabled = true;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static Vibe getInstance(Context appContext, boolean enabled) {
        if (instance == null) {
            instance = new Vibe(appContext.getApplicationContext());
        }

        instance.vibrationEnabled = enabled;
        return instance;
    }

    public void vibrate() {
        if (vibrator != null && vibrationEnabled) {
            vibrator.vibrate(50);
        }
    }
}
