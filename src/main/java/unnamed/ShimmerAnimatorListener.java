/*
 * Listener that ShimmerStarter adds to the shimmer animator. When the animation ends, it clears
 * the view's shimmering flag and requests a redraw; start, repeat and cancel are ignored.
 */
package unnamed;

import android.animation.Animator;

class ShimmerAnimatorListener implements Animator.AnimatorListener {
    final ShimmerStarter parent;

    ShimmerAnimatorListener(ShimmerStarter parent) {
        this.parent = parent;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Cleared before the redraw request, so the next draw already sees the shimmer as stopped.
        this.parent.view.setShimmering(false);
        this.parent.view.postInvalidate();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
