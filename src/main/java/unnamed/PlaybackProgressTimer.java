/*
 * Countdown timer that, on each tick, copies the media player's position in whole seconds to the
 * call detail seek bar and time label. When the countdown ends, it presses the play button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

import com.prilavio.activity.CallDetailActivity;

public class PlaybackProgressTimer extends CountDownTimer {
    final CallDetailActivity activity;

    public PlaybackProgressTimer(CallDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        // performClick runs the button's own click handler, so the screen's play-button logic
        // handles the end of the countdown.
        this.activity.playButton.performClick();
    }

    public void onTick(long millisUntilFinished) {
        try {
            // Example: at 65,400 ms the bar gets 65 and the label starts "01:05/" followed by the
            // formatted duration. Any exception from the player is printed and the tick is
            // skipped.
            this.activity.seekBar.setProgress(this.activity.mediaPlayer.getCurrentPosition() / 1000);
            this.activity.timeText.setText(DateUtils.formatElapsedTime(this.activity.seekBar.getProgress()) + "/" +
                    DateUtils.formatElapsedTime(this.activity.mediaPlayer.getDuration() / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
