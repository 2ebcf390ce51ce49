/*
 * One-shot layout listener for a ShimmerTextView. On the first global layout it marks the
 * animation as set up and calls the setup callback if one is registered.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.prilavio.utils.ShimmerTextView;

public class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShimmerTextView view;

    public ShimmerLayoutListener(ShimmerTextView view) {
        this.view = view;
    }

    public void onGlobalLayout() {
        ShimmerTextView.setAnimationSetUp(this.view, true);
        if (ShimmerTextView.getAnimationSetupCallback(this.view) != null)
            ShimmerTextView.getAnimationSetupCallback(this.view).onSetupAnimation(this.view);
        // Unregisters itself after the callback, so later layout passes trigger nothing.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
