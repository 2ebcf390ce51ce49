/*
 * Tests two list rules: which files CallRecordFileFilter takes as call recordings, and how the
 * CallListAdapter filter restores its rows. Files come from a TemporaryFolder, so the filter sees
 * real files and folders. Filtering runs asynchronously, so the filter helper waits for the result
 * on the main looper before counts are checked.
 */
package unnamed;

import android.os.Looper;

import com.prilavio.utils.CallListAdapter;
import com.prilavio.utils.CallRec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordListRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CallRec rec(String title) {
        CallRec rec = new CallRec();
        // Only the title is set; the other fields keep their defaults.
        rec.title = title;
        return rec;
    }

    @Test
    public void recordingsAreAudioFilesInAnyCase() throws Exception {
        CallRecordFileFilter filter = new CallRecordFileFilter();
        for (String name : new String[]{"a_1.AMR", "b_2.3gp", "c_3.Wav"}) {
            // Extensions match regardless of case, and the name is passed as the assertion message
            // so a failure shows which one.
            assertTrue(name, filter.accept(folder.newFile(name)));
        }
        assertFalse(filter.accept(folder.newFile("d_4.mp3")));
        // A directory is refused even when its name ends in .amr.
        assertFalse(filter.accept(folder.newFolder("e_5.amr")));
    }

    @Test
    public void anEmptyOrNullQueryShowsEveryRowAgain() throws Exception {
        CallListAdapter adapter = new CallListAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setFilterable(true);
        adapter.addAll(new ArrayList<>(Arrays.asList(rec("Joanna"), rec("5556789"))));
        for (String query : new String[]{"", null}) {
            // zz matches neither row, so the list first empties; then the empty or null query must
            // bring both rows back.
            filter(adapter, "zz");
            assertEquals(0, adapter.getCount());
            filter(adapter, query);
            assertEquals(2, adapter.getCount());
        }
    }

    /** Filters on the filter's own thread and waits for the result on the main looper. */
    private static void filter(CallListAdapter adapter, String query) throws InterruptedException {
        // An array lets the lambda write the count; -1 means no result yet, since 0 is a valid
        // count.
        int[] shown = {-1};
        adapter.getFilter().filter(query, count -> shown[0] = count);
        // Polls for up to about five seconds (500 × 10 ms). Idling the main looper runs the queued
        // publish step that calls the listener. On timeout the helper returns quietly, and the
        // count assertion fails instead.
        for (int i = 0; i < 500 && shown[0] < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
