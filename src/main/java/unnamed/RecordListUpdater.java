/*
 * UI-thread step after RecordListLoader. It appends the loaded records to the activity's items,
 * sends a local APP_UPDATE broadcast, then hides the progress icon.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.prilavio.utils.CallRec;
import com.prilavio.utils.Constant;

import java.util.ArrayList;

class RecordListUpdater implements Runnable {
    final ArrayList<CallRec> list;
    final RecordListLoader parent;

    RecordListUpdater(RecordListLoader parent, ArrayList<CallRec> list) {
        this.parent = parent;
        this.list = list;
    }

    public void run() {
        this.parent.activity.items.addAll(this.list);
        Intent intent = new Intent(Constant.APP_UPDATE);
        // The broadcast goes through LocalBroadcastManager, so only receivers registered with it
        // in this app receive it.
        LocalBroadcastManager.getInstance(this.parent.activity).sendBroadcast(intent);
        this.parent.activity.hideProgressIcon();
    }
}
