/*
 * Opens the settings screen from the main screen's menu item and checks each setting row against
 * its saved value. For every row it checks the default label, picks the second entry of that row's
 * dialog, and checks the new label. The screen is then reopened and the values are read through
 * Utils as the recorder reads them. A second test turns off both switches and checks that the
 * recording service is stopped.
 */
package com.prilavio.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavio.Phone;
import com.prilavio.R;
import com.prilavio.services.EventHandleService;
import com.prilavio.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * ROWS and VALUES are parallel: the same index pairs a clickable row with the TextView that
     * shows its value.
     */
    private static final int[] ROWS = {R.id.audio_source_row, R.id.def_mode_row, R.id.file_type_row, R.id.inbox_size_row};
    private static final int[] VALUES = {R.id.audio_source_value, R.id.def_mode_value, R.id.file_type_value, R.id.inbox_size_value};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Phone.setUp();
    }

    // Opens the settings as a user does: the main screen's menu item.
    static SettingActivity openFromMainScreen() {
        // Calls the main screen's menu handler directly, then opens the activity that it started.
        Robolectric.buildActivity(MainActivity.class).setup().get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(SettingActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void eachRowShowsItsDefaultThenThePickAfterReopening() {
        SettingActivity activity = openFromMainScreen();
        // Both switches start on.
        assertTrue(checked(activity, R.id.auto_rec_switch) && checked(activity, R.id.show_notify_switch));
        String[] defaults = {app.getString(R.string.handset_mic), app.getString(R.string.mode_all), "AMR", "40"};
        String[] picks = {app.getString(R.string.voice_call), app.getString(R.string.mode_none), "3GP", "10"};
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(defaults[i], text(activity, VALUES[i]));
            activity.findViewById(ROWS[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The list is the first child of the dialog's content frame.
            ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            // Clicks position 1, the second choice; picks[i] is what that choice shows for row i.
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            assertFalse(dialog.isShowing());
            assertEquals(picks[i], text(activity, VALUES[i]));
        }

        // Reopening shows the picks, so each choice was saved and not just displayed.
        activity = openFromMainScreen();
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(picks[i], text(activity, VALUES[i]));
        }
        // What the recorder reads: its source, the mode, the file's extension.
        assertTrue(Utils.getAudioSource(app).equalsIgnoreCase(app.getString(R.string.voice_call)));
        assertFalse(Utils.canRecord(app, "5551234"));
        assertEquals("3gp", Utils.getFileType(app));
    }

    @Test
    public void autoRecordOffStopsTheServiceAndBothSwitchesAreSaved() {
        SettingActivity activity = openFromMainScreen();
        // Each click turns a switch from on to off. Turning auto-record off stops
        // EventHandleService and makes canRecord refuse numbers.
        activity.findViewById(R.id.auto_rec_switch).performClick();
        activity.findViewById(R.id.show_notify_switch).performClick();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(EventHandleService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(Utils.canRecord(app, "5551234"));

        activity = openFromMainScreen();
        assertFalse(checked(activity, R.id.auto_rec_switch) || checked(activity, R.id.show_notify_switch));
    }
}
