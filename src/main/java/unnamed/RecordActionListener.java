/*
 * Handles the quick-action menu shown for one call recording. Action id 2 opens the record's file
 * through MainActivity.openFile. Action id 3 shows a delete confirmation whose two listeners
 * receive this object, so they reach the same record and activity.
 */
package unnamed;

import android.view.View;

import com.prilavio.R;
import com.prilavio.activity.MainActivity;
import com.prilavio.quickaction.ActionItem;
import com.prilavio.quickaction.QuickAction;
import com.prilavio.utils.CallRec;
import com.prilavio.utils.Utils;

public class RecordActionListener implements QuickAction.OnActionItemClickListener {
    final CallRec rec;
    final MainActivity activity;

    public RecordActionListener(MainActivity activity, CallRec rec) {
        this.activity = activity;
        this.rec = rec;
    }

    public void onItemClick(QuickAction action, int position, int actionId) {
        // The item is looked up by position in the activity's quickAction, not in the action
        // argument, so both must be the same popup.
        final ActionItem actionItem = this.activity.quickAction.getActionItem(position);
        try {
            // Ids other than 2 and 3 do nothing.
            if (actionItem.getActionId() == 2)
                MainActivity.openFile(this.activity, this.rec.file);
            if (actionItem.getActionId() == 3) {
                View.OnClickListener confirmListener = new DeleteConfirmListener (this);
                View.OnClickListener cancelListener = new DialogDismissListener (this);

                Utils.showDialog(this.activity, this.activity.getString(R.string.confirm_title),
                        this.activity.getString(R.string.delete_recording_msg),
                        this.activity.getString(R.string.delete),
                        this.activity.getString(android.R.string.cancel),
                        confirmListener, cancelListener, false);

            }


        } catch (Exception e) {
            // Failures while opening the file or building the dialog are printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }
}
