/*
 * Opens the settings option dialog listing the constants AMR, THREEGP and WAV. It targets the
 * file-type view, which OptionPickListener matches to save the file-type preference.
 */
package unnamed;

import android.view.View;

import com.prilavio.activity.SettingActivity;
import com.prilavio.utils.Constant;

public class FileTypeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public FileTypeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SettingActivity.showOptionsDialog(activity, new String[]{Constant.AMR, Constant.THREEGP, Constant.WAV}, SettingActivity.getFileTypeView(activity));
    }
}
