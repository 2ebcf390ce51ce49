/*
 * Drives EventHandleService through phone broadcasts and shadow call-state changes, and checks
 * what it records and where. The checks cover the audio source, the file name, notifications, the
 * renaming after the call-log row arrives, the inbox trimming, and the cleanup after a failed
 * capture. broadcast runs the receiver and builds the service it started. callState then moves the
 * call along, and the recorder is read from the service's private field.
 */
package com.prilavio.services;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.prilavio.Phone;
import com.prilavio.R;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventHandleServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Phone.setUp();
    }

    /** Sends the broadcast the phone sends and returns the service the receiver started. */
    private EventHandleService broadcast(Intent intent) {
        // Idling the main looper delivers the broadcast. A null return means no service was
        // started, as when auto-record is off.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) return null;
        assertEquals(EventHandleService.class.getName(), started.getComponent().getClassName());
        // Runs onCreate and a single start command on the intent the receiver produced.
        return Robolectric.buildService(EventHandleService.class, started).create().startCommand(0, 1).get();
    }

    private void callState(int state, String number) {
        // Changes the shadow telephony call state; these call-state changes are what start and
        // stop recording in these tests.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
    }

    private MediaRecorder recorder(EventHandleService service) {
        // The field holds the current recorder; it is null when no recording is running.
        return ReflectionHelpers.getField(service, "recorder");
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void recordsAnIncomingCallThenNamesItAfterItsCallLogRowAndTrimsTheInbox() throws Exception {
        Utils.setPref(app, Constant.AUDIO_SOURCE, app.getString(R.string.voice_call));
        // An inbox of 2 with two older recordings means the new one makes three, and the oldest by
        // last-modified time, 5550000_1.amr, must go.
        Utils.setPref(app, Constant.INBOX_SIZE, "2");
        Phone.addContact(app, "5551234", "Ann");
        Phone.addCall(app, "5551234", CallLog.Calls.INCOMING_TYPE, 1000, 10);
        Phone.addRecording("5550000_1.amr").setLastModified(1000000L);
        Phone.addRecording("5550001_1.amr").setLastModified(2000000L);

        EventHandleService service = broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        assertEquals("5551234", EventHandleService.getNumber(service));
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // The recorder already exists while ringing, and going off-hook keeps that same instance.
        MediaRecorder recorder = recorder(service);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        assertSame("one recorder per call", recorder, recorder(service));
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(MediaRecorder.AudioSource.VOICE_CALL, shadow.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        // During the call the file is named after the number alone, with the default AMR
        // extension.
        File output = new File(Constant.PATH, "5551234.amr");
        assertEquals(output.getAbsolutePath(), shadow.getOutputPath());
        assertEquals(app.getString(R.string.notify_record_body, "Ann"),
                notifications().getNotification(3110).extras.getString("android.text"));

        Phone.addRecording(output.getName()); // what the recorder wrote
        callState(TelephonyManager.CALL_STATE_IDLE, null);
        // Going idle releases the recorder and switches the notification to the stop text.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals(app.getString(R.string.notify_stop_body, "Ann"),
                notifications().getNotification(3110).extras.getString("android.text"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Within 20 simulated seconds the notification is removed.
        assertEquals(0, notifications().size());

        // A new call-log row for the number reaches the service's observer on idle. The file is
        // then renamed to number_id.amr, and the inbox is cut to its limit.
        long id = Phone.addCall(app, "5551234", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 30);
        shadowOf(Looper.getMainLooper()).idle();
        String[] left = new File(Constant.PATH).list();
        Arrays.sort(left);
        assertEquals("[5550001_1.amr, 5551234_" + id + ".amr]", Arrays.toString(left));
    }

    @Test
    public void outgoingCallIsRecordedWithoutNotificationsModeNoneAndAutoRecordOffRecordNothing() {
        Utils.setPref(app, Constant.SHOW_NOTIFICATION, false);
        EventHandleService service = broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "5559876"));
        callState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        ShadowMediaRecorder shadow = shadowOf(recorder(service));
        // For an outgoing call the number comes from EXTRA_PHONE_NUMBER.
        assertEquals(new File(Constant.PATH, "5559876.amr").getAbsolutePath(), shadow.getOutputPath());
        callState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        // With notifications off, a full call posts none.
        assertEquals(0, notifications().size());
        Utils.setPref(app, Constant.DEFAULT_MODE, app.getString(R.string.mode_none));
        callState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        // Under mode_none the next off-hook creates no recorder.
        assertNull(recorder(service));

        Utils.setPref(app, Constant.AUTO_REC, false);
        // With auto-record off the receiver starts no service.
        assertNull(broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "5559876")));
    }

    @Test
    public void audioSourceFollowsTheSetting() {
        // Each pair maps a setting label to the expected MediaRecorder source; handset_mic and
        // auto_mode both map to MIC.
        int[][] cases = {
                {R.string.handset_mic, MediaRecorder.AudioSource.MIC},
                {R.string.auto_mode, MediaRecorder.AudioSource.MIC},
                {R.string.voice_call, MediaRecorder.AudioSource.VOICE_CALL},
                {R.string.voice_communication, MediaRecorder.AudioSource.VOICE_COMMUNICATION},
                {R.string.voice_recognition, MediaRecorder.AudioSource.VOICE_RECOGNITION},
        };
        // Created without a start command; recording is driven through startRecording and
        // stopRecording directly.
        EventHandleService service = Robolectric.buildService(EventHandleService.class).create().get();
        for (int[] c : cases) {
            Utils.setPref(app, Constant.AUDIO_SOURCE, app.getString(c[0]));
            service.startRecording();
            assertEquals(app.getString(c[0]), c[1], shadowOf(recorder(service)).getAudioSource());
            service.stopRecording();
        }
    }

    @Test
    public void failedVoiceCallCaptureRestoresCallAudioAndTheServiceLeavesOneObserverUntilDestroyed() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        Utils.setPref(app, Constant.AUDIO_SOURCE, app.getString(R.string.voice_call));
        ServiceController<EventHandleService> controller =
                Robolectric.buildService(EventHandleService.class).create().startCommand(0, 1).startCommand(0, 2);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
        // A dangling link: the recordings folder can't be made, so both tries fail.
        Files.createSymbolicLink(Paths.get(Constant.PATH), Paths.get(Constant.PATH + ".gone"));
        controller.get().startRecording();
        // While the voice-call capture is failing, the audio mode is left at
        // MODE_IN_COMMUNICATION.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        controller.get().stopRecording();
        // Stopping restores MODE_NORMAL and the voice-call volume of 2 set above.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        controller.destroy();
        // Destroying the service unregisters its call-log observer.
        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
    }
}
