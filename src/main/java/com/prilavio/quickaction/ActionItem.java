package com.prilavio.quickaction;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Action item, displayed as menu with icon and text.
 *
 */
public class ActionItem {
	private Drawable	icon;
	private Bitmap	thumb;
	private String	title;
	/**
	 * -1 means the item has no action id; the constructors without an id pass -1 too.
	 */
	private int 	actionId = -1;
	private boolean selected;
	private boolean sticky;
	
	/**
	 * Constructor
	 */
	public ActionItem() {	
		// Everything starts unset: id -1, no title, no icon; selected and sticky start false.
		this(-1,null,null);	
	}
	
	/**
	 * Constructor
	 * @param title Action item title
	 */
	public ActionItem(int actionId,String title) {
		this(actionId,title,null);	
	}
		
	/**
	 * Constructor
	 * @param icon {@link Drawable} action item icon
	 */
	public ActionItem(Drawable icon) {
		this(-1,null,icon);
	}
	
	/**
	 * Constructor
	 * @param title Action item title
	 * @param icon {@link Drawable} action item icon
	 */
	public ActionItem(int actionId,String title, Drawable icon) {
		// All other constructors end here. No constructor sets thumb; only setThumb does.
		this.title = title;
		this.icon = icon;
		this.actionId = actionId;
	}
	
	/**
	 * Constructor
	 * @param icon {@link Drawable} action item icon
	 */
	public ActionItem(int actionId,Drawable icon) {
		this(actionId,null,icon);
	}
	
	/**
	 * Set action title
	 * @param title action title
	 */
	public void setTitle(String title) {
		this.title = title;
	} 
	
	/**
	 * Get action title
	 * @return action title
	 */
	public String getTitle() {
		return this.title;
	}
	

	/**
	 * Set action icon
	 * @param icon {@link Drawable} action icon
	 */
	public void setIcon(Drawable icon) {
		this.icon = icon;
	} 
	
	/**
	 * Get action icon
	 * @return  {@link Drawable} action icon
	 */
	public Drawable getIcon() {
		return this.icon; 
	}


	
	/**
	 * Set action id
	 * @param actionId Action id for this action
	 */
	public void setActionId(int actionId) {
		this.actionId = actionId;
	} 
	
	/**
	 * Get action id
	 * @return  Action id for this action
	 */
	public int getActionId() {
		return actionId; 
	}
	
	/**
	 * Set sticky status of button
	 * @param sticky true for sticky, pop up sends event but does not disappear
	 */
	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	} 
	
	/**
	 * Get sticky status of button
	 * @return true if sticky, pop up sends event but does not disappear
	 */
	public boolean isSticky() {
		return sticky; 
	}
	
	/**
	 * Set selection status of button
	 * @param selected true to display button in "selected" state, false to display in "normal" state
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	} 
	
	/**
	 * Get selection status of button
	 * @return true if selected, false otherwise
	 */
	public boolean isSelected() {
		return selected; 
	}

	/**
	 * Null until setThumb is called.
	 */
	public Bitmap getThumb() {
		return thumb;
	}

	/**
	 * Set thumb
	 * @param thumb Thumb image
	 */
	public void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}
}
