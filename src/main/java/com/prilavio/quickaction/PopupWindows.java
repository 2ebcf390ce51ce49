/*
 * Base class for popups built on one PopupWindow. A subclass calls setContentView with its
 * inflated root, then calls preShow before showing the window. The touch interceptor,
 * PopupWindowsTouchListener, is installed in the constructor and receives this object. dismiss
 * closes the underlying window.
 */
package com.prilavio.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import unnamed.PopupWindowsTouchListener;

/**
 * Base of the popups: one PopupWindow that closes on a touch outside it.
 */
public class PopupWindows {
	protected final Context mContext;
	public final PopupWindow mWindow;
	/**
	 * Kept so that subclasses can find child views, as QuickAction does for its item track.
	 */
	protected View mRootView;

	public PopupWindows(Context context) {
		mContext = context;
		mWindow = new PopupWindow(context);
		mWindow.setTouchInterceptor(new PopupWindowsTouchListener(this));
	}

	public void setContentView(View root) {
		mRootView = root;
		mWindow.setContentView(root);
	}

	/**
	 * Readies the window before it is shown; outside touches reach the touch interceptor.
	 */
	protected void preShow() {
		// The background, size and touch flags are applied on every show; the size wraps the
		// content.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setTouchable(true);
		// Focusable lets the popup receive key events such as back.
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
	}

	public void dismiss() {
		mWindow.dismiss();
	}
}
