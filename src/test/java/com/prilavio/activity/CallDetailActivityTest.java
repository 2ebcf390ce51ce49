/*
 * Plays a 90-second recording on the call-detail screen and checks that the seek bar, the time
 * label and the play button agree as the main looper's clock advances. Each test opens the same
 * screen in setUp. The wait helper moves simulated time, drag taps the bar at a computed position,
 * and shown joins the label and the button text into one string to compare.
 */
package com.prilavio.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.prilavio.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallDetailActivityTest {
    /**
     * The controller is kept so a test can drive pause, stop and destroy itself.
     */
    private ActivityController<CallDetailActivity> controller;
    private CallDetailActivity activity;

    /** Opens the screen on a 90 s recording. */
    @Before
    public void setUp() {
        String path = new File(Constant.PATH, "5551234_1.amr").getAbsolutePath();
        // 90 000 ms of media gives a bar maximum of 90, so one step of the bar is one second and
        // the total shows as 01:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallDetailActivity.class)
                .putExtra(CallDetailActivity.EXTRA_FILE, path);
        controller = Robolectric.buildActivity(CallDetailActivity.class, intent).setup().visible();
        activity = controller.get();
    }

    private static void wait(int seconds) {
        // Advances the main looper's clock, which runs every task scheduled within that span,
        // including the screen's periodic updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The time label and the play button's text. */
    private String shown() {
        return activity.timeText.getText() + " " + activity.playButton.getText();
    }

    /** Drags the bar's thumb to that many seconds, as a finger does. */
    private void drag(int seconds) {
        SeekBar bar = activity.seekBar;
        // Maps seconds to a pixel on the track between the paddings. For example, 20 of 90 on a
        // 900-pixel track with no padding gives x = 200. The float divisor keeps the fraction from
        // being truncated.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * seconds / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x make a tap that moves the thumb there.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();   // the player's seek completes
    }

    @Test
    public void playMovesTheBarEachSecondAndPauseStopsIt() {
        assertEquals(90, activity.seekBar.getMax());
        assertEquals("00:00/01:30 Play", shown());
        activity.playButton.performClick();
        wait(2);
        assertTrue(activity.mediaPlayer.isPlaying());
        // Two simulated seconds of playing move the bar by two steps.
        assertEquals(2, activity.seekBar.getProgress());
        assertEquals("00:02/01:30 Pause", shown());
        activity.playButton.performClick();
        wait(2);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals("00:02/01:30 Play", shown());

        // Leaving the screen while it plays releases the player; the timer's end click never comes.
        activity.playButton.performClick();
        MediaPlayer player = activity.mediaPlayer;
        controller.pause().stop().destroy();
        wait(100);
        // END is the state the shadow player reaches once release has been called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("00:02/01:30 Pause", shown());
    }

    @Test
    public void draggingSeeksAndTheEndLeavesPlaybackStopped() {
        drag(20);
        // Seeking while paused lands on exactly 20 000 ms and leaves the button on Play.
        assertEquals(20_000, activity.mediaPlayer.getCurrentPosition());
        assertEquals("00:20/01:30 Play", shown());
        activity.playButton.performClick();
        drag(30);
        // The position is compared in whole seconds because a playing player can move past the
        // sought millisecond.
        assertEquals(30, activity.mediaPlayer.getCurrentPosition() / 1000);
        assertEquals("00:30/01:30 Pause", shown());
        wait(1);
        assertEquals("00:31/01:30 Pause", shown());

        // 31 s plus 65 s passes the 90-second end, so playback has finished.
        wait(65);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(shown().endsWith(" Play"));
        activity.playButton.performClick();   // played to its end: starts again from the start
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(0, activity.mediaPlayer.getCurrentPosition() / 1000);
    }
}
