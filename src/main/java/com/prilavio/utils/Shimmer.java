package com.prilavio.utils;

import android.animation.Animator;

import unnamed.RunnableSetupCallback;
import unnamed.ShimmerStarter;

public class Shimmer {

    public static void animate (final ShimmerTextView view, final Animator.AnimatorListener animatorListener) {

        view.setShimmering(true);
        Runnable setupDone = new ShimmerStarter(view, animatorListener);
        // On a view that is not set up yet, the start waits for its setup callback; otherwise it
        // starts at once.
        if (!view.isSetUp()) {
            view.setAnimationSetupCallback(new RunnableSetupCallback(setupDone));
        } else {
            setupDone.run();
        }
    }

}
