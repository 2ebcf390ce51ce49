package com.prilavio.quickaction;

/**
 * Listener for item click
 *
 */
public interface QuickAction$OnActionItemClickListener {
	/**
	 * Gets the popup that was clicked, the item position and that item's action id.
	 */
	abstract void onItemClick(QuickAction source, int pos, int actionId);
}
