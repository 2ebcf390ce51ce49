/*
 * Checks QuickAction's click rules: every item reports its action id to the click listener, but
 * only a non-sticky item closes the popup and fires the dismiss listener once.
 */
package com.prilavio.quickaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {

    @Test
    public void stickyItemKeepsThePopupOpenAndAPlainItemClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        QuickAction action = new QuickAction(activity);
        ActionItem sticky = new ActionItem(7, "keep");
        sticky.setSticky(true);
        action.addActionItem(sticky);
        action.addActionItem(new ActionItem(8, "go"));
        List<Integer> clicked = new ArrayList<>();
        // Records action ids in click order.
        action.setOnActionItemClickListener((source, position, actionId) -> clicked.add(actionId));
        // A one-element array lets the lambda change the count.
        int[] dismissed = {0};
        action.setOnDismissListener(() -> dismissed[0]++);
        action.show(anchor);
        ViewGroup items = (ViewGroup) action.mWindow.getContentView();

        // The sticky item reports its id yet leaves the popup open and does not fire dismiss.
        items.getChildAt(0).performClick();
        assertTrue(action.mWindow.isShowing());
        assertEquals(0, dismissed[0]);
        // The plain item closes the popup and fires dismiss exactly once.
        items.getChildAt(1).performClick();
        assertFalse(action.mWindow.isShowing());
        assertEquals(1, dismissed[0]);
        assertEquals(Arrays.asList(7, 8), clicked);
    }
}
