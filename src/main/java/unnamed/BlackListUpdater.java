/*
 * Runs on the UI thread after BlackListLoader finishes. It appends the loaded entries to the
 * activity's items and dismisses the progress dialog.
 */
package unnamed;

import com.prilavio.utils.BlackList;

import java.util.ArrayList;

class BlackListUpdater implements Runnable {
    final ArrayList<BlackList> list;
    final BlackListLoader parent;

    BlackListUpdater(BlackListLoader parent, ArrayList<BlackList> list) {
        this.parent = parent;
        this.list = list;
    }

    public void run() {
        this.parent.activity.items.addAll(this.list);
        // The loader may be given a null dialog; in that case dismissal is skipped.
        if (this.parent.progressDialog != null)
            this.parent.progressDialog.dismiss();
    }
}
