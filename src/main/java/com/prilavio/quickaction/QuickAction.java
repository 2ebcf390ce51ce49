/*
 * Popup menu that puts one TextView per ActionItem into the track of the inflated popup layout.
 * Each added item gets an ActionItemClickListener that carries the item's position and action id
 * and holds this popup, not the listener. setOnActionItemClickListener may therefore run before or
 * after items are added. When the window is dismissed, it is forwarded to the optional
 * OnDismissListener, and actionDone is reset on every show.
 */
package com.prilavio.quickaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavio.R;

import java.util.ArrayList;

import unnamed.ActionItemClickListener;

/**
 * Popup menu of ActionItems, shown under the view it is anchored to.
 */
public class QuickAction extends PopupWindows implements PopupWindow.OnDismissListener {

	/**
	 * Listener for item click
	 */
	public interface OnActionItemClickListener {
		/**
		 * Gets the popup that was clicked, the item position and that item's action id.
		 */
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	/**
	 * Listener for window dismiss
	 */
	public interface OnDismissListener {
		/**
		 * Called after the popup window has been dismissed.
		 */
		void onDismiss();
	}

	/**
	 * An item's index in this list equals the pos passed to onItemClick.
	 */
	private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	/**
	 * The container inside the popup layout that item views are added to, in the order they are
	 * added.
	 */
	private final ViewGroup track;
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;
	/**
	 * Set when an item's action ran; cleared each time the popup is shown.
	 */
	private boolean actionDone;

	public QuickAction(Context context) {
		super(context);
		// setContentView must run first, because it sets mRootView, which the next line searches.
		setContentView(LayoutInflater.from(context).inflate(R.layout.popup, null));
		track = (ViewGroup) mRootView.findViewById(R.id.tracks);
		// The window reports its own dismissal to onDismiss below.
		mWindow.setOnDismissListener(this);
	}

	/**
	 * Static, so that code outside the class can fetch the listener; it returns null until one is
	 * set.
	 */
	public static OnActionItemClickListener getItemClickListener(QuickAction action) {
		return action.itemClickListener;
	}

	/**
	 * Lets an item's click handler record that an action ran; show clears the flag again.
	 */
	public static void setActionDone(QuickAction action, boolean done) {
		action.actionDone = done;
	}

	/**
	 * Throws IndexOutOfBoundsException for an index that has not been added yet.
	 */
	public ActionItem getActionItem(int index) {
		return actionItems.get(index);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	public void addActionItem(ActionItem action) {
		// The size before adding is the new item's position: the first item is 0 and the second is
		// 1.
		int position = actionItems.size();
		actionItems.add(action);
		// Inflated with the track as parent but not attached, so that its layout params suit the
		// track; addView then attaches it.
		TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.action_item, track, false);
		itemView.setText(action.getTitle());
		itemView.setOnClickListener(new ActionItemClickListener(this, position, action.getActionId()));
		track.addView(itemView);
	}

	public void show(View anchor) {
		preShow();
		// Reset before showing, so a flag from an earlier showing does not carry over.
		actionDone = false;
		mWindow.showAsDropDown(anchor);
	}

	@Override
	public void onDismiss() {
		// The dismiss listener is optional.
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}
}
