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

        // Only action code 4 dismisses the window and consumes the event. Other touches pass
        // through.
        if (event.getAction() == 4) {
            this.window.window.dismiss();
            result = true;
        }
        return result;
    }
}
