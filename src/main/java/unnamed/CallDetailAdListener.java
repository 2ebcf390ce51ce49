/*
 * Receives the programmatic ad helper's result for the call detail screen. When the result is
 * false, it falls back to setting up the AdMob banner in that activity's adView.
 */
package unnamed;

import com.admob.AdmobUtils;
import com.prilavio.R;
import com.prilavio.activity.CallDetailActivity;
import com.google.android.gms.ads.AdView;
import com.telecoming.programmatic.common.ProgrammaticHelper;

public class CallDetailAdListener implements ProgrammaticHelper.ProgrammaticListener {
    final CallDetailActivity activity;

    public CallDetailAdListener(CallDetailActivity activity) {
        this.activity = activity;
    }

    public void onResult(boolean result) {
        if (!result)
            AdmobUtils.setupAdview(this.activity, (AdView) this.activity.findViewById(R.id.adView));
    }
}
