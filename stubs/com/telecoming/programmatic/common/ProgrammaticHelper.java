package com.telecoming.programmatic.common;

import android.app.Activity;

/**
 * Stand-in for the programmatic ad service: it is not rebuilt, so every request answers that no
 * ad was shown.
 */
public class ProgrammaticHelper {
    public interface ProgrammaticListener {
        void onResult(boolean result);
    }

    public static void requestAd(Activity activity, ProgrammaticListener listener) {
        listener.onResult(false);
    }
}
