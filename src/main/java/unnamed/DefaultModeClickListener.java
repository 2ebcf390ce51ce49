/*
 * Opens the settings option dialog with three localized mode labels: all, none and selected. It
 * targets the default-mode text view, which OptionPickListener matches to store the default-mode
 * preference.
 */
package unnamed;

import android.view.View;

import com.prilavio.R;
import com.prilavio.activity.SettingActivity;

public class DefaultModeClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public DefaultModeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SettingActivity.showOptionsDialog(activity, new String[]{activity.getString(R.string.mode_all),
                        activity.getString(R.string.mode_none),
                        activity.getString(R.string.mode_selected)},
                SettingActivity.getDefModeView(activity));
    }
}
