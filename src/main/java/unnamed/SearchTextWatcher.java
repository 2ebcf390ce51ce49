/*
 * Text watcher that passes each edit of the search field to the list adapter's filter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilavio.activity.MainActivity;

/**
 * Filters the recordings by title as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every change with the full current text; Filter.filter works in the background
        // and publishes its results on the UI thread.
        this.activity.items.getFilter().filter(text);
    }

    /**
     * The other two callbacks are unused.
     */
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void afterTextChanged(Editable text) {
    }
}
