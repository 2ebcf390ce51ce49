/*
 * Text filter for the call list adapter. performFiltering collects records whose title contains
 * the query, ignoring case, or returns all records for an empty query. publishResults then
 * installs that list as the adapter's items and refreshes the list.
 */
package unnamed;

import android.util.Log;
import android.widget.Filter;

import com.prilavio.utils.CallListAdapter;
import com.prilavio.utils.CallRec;

import java.util.ArrayList;

public class CallListFilter extends Filter {

    final CallListAdapter adapter;

    public CallListFilter(CallListAdapter adapter) {
        this.adapter = adapter;
    }

    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Filter runs performFiltering on a worker thread and this method on the UI thread. Null
        // result values fall back to allItems, so the items are never left null.
        CallListAdapter.setItems(adapter, (ArrayList<CallRec>) filterResults.values);
        if (CallListAdapter.getItems(adapter) != null) {
            adapter.notifyDataSetChanged();
        } else {
            CallListAdapter.setItems(adapter, adapter.allItems);
            adapter.notifyDataSetChanged();
        }
    }

    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults results = new Filter.FilterResults();
        ArrayList<CallRec> matches = new ArrayList<CallRec>();
        if ((charSequence != null) && (charSequence.toString().length() > 0))
        {
            for (int i = 0; i < adapter.allItems.size(); i++) {
                try
                {
                    CallRec rec = adapter.allItems.get(i);
                    // Example: the query "Ann" matches the titles "ann" and "Joanna". A record
                    // with a null title throws here, and the catch skips only that record.
                    if (!rec.title.toLowerCase().contains(charSequence.toString().toLowerCase())) continue;
                    matches.add(rec);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            results.values = matches;
            results.count = matches.size();
        }
        else {
            // For a null or empty query, the full allItems list itself is returned, not a copy.
            Log.e("", "Called synchronized view");
            results.values = adapter.allItems;
            results.count = adapter.allItems.size();
        }
        return results;
    }
}
