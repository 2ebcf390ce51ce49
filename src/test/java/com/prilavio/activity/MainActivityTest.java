/*
 * Builds a fake phone with two calls, one contact and five files, then launches the app's launcher
 * screen and checks the recordings list. The checks cover the shimmering label during loading, the
 * rows' order, titles, durations and icons, search filtering, and each row menu action. setUp
 * fixes the data that every test reads. launch opens the screen through the package's launch
 * intent, and rowMenu picks an item from a row's popup menu.
 */
package com.prilavio.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavio.Phone;
import com.prilavio.R;
import com.prilavio.utils.ShimmerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    /**
     * The recording linked to Joanna's incoming call; the play test compares its path with the
     * started intent's extra.
     */
    private File joanna;
    /**
     * The recording with no call-log row; the delete test removes it.
     */
    private File lost;

    /** Joanna's call (an hour ago, a contact), a recording whose call-log row is gone (a day ago),
     *  an outgoing call (two days ago), and two files that are no recordings. */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Phone.setUp();
        long now = System.currentTimeMillis();
        // The returned row id becomes part of the file name, number_id.amr, which links a
        // recording to its call. 125 s is shown as 02:05 and 42 s as 00:42.
        long in = Phone.addCall(context, "5551234", CallLog.Calls.INCOMING_TYPE, now - 3600_000L, 125);
        long out = Phone.addCall(context, "5556789", CallLog.Calls.OUTGOING_TYPE, now - 2 * 86400_000L, 42);
        Phone.addContact(context, "5551234", "Joanna");
        joanna = Phone.addRecording("5551234_" + in + ".amr");
        Phone.addRecording("5556789_" + out + ".amr");
        lost = Phone.addRecording("5550000_999.amr");
        // Dated a day ago, it sorts between the one-hour-old and the two-day-old calls.
        lost.setLastModified(now - 86400_000L);
        // Neither this name, which lacks _id, nor the .txt file appears in the list, which holds
        // three rows.
        Phone.addRecording("5559999.amr");
        Phone.addRecording("notes_1.txt");
    }

    private MainActivity launch() throws Exception {
        // Starts whatever activity the package declares as its launcher, which must be a
        // MainActivity or a subclass of it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch)
                .setup().visible().get();
    }

    /** Opens a row's menu and clicks its item. */
    private static void rowMenu(MainActivity activity, int row, int item) {
        ((ListView) activity.findViewById(R.id.list)).getChildAt(row).findViewById(R.id.menu_button).performClick();
        ((ViewGroup) activity.quickAction.mWindow.getContentView()).getChildAt(item).performClick();
    }

    @Test
    public void launcherShimmersWhileLoadingThenListsRecordingsNewestFirst() throws Exception {
        // While the latch is held the list does not load, so the loading label stays up until the
        // countDown below.
        Phone.hold = new CountDownLatch(1);
        // Pausing the choreographer ties animation frames to looper clock steps.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = launch();
        ShimmerTextView label = (ShimmerTextView) activity.findViewById(R.id.progress_text);
        float[] maskX = new float[3];
        for (int frame = 0; frame < 30; frame++) {   // the paused clock triggers one frame per step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // frame / 10 puts frames 0–9, 10–19 and 20–29 into three slots, each keeping its last
            // value: frames 9, 19 and 29.
            maskX[frame / 10] = label.getMaskX();
        }
        // The mask moves rightward over time and stays within the label's width.
        assertTrue(maskX[0] < maskX[1] && maskX[1] < maskX[2] && maskX[2] < label.getWidth());
        // Drawing once makes the label apply its mask position to its paint's shader.
        label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888)));
        Matrix band = new Matrix();
        label.getPaint().getShader().getLocalMatrix(band);
        float[] values = new float[9];
        band.getValues(values);   // the highlight band is drawn at maskX
        assertEquals(label.getMaskX(), values[Matrix.MTRANS_X], 0.01f);
        assertEquals(View.VISIBLE, label.getVisibility());

        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the frame still due
        Phone.hold.countDown();
        Phone.waitForList(activity, 3);
        assertEquals(View.GONE, label.getVisibility());
        assertTrue(Arrays.asList("Joanna", "5550000", "5556789").contains(label.getText().toString()));   // a progress title
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The rows run newest first. The lost recording has no call-log row, so its duration is
        // empty, its date has no "ago" and it has no call-type icon.
        String[] rows = {"Joanna 02:05", "5550000 ", "5556789 00:42"};
        int[] icons = {R.drawable.incoming, 0, R.drawable.outgoing};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i], text(row, R.id.title) + " " + text(row, R.id.duration));
            assertEquals(icons[i] != 0, text(row, R.id.date).endsWith("ago"));
            Drawable icon = ((TextView) row.findViewById(R.id.date)).getCompoundDrawables()[0];
            assertEquals(icons[i], icon == null ? 0 : shadowOf(icon).getCreatedFromResId());
            assertEquals(R.drawable.no_photo, shadowOf(((ImageView) row.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
        }
        // Rebinding Joanna's row view to the lost recording must clear the date, the duration and
        // the icon; the two spaces show that both texts are empty.
        View reused = activity.items.getView(1, list.getChildAt(0), list);   // Joanna's row shows the lost one
        assertEquals("5550000  ", text(reused, R.id.title) + " " + text(reused, R.id.date) + " " + text(reused, R.id.duration));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFieldFiltersRowsByTitleInAnyCase() throws Exception {
        MainActivity activity = launch();
        Phone.waitForList(activity, 3);
        ((EditText) activity.findViewById(R.id.search)).setText("jOAN");
        Phone.waitForList(activity, 1);
        assertEquals(1, activity.items.getCount());
        assertEquals("Joanna", activity.items.getItem(0).title);
    }

    @Test
    public void rowMenuPlayOpensThatRecording() throws Exception {
        MainActivity activity = launch();
        Phone.waitForList(activity, 3);
        rowMenu(activity, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(joanna.getAbsolutePath(), started.getStringExtra(CallDetailActivity.EXTRA_FILE));
        // Choosing an item also closes the popup.
        assertFalse(activity.quickAction.mWindow.isShowing());
    }

    @Test
    public void rowMenuDeleteAsksThenRemovesTheFileAndTheRow() throws Exception {
        MainActivity activity = launch();
        Phone.waitForList(activity, 3);
        rowMenu(activity, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling keeps both the file and the row.
        dialog.findViewById(R.id.btnNeg).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(lost.exists());
        assertEquals(3, activity.items.getCount());

        rowMenu(activity, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        assertFalse(lost.exists());
        assertEquals(activity.getString(R.string.recording_deleted), ShadowToast.getTextOfLatestToast());
        // The row stays gone when a search is typed and cleared.
        EditText search = (EditText) activity.findViewById(R.id.search);
        // After the deletion, only 5556789 contains "555"; Joanna's title does not.
        search.setText("555");
        Phone.waitForList(activity, 1);
        search.setText("");
        // Clearing the search brings back two rows, not three, so the deleted row is not restored
        // from an earlier full list.
        Phone.waitForList(activity, 2);
        assertEquals(2, activity.items.getCount());
        assertEquals("5556789", activity.items.getItem(1).title);
    }

    @Test
    public void optionsMenuOpensSettings() throws Exception {
        MainActivity activity = launch();
        Phone.waitForList(activity, 3);
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
