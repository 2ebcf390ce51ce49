/*
 * Click handler on the settings screen that opens BlackListActivity through an explicit intent
 * carrying no extras or flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.prilavio.activity.BlackListActivity;
import com.prilavio.activity.SettingActivity;

public class OpenBlackListListener implements View.OnClickListener {
    final SettingActivity activity;

    public OpenBlackListListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BlackListActivity.class);
        this.activity.startActivity(intent);
    }
}
