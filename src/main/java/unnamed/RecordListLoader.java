/*
 * Thread that reads the recorded-call list through Utils.getRecCallList away from the UI thread.
 * It then posts a RecordListUpdater carrying the result to the activity's UI thread.
 */
package unnamed;

import com.prilavio.activity.MainActivity;
import com.prilavio.utils.CallRec;
import com.prilavio.utils.Utils;

import java.util.ArrayList;

public class RecordListLoader extends Thread {
    final MainActivity activity;

    public RecordListLoader( MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        final ArrayList<CallRec> list = Utils.getRecCallList(this.activity);
        this.activity.runOnUiThread(new RecordListUpdater(this, list));
    }
}
