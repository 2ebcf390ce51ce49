/*
 * Play and pause toggle for the detail screen, working through the activity's player, button and
 * timer fields.
 */
package unnamed;

import android.view.View;

import com.prilavio.R;
import com.prilavio.activity.CallDetailActivity;

/**
 * Toggles playback. It keeps its own playing state, because the player has already stopped by
 * itself when PlaybackProgressTimer.onFinish clicks the button at the end of the recording.
 */
public class PlayClickListener implements View.OnClickListener {
    final CallDetailActivity activity;
    /**
     * Starts false, so the first click plays.
     */
    boolean playing;

    public PlayClickListener(CallDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Any running timer is cancelled in both branches; the play branch then creates a fresh
        // one for the remaining time.
        if (this.activity.progressTimer != null)
            this.activity.progressTimer.cancel();
        if (playing) {
            // The player may already have stopped at the end of the recording, so it is paused
            // only while it is actually playing.
            if (this.activity.mediaPlayer.isPlaying())
                this.activity.mediaPlayer.pause();
            this.activity.playButton.setText(R.string.play);
        } else {
            // A recording that was played to its end starts again from the beginning.
            if (this.activity.mediaPlayer.getDuration() - this.activity.mediaPlayer.getCurrentPosition() < 1000)
                this.activity.mediaPlayer.seekTo(0);
            this.activity.mediaPlayer.start();
            // The timer runs for the remaining milliseconds and ticks every second; from 30000 of
            // 125000 ms that is 95000 ms.
            this.activity.progressTimer = new PlaybackProgressTimer(this.activity,
                    this.activity.mediaPlayer.getDuration() - this.activity.mediaPlayer.getCurrentPosition(), 1000L);
            this.activity.progressTimer.start();
            this.activity.playButton.setText(R.string.pause);
        }
        // Flipped after either branch, so the next click does the opposite.
        playing = !playing;
    }
}
