package unnamed;

import android.view.View;

import com.prilavio.activity.SettingActivity;

public class AudioSourceClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public AudioSourceClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // OptionPickListener saves the picked label text as audio_source, so this list fixes which
        // values can be stored.
        SettingActivity.showOptionsDialog(activity, new String[]{activity.getString(2131165302),
                activity.getString(2131165340), activity.getString(2131165342),
                activity.getString(2131165341)}, SettingActivity.getAudioSourceView(activity));

    }
}
