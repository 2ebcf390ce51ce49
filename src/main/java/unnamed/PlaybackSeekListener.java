/*
 * Seek bar listener for the call detail player, with the bar counted in seconds. Touching the bar
 * cancels the progress timer, and dragging updates the time label. Releasing seeks the player and,
 * if playback is running, restarts the timer for the remaining time.
 */
package unnamed;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import com.prilavio.activity.CallDetailActivity;

public class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CallDetailActivity activity;

    public PlaybackSeekListener(CallDetailActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags refresh the label here; during playback, PlaybackProgressTimer
            // writes the label itself. The bar's max is used as the total.
            this.activity.timeText.setText(DateUtils.formatElapsedTime(bar.getProgress())
                    + "/"
                    + DateUtils.formatElapsedTime(bar.getMax()));
        }
    }

    public void onStartTrackingTouch(SeekBar bar) {
        if (this.activity.progressTimer != null) {
            this.activity.progressTimer.cancel();
        }
    }

    public void onStopTrackingTouch(SeekBar bar) {
        // Example: releasing at 30 on a 90,000 ms recording seeks to 30,000 ms. If playing, it
        // then starts a 60,000 ms countdown that ticks every second.
        this.activity.mediaPlayer.seekTo(1000 * bar.getProgress());
        if (this.activity.progressTimer != null)
            this.activity.progressTimer.cancel();
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.progressTimer = new PlaybackProgressTimer(this.activity, this.activity.mediaPlayer.getDuration() - 1000 * bar.getProgress(), 1000L);
            this.activity.progressTimer.start();
        }
        // seekTo is asynchronous: the player may still report the old position here.
        this.activity.timeText.setText(DateUtils.formatElapsedTime(bar.getProgress())
                + "/"
                + DateUtils.formatElapsedTime(this.activity.mediaPlayer.getDuration() / 1000));
    }
}
