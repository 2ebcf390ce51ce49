/*
 * Handles a pick in a settings option dialog. It closes the dialog, shows the picked string in the
 * target text view and saves it under the preference key that belongs to that view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prilavio.activity.SettingActivity;
import com.prilavio.utils.Constant;
import com.prilavio.utils.Utils;

public class OptionPickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final SettingActivity activity;
    final TextView textView;
    final String[] options;

    public OptionPickListener(SettingActivity activity, Dialog dialog, TextView textView, String[] options) {
        this.activity = activity;
        this.dialog = dialog;
        this.textView = textView;
        this.options = options;
    }

    /**
     * position indexes the same options array the dialog lists. For example, picking the third
     * inbox-size entry stores "20".
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        dialog.dismiss();
        textView.setText(options[position]);
        // The view is compared by identity against the activity's four setting views, and each
        // match stores under its own key. A view that matches none only has its text updated.
        if (textView == SettingActivity.getAudioSourceView(activity))
            Utils.setPref(activity, Constant.AUDIO_SOURCE, options[position]);
        if (textView == SettingActivity.getDefModeView(activity))
            Utils.setPref(activity, Constant.DEFAULT_MODE, options[position]);
        if (textView == SettingActivity.getFileTypeView(activity))
            Utils.setPref(activity, Constant.FILE_TYPE, options[position]);
        if (textView == SettingActivity.getInboxSizeView(activity))
            Utils.setPref(activity, Constant.INBOX_SIZE, options[position]);
    }
}
