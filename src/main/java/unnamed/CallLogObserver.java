/*
 * Content observer that calls EventHandleService.triggerRename on every change notification.
 * Because deliverSelfNotifications returns true, this includes changes the app itself causes. A
 * failing rename is printed, and the base onChange call still runs.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.base.utils.MyLog;
import com.prilavio.services.EventHandleService;

public class CallLogObserver extends ContentObserver {
    final EventHandleService service;

    public CallLogObserver(EventHandleService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    public boolean deliverSelfNotifications() {
        return true;
    }

    public void onChange(boolean selfChange) {
        MyLog.d("onChange: " + selfChange);
        try {
                EventHandleService.triggerRename(this.service);
            } catch (Exception e) {
                e.printStackTrace();
            }

        super.onChange(selfChange);
    }
}
