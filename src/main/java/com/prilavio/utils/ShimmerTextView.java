/*
 * TextView that can paint a moving light band through its text. A layout listener installed in the
 * constructor does a one-time setup once the view has a width; it uses the static setter for
 * isSetUp and the getter for the setup callback. An animator then drives setMaskX, and each call
 * redraws the view. onDraw builds a three-colour gradient on every frame and shifts it by maskX,
 * or clears the shader when shimmering is off.
 */
package com.prilavio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ShimmerLayoutListener;

/**
 * A TextView that, while shimmering, draws a light band across its text at maskX.
 */
public class ShimmerTextView extends TextView {

    public interface AnimationSetupCallback {
        void onSetupAnimation(ShimmerTextView view);
    }

    private float maskX;
    private boolean shimmering;
    /**
     * Changed only through the static setAnimationSetUp.
     */
    private boolean isSetUp;
    private AnimationSetupCallback animationSetupCallback;
    /**
     * Reused across draws, so no new Matrix is allocated per frame.
     */
    private final Matrix shaderMatrix = new Matrix();

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set up once the first layout has given the view its width.
        getViewTreeObserver().addOnGlobalLayoutListener(new ShimmerLayoutListener(this));
    }

    public static void setAnimationSetUp(ShimmerTextView view, boolean setUp) {
        view.isSetUp = setUp;
    }

    public static AnimationSetupCallback getAnimationSetupCallback(ShimmerTextView view) {
        return view.animationSetupCallback;
    }

    public boolean isSetUp() {
        return isSetUp;
    }

    public void setAnimationSetupCallback(AnimationSetupCallback callback) {
        animationSetupCallback = callback;
    }

    public void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
    }

    public float getMaskX() {
        return maskX;
    }

    /**
     * Animated by ShimmerStarter from 0 to the view's width.
     */
    public void setMaskX(float maskX) {
        this.maskX = maskX;
        // invalidate schedules onDraw, which reads the new maskX.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the width is zero and would give an empty gradient, so in that case the
        // shader is cleared instead.
        if (shimmering && getWidth() > 0) {
            // Before shifting, the band runs from minus to plus a third of the width: for a 300 px
            // view, from -100 to 100 with white at 0.
            float band = getWidth() / 3f;
            int base = getCurrentTextColor();
            // CLAMP extends the base colour beyond both ends, so only text near maskX is lit.
            LinearGradient gradient = new LinearGradient(-band, 0, band, 0,
                    new int[]{base, Color.WHITE, base}, null, Shader.TileMode.CLAMP);
            // Shifting by maskX centres the white at x = maskX; at 150 on a 300 px view the band
            // covers 50 to 250.
            shaderMatrix.setTranslate(maskX, 0);
            gradient.setLocalMatrix(shaderMatrix);
            getPaint().setShader(gradient);
        } else {
            // Clearing the shader restores the plain text colour.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
