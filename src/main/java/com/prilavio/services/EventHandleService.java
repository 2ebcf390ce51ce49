package com.prilavio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.base.utils.MyLog;
import com.prilavio.R;
import com.prilavio.utils.CallDet;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;

import java.io.File;

import unnamed.CallLogObserver;
import unnamed.CallStateListener;
import unnamed.NotificationCancelTask;

public class EventHandleService extends Service {

	/**
	 * Used in the output file name until a start intent supplies a number.
	 */
	private String number = "xxxxxxxxxx";
	/**
	 * True only between a successful start() and stopRecording, so stop() only ever runs on a
	 * recorder that started.
	 */
	private boolean recording = false;
	/**
	 * Audio mode and call volume from before a failed voice-call capture changed them;
	 * stopRecording puts them back. MODE_INVALID while nothing is changed.
	 */
	private int savedAudioMode = AudioManager.MODE_INVALID;
	private int savedCallVolume;
	
	private MediaRecorder recorder;
	private TelephonyManager telephonyManager;

	public static String getNumber(EventHandleService service) {
		return service.number;
	}

	public static void setNumber(EventHandleService service, String number) {
		service.number = number;
	}

	public static boolean isRecording(EventHandleService service) {
		return service.recording;
	}

	public static void triggerRename(EventHandleService service) {
		service.renameRecording();
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		MyLog.d("onCreate ");
		super.onCreate();
		telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Call state changes go to CallStateListener until onDestroy removes it.
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		MyLog.d("onStartCommand ");
		try {
			// Registered once however many calls start the service; onDestroy removes it.
			getContentResolver().unregisterContentObserver(callLogObserver);
			getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
			// A sticky restart after the process was killed delivers a null intent; the current
			// number is kept then.
			if (intent == null || intent.getExtras() == null) {
				MyLog.e("intent or intent.getExtras() is null...");
			}else if(intent.getExtras().containsKey("number")){
				number = intent.getStringExtra("number");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The system recreates the service with a null intent if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			MyLog.d("stoping service...");
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
			getContentResolver().unregisterContentObserver(callLogObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private final PhoneStateListener phoneListener = new CallStateListener(this);

	private final ContentObserver callLogObserver = new CallLogObserver(this,new Handler());

	public void startRecording() {
		if (Utils.isSDcardMounted()) {
			String audioSrc = Utils.getAudioSource(getApplicationContext());

			// The source is chosen by matching the settings label. Auto mode and any unknown value
			// both record from the microphone.
			if(audioSrc.equalsIgnoreCase(getString(R.string.auto_mode))) {
				startRecorder(MediaRecorder.AudioSource.MIC);
			}else if(audioSrc.equalsIgnoreCase(getString(R.string.voice_call))) {
				startRecorder(MediaRecorder.AudioSource.VOICE_CALL);
			}else if(audioSrc.equalsIgnoreCase(getString(R.string.voice_communication))) {
				startRecorder(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
			}else if(audioSrc.equalsIgnoreCase(getString(R.string.voice_recognition))) {
				startRecorder(MediaRecorder.AudioSource.VOICE_RECOGNITION);
			}else {
				startRecorder(MediaRecorder.AudioSource.MIC);
			}
		}else {
			MyLog.e("SD card is not mounted..");
		}
	}
	
	private void startRecorder(int audioSource) {
		MyLog.d("audioSource " + audioSource);
		try {
			if(Utils.getPref(getApplicationContext(), Constant.SHOW_NOTIFICATION, true)) {
				Utils.generateNotification(getApplicationContext(), 
						getString(R.string.notify_record_head), 
						getString(R.string.notify_record_body, Utils.getContactName(getApplicationContext(), number)));
			}
			// MediaRecorder needs this order: source, format, output file, encoder, prepare,
			// start. Setters called out of order throw IllegalStateException.
			recorder = new MediaRecorder();
			recorder.setAudioSource(audioSource);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setOutputFile(getOutputFile().getAbsolutePath());
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.prepare();
			recorder.start();
			// Set only after start() succeeds.
			recording = true;
		}catch(Exception e) {
			// A recorder that failed is released before any retry.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			// Voice call capture may fail on M and later: switch to communication mode and fall back
			// to the mic; stopRecording restores the mode and volume.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioSource == MediaRecorder.AudioSource.VOICE_CALL) {
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				savedAudioMode = audioManager.getMode();
				savedCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
				// Retries once with MIC. MIC is not VOICE_CALL, so a second failure is only logged
				// and the recursion ends.
				startRecorder(MediaRecorder.AudioSource.MIC);
			}else {
				e.printStackTrace();
			}
		}
	}

	public void stopRecording() {
		try {
			if(recording) {
				// stop() throws when nothing valid was recorded; the catch then releases the
				// recorder and deletes the output file.
				recorder.stop();
				recorder.reset();
				recorder.release();
				recorder = null;
				if(Utils.getPref(getApplicationContext(), Constant.SHOW_NOTIFICATION, true)) {
					Utils.generateNotification(getApplicationContext(), 
							getString(R.string.notify_stop_head), 
							getString(R.string.notify_stop_body, Utils.getContactName(getApplicationContext(), number)));
					// The stop notification is cleared after 20 s (20 * 1000 ms).
					new Handler().postDelayed(new NotificationCancelTask(this), 20 * 1000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			deleteRecording();
		}
		// Cleared whether or not stopping succeeded.
		recording = false;
		if (savedAudioMode != AudioManager.MODE_INVALID) {
			AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			audioManager.setMode(savedAudioMode);
			audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedCallVolume, 0);
			savedAudioMode = AudioManager.MODE_INVALID;
		}
	}
	
	
	private void renameRecording(){
		try {
			// Names the file after the first call-log match for the number, then clears number.
			if(number != null && number.length() > 0) {
				CallDet callDet = Utils.getCallDetails(getApplicationContext(), number).get(0);
				File from = getOutputFile();
				// Example: number 5551234, call-log id 42 and type T give 5551234_42.T in the same
				// folder.
				boolean isSuccess = from.renameTo(new File(from.getParent(), number + "_" + callDet._id + "." + Utils.getFileType(getApplicationContext())));
				MyLog.d("Renamed: " + isSuccess);
				Utils.maintainInboxSize(getApplicationContext());
				number = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void deleteRecording() {
		try {
			getOutputFile().delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private File getOutputFile() {
		// Number plus file type, e.g. 5551234 and amr give 5551234.amr. Start, delete and rename
		// all build the path from the current number.
		return Utils.getOutputMediaFile(number + "." + Utils.getFileType(getApplicationContext()));
	}
}
