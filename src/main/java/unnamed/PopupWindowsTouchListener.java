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

        // Only action code 4 dismisses the window and consumes the event. Other touches pass
        // through.
        if (event.getAction() == 4) {
            this.windows.mWindow.dismiss();
            result = true;
        }
        return result;
    }
}
