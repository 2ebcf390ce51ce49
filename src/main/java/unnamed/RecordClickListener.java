/*
 * Row click handler for the main list. It reads the CallRec stored in the row view's tag and
 * passes the view and record to MainActivity.showQuickAction; rows without a tag are ignored.
 */
package unnamed;

import android.view.View;

import com.prilavio.activity.MainActivity;
import com.prilavio.utils.CallRec;

public class RecordClickListener implements View.OnClickListener {
    final MainActivity activity;

    public RecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        CallRec rec = (CallRec) view.getTag();
        if (rec != null) {
            MainActivity.showQuickAction(activity, view, rec);
        }

    }
}
