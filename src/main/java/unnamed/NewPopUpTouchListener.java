package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.prilavio.quickaction.NewPopUpWindow;

public class NewPopUpTouchListener implements View.OnTouchListener {

    final NewPopUpWindow window;

    public NewPopUpTouchListener(NewPopUpWindow window) {
        this.window = window;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        // Only a touch outside the window dismisses it and consumes the event. Other touches pass
        // through.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.window.window.dismiss();
            result = true;
        }
        return result;
    }
}
