/*
 * Plays one recording file whose path arrives in the EXTRA_FILE intent extra. onCreate prepares a
 * MediaPlayer synchronously, sizes the seek bar in whole seconds from the player's duration, and
 * wires up listeners that all work through this activity's public fields. PlayClickListener starts
 * and pauses the player and owns progressTimer, which onDestroy cancels before it releases the
 * player.
 */
package com.prilavio.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilavio.R;
import com.prilavio.utils.Utils;
import com.telecoming.programmatic.common.ProgrammaticHelper;

import java.io.File;

import unnamed.CallDetailAdListener;
import unnamed.PlayClickListener;
import unnamed.PlaybackCompletionListener;
import unnamed.PlaybackProgressTimer;
import unnamed.PlaybackSeekListener;

/**
 * Plays one recording, with a seek bar counted in seconds and an "m:ss/m:ss" label.
 */
public class CallDetailActivity extends Activity {
	public static final String EXTRA_FILE = "file";

	public MediaPlayer mediaPlayer;
	public Button playButton;
	public SeekBar seekBar;
	public TextView timeText;
	public PlaybackProgressTimer progressTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_detail);
		playButton = (Button) findViewById(R.id.play_button);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		timeText = (TextView) findViewById(R.id.time_text);

		// getStringExtra returns null when the extra is absent, and the File constructor then
		// throws, so callers must always pass EXTRA_FILE, as MainActivity.openFile does.
		File file = new File(getIntent().getStringExtra(EXTRA_FILE));
		((TextView) findViewById(R.id.file_name)).setText(file.getName());
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(file.getAbsolutePath());
			mediaPlayer.prepare();
		} catch (Exception e) {
			Utils.sendExceptionReport(e);
		}
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		// The duration in milliseconds becomes whole seconds, rounding down: a 125400 ms recording
		// gives a seek bar maximum of 125.
		seekBar.setMax(mediaPlayer.getDuration() / 1000);
		// The label starts at zero elapsed time against the total from the seek bar maximum, which
		// is 125 seconds in the example above.
		timeText.setText(DateUtils.formatElapsedTime(0) + "/" + DateUtils.formatElapsedTime(seekBar.getMax()));
		seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));

		ProgrammaticHelper.requestAd(this, new CallDetailAdListener(this));
	}

	@Override
	protected void onDestroy() {
		// progressTimer is created only when playback starts, so it is still null if play was
		// never pressed.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		// The timer is cancelled first, so it has stopped before the player it tracks is released.
		mediaPlayer.release();
		super.onDestroy();
	}
}
