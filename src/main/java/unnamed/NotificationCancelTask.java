/*
 * Runnable that calls Utils.cancelNotification with the service's application context when it
 * runs, not when it is constructed.
 */
package unnamed;

import com.prilavio.services.EventHandleService;
import com.prilavio.utils.Utils;

public class NotificationCancelTask implements Runnable {

    final EventHandleService service;

    public NotificationCancelTask(EventHandleService service) {
        this.service = service;
    }

    public void run() {
        Utils.cancelNotification(this.service.getApplicationContext());
    }
}
