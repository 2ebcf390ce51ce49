/*
 * Adapts a plain Runnable to ShimmerTextView's setup callback. When the view reports that its
 * animation is set up, the runnable runs on the calling thread.
 */
package unnamed;

import com.prilavio.utils.ShimmerTextView;

public final class RunnableSetupCallback implements ShimmerTextView.AnimationSetupCallback {

    final Runnable runnable;

    public RunnableSetupCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public void onSetupAnimation(ShimmerTextView view) {
        this.runnable.run();
    }
}
