/*
 * Checks, under Robolectric, that the main, call-detail, settings and black-list screens each show
 * a visible view with id adView once set up. A recording file is registered with the shadow media
 * player, and its path goes to the detail screen as an extra so that screen can open it.
 */
package com.prilavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilavio.Phone;
import com.prilavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Test
    public void eachScreenShowsItsBannerSlot() throws Exception {
        Phone.setUp();
        File file = Phone.addRecording("5551234_1.amr");
        // Declares a one-second recording for this path, because the shadow player only accepts a
        // data source that has registered media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent play = new Intent().putExtra(CallDetailActivity.EXTRA_FILE, file.getAbsolutePath());
        Activity[] screens = {
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(CallDetailActivity.class, play).setup().get(),
                Robolectric.buildActivity(SettingActivity.class).setup().get(),
                Robolectric.buildActivity(BlackListActivity.class).setup().get()};
        for (Activity screen : screens) {
            // The screen's class name is the failure message, so a failing run names the screen
            // whose slot was hidden.
            assertEquals(screen.getClass().getSimpleName(), View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
        }
    }
}
