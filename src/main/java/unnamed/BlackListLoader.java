/*
 * Background thread that reads the blacklist through Utils.getBlackList off the UI thread. It then
 * posts a BlackListUpdater to the activity's UI thread to append the entries and close the
 * progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;

import com.prilavio.activity.BlackListActivity;
import com.prilavio.utils.BlackList;
import com.prilavio.utils.Utils;

import java.util.ArrayList;

public class BlackListLoader extends Thread {
    final BlackListActivity activity;
    final ProgressDialog progressDialog;

    public BlackListLoader(BlackListActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void run() {
        // The read runs on this worker thread. The activity's items list is changed only from the
        // posted UI-thread runnable.
        final ArrayList<BlackList> list = Utils.getBlackList(this.activity);
        this.activity.runOnUiThread(new BlackListUpdater(this, list));
    }
}
