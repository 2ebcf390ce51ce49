/*
 * Launcher screen that lists the recordings. onCreate sets up a filterable CallListAdapter,
 * connects the search field to its filter, and registers a local receiver that writes progress
 * titles into a shimmering label. It then starts RecordListLoader. Listeners reach back through
 * the public items and quickAction fields and through the static helpers below. The receiver
 * registered in onCreate must be unregistered in onDestroy, and hideProgressIcon stops the shimmer
 * once loading is over.
 */
package com.prilavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prilavio.R;
import com.prilavio.quickaction.ActionItem;
import com.prilavio.quickaction.QuickAction;
import com.prilavio.utils.CallListAdapter;
import com.prilavio.utils.CallRec;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Shimmer;
import com.prilavio.utils.ShimmerTextView;
import com.telecoming.programmatic.common.ProgrammaticHelper;

import java.io.File;

import unnamed.MainAdListener;
import unnamed.ProgressReceiver;
import unnamed.RecordActionListener;
import unnamed.RecordClickListener;
import unnamed.RecordListLoader;
import unnamed.SearchTextWatcher;

/**
 * Launcher screen: the list of recordings, with a search field and each row's menu.
 */
public class MainActivity extends Activity {

	/**
	 * SearchTextWatcher filters this adapter as the user types, and the test harness counts its
	 * rows.
	 */
	public CallListAdapter items;
	/**
	 * Holds the most recently shown row menu; each showQuickAction call replaces it.
	 */
	public QuickAction quickAction;
	private ShimmerTextView progressText;
	private ProgressReceiver progressReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		items = new CallListAdapter(this, new RecordClickListener(this));
		// Must come before the first load, or the filter has nothing to work from.
		items.setFilterable(true);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(items);
		((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchTextWatcher(this));

		progressText = (ShimmerTextView) findViewById(R.id.progress_text);
		// The receiver only sets text on the label; Constant.PROGRESS is both the action it is
		// registered for and the extra it reads.
		progressReceiver = new ProgressReceiver(progressText);
		LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter(Constant.PROGRESS));
		// The shimmer starts at once and runs until hideProgressIcon turns it off and hides the
		// label.
		Shimmer.animate(progressText, null);
		new RecordListLoader(this).start();

		ProgrammaticHelper.requestAd(this, new MainAdListener(this));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so broadcasts sent after the screen is gone no
		// longer reach its label.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The only menu item is the settings entry, whose id onOptionsItemSelected checks.
		menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Clearing the flag makes ShimmerTextView.onDraw drop its gradient shader before the label is
	 * hidden.
	 */
	public void hideProgressIcon() {
		progressText.setShimmering(false);
		progressText.setVisibility(View.GONE);
	}

	/**
	 * Passes the absolute path, which CallDetailActivity turns back into a File.
	 */
	public static void openFile(MainActivity activity, File file) {
		Intent intent = new Intent(activity, CallDetailActivity.class);
		intent.putExtra(CallDetailActivity.EXTRA_FILE, file.getAbsolutePath());
		activity.startActivity(intent);
	}

	/**
	 * A new popup is built for each row tap and bound to that row's rec. Action ids 2 (play) and 3
	 * (delete) reach RecordActionListener as onItemClick's actionId, with positions 0 and 1 in the
	 * order the items are added.
	 */
	public static void showQuickAction(MainActivity activity, View view, CallRec rec) {
		activity.quickAction = new QuickAction(activity);
		activity.quickAction.addActionItem(new ActionItem(2, activity.getString(R.string.play)));
		activity.quickAction.addActionItem(new ActionItem(3, activity.getString(R.string.delete)));
		activity.quickAction.setOnActionItemClickListener(new RecordActionListener(activity, rec));
		activity.quickAction.show(view);
	}
}
