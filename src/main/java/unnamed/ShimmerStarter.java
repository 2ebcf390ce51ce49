/*
 * Runnable that starts the shimmer. An ObjectAnimator sweeps the view's maskX property from 0 to
 * the view's width over 3 seconds, repeating forever. ShimmerAnimatorListener and an optional
 * caller listener are attached to it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.prilavio.utils.ShimmerTextView;

public final class ShimmerStarter implements Runnable {

    final ShimmerTextView view;
    final Animator.AnimatorListener listener;

    public ShimmerStarter(ShimmerTextView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void run() {
        // The width is read when run() executes. Before the view is laid out it is 0, and the
        // sweep does not move.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "maskX", 0.0F, this.view.getWidth());
        // With infinite repeats, onAnimationEnd fires only after the animator is cancelled or
        // ended, which is when the shimmering flag gets cleared.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000L);
        animator.addListener(new ShimmerAnimatorListener(this));
        if (this.listener != null)
            animator.addListener(this.listener);
        animator.start();
    }
}
