package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad library's banner view: a blank slot that loads no ad.
 */
public class AdView extends View {
    /**
     * Unlike the library's AdView, which is a ViewGroup, this is a plain View with only this
     * constructor, and it loads nothing.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
