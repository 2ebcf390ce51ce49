/*
 * Phone-state listener that drives recording in EventHandleService. It stores the latest non-empty
 * number on the service and stops recording when the line goes idle. On ringing or off-hook, it
 * starts recording if Utils.canRecord allows the stored number and no recording is running.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.base.utils.MyLog;
import com.prilavio.services.EventHandleService;
import com.prilavio.utils.Utils;

public class CallStateListener  extends PhoneStateListener
{

    final EventHandleService service;

    public CallStateListener(EventHandleService service)
    {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state,String incomingNumber){
        super.onCallStateChanged(state, incomingNumber);
        // A null or empty number leaves the stored number in place. An off-hook event without a
        // number is therefore checked against the number seen earlier, for example while ringing.
        if ((incomingNumber != null) && (!incomingNumber.isEmpty())) {
            EventHandleService.setNumber(this.service,incomingNumber);
        }
        MyLog.d( "calling number : " + EventHandleService.getNumber(this.service) );
        switch(state){
            case TelephonyManager.CALL_STATE_IDLE:
                MyLog.d( "CALL_STATE_IDLE");
                this.service.stopRecording();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                MyLog.d("CALL_STATE_OFFHOOK");
                // A recording already running, for example one started at RINGING, is not started
                // again when the call goes off-hook.
                if ((Utils.canRecord(service.getApplicationContext(), EventHandleService.getNumber(this.service))) && (!EventHandleService.isRecording(this.service))) {
                    this.service.startRecording();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                MyLog.d( "CALL_STATE_RINGING" );
                if ((Utils.canRecord(service.getApplicationContext(), EventHandleService.getNumber(this.service))) && (!EventHandleService.isRecording(this.service))) {
                    this.service.startRecording();
                }
                break;
            default:
                MyLog.d( "other: " + state);
                break;
        }
    }
}
