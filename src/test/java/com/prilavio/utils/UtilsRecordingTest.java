/*
 * Checks two recording rules in Utils against preferences and files. The first is which numbers
 * canRecord allows under each default mode and under the auto-record switch. The second is how
 * maintainInboxSize prunes the recordings folder down to the inbox size. Each test writes its
 * settings through Utils.setPref before it calls the code under test, so the order of the calls
 * inside a test matters.
 */
package com.prilavio.utils;

import android.content.Context;

import com.prilavio.Phone;
import com.prilavio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsRecordingTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Phone.setUp();
    }

    @Test
    public void modesDecideWhichNumbersAreRecorded() {
        // The listed number carries a country code and punctuation, yet the selected-mode check
        // below still treats 555 1234 as on the list.
        Utils.addToBlackList(context, new BlackList(context, "+1 555-1234"));
        Utils.setPref(context, Constant.DEFAULT_MODE, context.getString(R.string.mode_all));
        // In all mode even the listed number may be recorded.
        assertTrue(Utils.canRecord(context, "5551234"));
        Utils.setPref(context, Constant.DEFAULT_MODE, context.getString(R.string.mode_none));
        assertFalse(Utils.canRecord(context, "5559876"));
        // Selected mode records numbers that are not on the list and refuses the listed one.
        Utils.setPref(context, Constant.DEFAULT_MODE, context.getString(R.string.mode_selected));
        assertTrue(Utils.canRecord(context, "5559876"));
        assertFalse(Utils.canRecord(context, "555 1234"));
        Utils.setPref(context, Constant.DEFAULT_MODE, context.getString(R.string.mode_all));
        // With auto-record off, nothing is recorded, even in all mode.
        Utils.setPref(context, Constant.AUTO_REC, false);
        assertFalse(Utils.canRecord(context, "5559876"));
    }

    @Test
    public void inboxKeepsTheNewestRecordings() throws Exception {
        Utils.setPref(context, Constant.INBOX_SIZE, "2");
        String[] names = {"a_1.amr", "b_2.3GP", "c_3.wav", "d_4.amr"};
        for (int i = 0; i < names.length; i++) {
            // Timestamps rise with the index, so d_4 is the newest audio file and a_1 the oldest;
            // 3GP in capitals still counts as a recording.
            Phone.addRecording(names[i]).setLastModified((i + 1) * 1000000L);
        }
        // This is not an audio file, so it survives although it is the oldest file of all.
        Phone.addRecording("notes.txt").setLastModified(1000L);
        Utils.maintainInboxSize(context);
        String[] left = new File(Constant.PATH).list();
        Arrays.sort(left);
        // With an inbox size of 2, the two oldest recordings, a_1 and b_2, are deleted.
        assertEquals("[c_3.wav, d_4.amr, notes.txt]", Arrays.toString(left));
    }
}
