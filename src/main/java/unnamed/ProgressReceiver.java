/*
 * Broadcast receiver that copies the Constant.PROGRESS string extra of each intent into one
 * TextView.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prilavio.utils.Constant;

/**
 * Shows the title that each "progress" broadcast of Utils.getRecCallList carries.
 */
public class ProgressReceiver extends BroadcastReceiver {
    final TextView label;

    public ProgressReceiver(TextView label) {
        this.label = label;
    }

    public void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which TextView shows as empty text.
        this.label.setText(intent.getStringExtra(Constant.PROGRESS));
    }
}
