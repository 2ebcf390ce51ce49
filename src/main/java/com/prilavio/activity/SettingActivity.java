/*
 * Settings screen where each switch and row reads its current value through Utils and hands
 * changes to its own listener. The four value labels are kept in private fields and exposed
 * through static getters, so that listener classes outside this package can reach them.
 * showOptionsDialog lists a set of choices in a dialog without a title, and OptionPickListener
 * writes the chosen option back to the given label.
 */
package com.prilavio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavio.R;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;
import com.telecoming.programmatic.common.ProgrammaticHelper;

import java.util.Locale;

import unnamed.AudioSourceClickListener;
import unnamed.AutoRecToggleListener;
import unnamed.DefaultModeClickListener;
import unnamed.FileTypeClickListener;
import unnamed.InboxSizeClickListener;
import unnamed.OpenBlackListListener;
import unnamed.OptionPickListener;
import unnamed.SettingAdListener;
import unnamed.ShowNotifyToggleListener;

/**
 * The settings: two switches, four rows that pick from a list, and the way to the black list.
 */
public class SettingActivity extends Activity {

	private TextView audioSourceView;
	private TextView defModeView;
	private TextView fileTypeView;
	private TextView inboxSizeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		CompoundButton autoRec = (CompoundButton) findViewById(R.id.auto_rec_switch);
		// The saved state is set before the listener is attached, so that showing the state does
		// not fire a change event.
		autoRec.setChecked(Utils.getAutoRecState(this));
		autoRec.setOnCheckedChangeListener(new AutoRecToggleListener(this));
		// Same order as for the auto-record switch: the value is set first, then the listener is
		// attached.
		CompoundButton showNotify = (CompoundButton) findViewById(R.id.show_notify_switch);
		showNotify.setChecked(Utils.getPref(this, Constant.SHOW_NOTIFICATION, true));
		showNotify.setOnCheckedChangeListener(new ShowNotifyToggleListener(this));

		audioSourceView = (TextView) findViewById(R.id.audio_source_value);
		audioSourceView.setText(Utils.getAudioSource(this));
		defModeView = (TextView) findViewById(R.id.def_mode_value);
		defModeView.setText(Utils.getDefaultMode(this));
		fileTypeView = (TextView) findViewById(R.id.file_type_value);
		// Upper-casing with Locale.US keeps locale rules, such as the Turkish dotted I, from
		// changing the text shown.
		fileTypeView.setText(Utils.getFileType(this).toUpperCase(Locale.US));
		inboxSizeView = (TextView) findViewById(R.id.inbox_size_value);
		inboxSizeView.setText(Utils.getInboxSize(this));

		findViewById(R.id.audio_source_row).setOnClickListener(new AudioSourceClickListener(this));
		findViewById(R.id.def_mode_row).setOnClickListener(new DefaultModeClickListener(this));
		findViewById(R.id.file_type_row).setOnClickListener(new FileTypeClickListener(this));
		findViewById(R.id.inbox_size_row).setOnClickListener(new InboxSizeClickListener(this));
		findViewById(R.id.black_list_row).setOnClickListener(new OpenBlackListListener(this));

		ProgrammaticHelper.requestAd(this, new SettingAdListener(this));
	}

	/**
	 * These static accessors let listener classes in another package read the private labels.
	 */
	public static TextView getAudioSourceView(SettingActivity activity) {
		return activity.audioSourceView;
	}

	public static TextView getDefModeView(SettingActivity activity) {
		return activity.defModeView;
	}

	public static TextView getFileTypeView(SettingActivity activity) {
		return activity.fileTypeView;
	}

	public static TextView getInboxSizeView(SettingActivity activity) {
		return activity.inboxSizeView;
	}

	/**
	 * Lists the options in a dialog; OptionPickListener shows the pick in the view and saves it.
	 */
	public static void showOptionsDialog(SettingActivity activity, String[] options, TextView view) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options));
		// The listener gets the dialog, the label and the same options array that the adapter
		// shows, so a tapped position indexes the matching text.
		list.setOnItemClickListener(new OptionPickListener(activity, dialog, view, options));
		// The list is the dialog's whole content.
		dialog.setContentView(list);
		dialog.show();
	}
}
