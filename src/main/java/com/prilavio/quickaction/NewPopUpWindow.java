/*
 * Wraps a focusable PopupWindow that is sized to its content view and dropped below an anchor. The
 * transparent background together with the outside-touchable flag lets touches outside the popup
 * reach NewPopUpTouchListener, which receives this wrapper.
 */
package com.prilavio.quickaction;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import unnamed.NewPopUpTouchListener;

/**
 * A popup that shows a view under its anchor and closes on a touch outside it.
 */
public class NewPopUpWindow {
	public final PopupWindow window;

	public NewPopUpWindow(View contentView) {
		window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// PopupWindow needs a background drawable for outside touches and the back key to reach
		// it; a fully transparent colour keeps it invisible.
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setOutsideTouchable(true);
		window.setTouchInterceptor(new NewPopUpTouchListener(this));
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
