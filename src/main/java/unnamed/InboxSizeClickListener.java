/*
 * Opens the settings option dialog with fixed inbox sizes from "5" to "200". It targets the
 * inbox-size view; OptionPickListener stores the chosen string as is.
 */
package unnamed;

import android.view.View;

import com.prilavio.activity.SettingActivity;

public class InboxSizeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public InboxSizeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SettingActivity.showOptionsDialog(activity, new String[]{"5", "10", "20", "40", "100", "200"}, SettingActivity.getInboxSizeView(activity));
    }
}
