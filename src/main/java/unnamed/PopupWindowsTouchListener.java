package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.prilavio.quickaction.PopupWindows;

public class PopupWindowsTouchListener implements View.OnTouchListener {

    final PopupWindows windows;

    public PopupWindowsTouchListener(PopupWindows windows) {
        this.windows = windows;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        // Only a touch outside the window dismisses it and consumes the event. Other touches pass
        // through.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.windows.mWindow.dismiss();
            result = true;
        }
        return result;
    }
}
