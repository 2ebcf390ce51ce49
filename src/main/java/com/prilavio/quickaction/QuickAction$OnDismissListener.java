package com.prilavio.quickaction;

/**
 * Listener for window dismiss
 * 
 */
public interface QuickAction$OnDismissListener {
	/**
	 * Called after the popup window has been dismissed.
	 */
	abstract void onDismiss();
}
