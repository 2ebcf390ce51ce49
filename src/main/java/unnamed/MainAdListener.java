/*
 * Receives the programmatic ad helper's result for the main screen. A false result makes it set up
 * the AdMob banner in the main activity's adView; true changes nothing.
 */
package unnamed;

import com.admob.AdmobUtils;
import com.prilavio.R;
import com.prilavio.activity.MainActivity;
import com.google.android.gms.ads.AdView;
import com.telecoming.programmatic.common.ProgrammaticHelper;

public class MainAdListener implements ProgrammaticHelper.ProgrammaticListener {
    final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (!result)
            AdmobUtils.setupAdview(activity, (AdView) activity.findViewById(R.id.adView));
    }
}
