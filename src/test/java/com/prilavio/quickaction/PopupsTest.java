/*
 * Shows a QuickAction and a NewPopUpWindow over an activity's content view and checks that both
 * dismiss on an outside touch only. The touch interceptor each popup installs on its PopupWindow
 * is read by reflection and fed events directly.
 */
package com.prilavio.quickaction;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Test
    public void popupsCloseOnAnOutsideTouchOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        View anchor = activity.findViewById(android.R.id.content);
        QuickAction quickAction = new QuickAction(activity);
        quickAction.addActionItem(new ActionItem(2, "play"));
        quickAction.show(anchor);
        NewPopUpWindow popUp = new NewPopUpWindow(new TextView(activity));
        popUp.show(anchor);

        for (PopupWindow window : new PopupWindow[]{quickAction.mWindow, popUp.window}) {
            // The touch interceptor that the popup installed on its window.
            View.OnTouchListener interceptor = ReflectionHelpers.getField(window, "mTouchInterceptor");
            // A touch inside is not consumed and the window stays open.
            assertFalse(interceptor.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
            assertTrue(window.isShowing());
            // An outside touch is consumed and closes the window.
            assertTrue(interceptor.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 1, 1, 0)));
            assertFalse(window.isShowing());
        }
    }
}
