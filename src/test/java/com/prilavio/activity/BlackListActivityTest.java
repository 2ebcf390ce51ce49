/*
 * Drives the black-list screen as a user does: it opens the screen from settings, adds numbers
 * through the text field and button, and reopens the screen to prove the list was saved. It also
 * deletes a row through its confirmation dialog. The helpers share one pattern: open waits out the
 * loading dialog, add types and clicks, shown reads a freshly built row, and delete answers the
 * dialog. The last step checks that the saved list controls which numbers the recording rules
 * allow.
 */
package com.prilavio.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavio.Phone;
import com.prilavio.R;
import com.prilavio.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    // Runs the main looper until the loader has closed the progress dialog.
    private static BlackListActivity open(Intent intent) throws InterruptedException {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The loop polls at most 500 times with a 10 ms sleep, which is about five seconds. Each
        // sleep lets work off the main thread progress, and each idle runs whatever that work has
        // posted to the main looper.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        return activity;
    }

    private static void add(BlackListActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.number_field)).setText(number);
        activity.findViewById(R.id.add_button).performClick();
    }

    /**
     * Asks the adapter for a new row view, with no view to reuse, and reads one TextView from it,
     * so the result reflects the adapter's data rather than what is on screen.
     */
    private static String shown(BlackListActivity activity, int position, int id) {
        return ((TextView) activity.items.getView(position, null, null).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's delete control and then the given button of the dialog it opens; either
     * button must close the dialog.
     */
    private static void delete(BlackListActivity activity, int position, int button) {
        activity.items.getView(position, null, null).findViewById(R.id.delete_black_list_num).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addTwoNumbersReopenRemoveOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.setUp();
        Phone.addContact(app, "5551234", "Ann");
        // Reaches the screen through the settings row, and the next assertion checks that the
        // started intent targets the black-list screen.
        SettingActivityTest.openFromMainScreen().findViewById(R.id.black_list_row).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), intent.getComponent().getClassName());

        BlackListActivity activity = open(intent);
        add(activity, "5551234");
        // A blank entry adds no row: three adds leave a count of two.
        add(activity, " ");
        add(activity, "5559876");
        assertEquals(2, activity.items.getCount());
        // Right after adding, position 0 holds the later number. A number saved as a contact shows
        // the contact's name as its title, with the number underneath.
        assertEquals("Ann", shown(activity, 1, R.id.black_list_title));
        assertEquals("5551234", shown(activity, 1, R.id.black_list_number));
        assertEquals("5559876", shown(activity, 0, R.id.black_list_title));

        activity = open(intent);
        assertEquals(2, activity.items.getCount());
        // btnNeg cancels and the count stays at 2. After reopening, position 0 is 5551234, since
        // deleting it leaves 5559876 as the only entry.
        delete(activity, 0, R.id.btnNeg);
        assertEquals(2, activity.items.getCount());
        delete(activity, 0, R.id.btnPos);
        assertEquals(app.getString(R.string.number_removed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.items.getCount());

        activity = open(intent);
        assertEquals(1, activity.items.getCount());
        assertEquals("5559876", activity.items.getItem(0).number);
        // In the selected-numbers mode, a number still on the list is refused and the removed
        // number is allowed.
        Utils.setPref(app, "def_mode", app.getString(R.string.mode_selected));
        assertTrue(Utils.canRecord(app, "5551234"));
        assertFalse(Utils.canRecord(app, "5559876"));
    }
}
