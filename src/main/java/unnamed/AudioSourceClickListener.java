/*
 * Opens the settings option dialog with four localized audio-source labels. It targets the
 * audio-source text view, which OptionPickListener compares against to store the audio-source
 * preference.
 */
package unnamed;

import android.view.View;

import com.prilavio.R;
import com.prilavio.activity.SettingActivity;

public class AudioSourceClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public AudioSourceClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SettingActivity.showOptionsDialog(activity, new String[]{activity.getString(R.string.handset_mic),
                activity.getString(R.string.voice_call), activity.getString(R.string.voice_recognition),
                activity.getString(R.string.voice_communication)}, SettingActivity.getAudioSourceView(activity));

    }
}
