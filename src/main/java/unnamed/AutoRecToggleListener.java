/*
 * Saves the auto-record switch state as a preference and stops EventHandleService when the switch
 * is turned off. Turning the switch on only saves the flag; nothing here starts the service.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.prilavio.activity.SettingActivity;
import com.prilavio.services.EventHandleService;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;

public class AutoRecToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public AutoRecToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Utils.setPref(this.activity, Constant.AUTO_REC, isChecked);
        // Only the off case acts on the service. Calling stopService for a service that is not
        // running does nothing.
        if (!isChecked) {
            Intent intent = new Intent(this.activity, EventHandleService.class);
            this.activity.stopService(intent);
        }
    }
}
