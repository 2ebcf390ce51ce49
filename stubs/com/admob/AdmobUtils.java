package com.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ad helper: it shows the screen's (blank) banner slot; no ad service is reached.
 */
public class AdmobUtils {
    public static void setupAdview(Activity activity, AdView adView) {
        adView.setVisibility(View.VISIBLE);
    }
}
