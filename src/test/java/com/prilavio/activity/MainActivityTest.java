package com.prilavio.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.widget.ListView;

import com.prilavio.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Phone.setUp();
    }

    @Test
    public void launcherListsARecordingFromTheFolder() throws Exception {
        long id = Phone.addCall(context, "5551234", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 125);
        Phone.addRecording("5551234_" + id + ".amr");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch)
                .setup().visible().get();
        Phone.waitForList(activity, 1);

        ListView list = (ListView) activity.findViewById(com.prilavio.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("5551234", activity.items.getItem(0).title);
        assertEquals(125, activity.items.getItem(0).callDet.callDuration);
    }
}
