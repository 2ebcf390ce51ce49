/*
 * Completion listener for the call detail screen's media player. Its handler takes no action when
 * playback reaches the end.
 */
package unnamed;

import android.media.MediaPlayer;

import com.prilavio.activity.CallDetailActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final CallDetailActivity activity;

    public PlaybackCompletionListener(CallDetailActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer player) {
    }
}
