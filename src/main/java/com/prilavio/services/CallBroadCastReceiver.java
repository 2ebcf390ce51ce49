package com.prilavio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.base.utils.MyLog;
import com.prilavio.utils.Utils;

public class CallBroadCastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		MyLog.d("onReceive Action " + intent.getAction());
		// Nothing is started while auto recording is off.
		if(Utils.getAutoRecState(context)) {
			String phoneNumber = null;
			// Only an outgoing call carries EXTRA_PHONE_NUMBER. Any other action is read as a
			// phone state change with EXTRA_INCOMING_NUMBER.
			if(intent.getAction().equalsIgnoreCase(Intent.ACTION_NEW_OUTGOING_CALL)) {
				phoneNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
			}else {
				phoneNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
			}
			Intent startServiceIntent = new Intent(context, EventHandleService.class);
			// With no number or an empty one, the extra is left out and the service keeps its
			// current number.
			if(phoneNumber != null && phoneNumber.length() > 0)startServiceIntent.putExtra("number", phoneNumber);
			context.startService(startServiceIntent);
		}
	}
}
