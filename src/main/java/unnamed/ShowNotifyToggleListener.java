/*
 * Saves the show-notification switch state under Constant.SHOW_NOTIFICATION on every change.
 * Unlike the auto-record toggle, it only writes the preference and touches no service or
 * notification directly.
 */
package unnamed;

import android.widget.CompoundButton;

import com.prilavio.activity.SettingActivity;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;

public class ShowNotifyToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public ShowNotifyToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Utils.setPref(this.activity, Constant.SHOW_NOTIFICATION, isChecked);
    }
}
