/*
 * Handles a blacklist row's remove button by showing a confirmation dialog built from the
 * adapter's context strings. Both dialog listeners receive this object, so they later reach the
 * same adapter and row.
 */
package unnamed;

import android.view.View;

import com.prilavio.R;
import com.prilavio.utils.BlackListAdapter;
import com.prilavio.utils.Utils;

public class BlackListRemoveClickListener implements View.OnClickListener {
    final BlackListAdapter adapter;
    /**
     * Row index into the adapter's items, captured when the listener is created. The confirm
     * listener uses it for both the lookup and the removal.
     */
    final int position;

    public BlackListRemoveClickListener(BlackListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Utils.showDialog(BlackListAdapter.getContext(adapter), BlackListAdapter.getContext(adapter).getString(R.string.confirm_title),
                BlackListAdapter.getContext(adapter).getString(R.string.remove_number_msg),
                BlackListAdapter.getContext(adapter).getString(R.string.remove),
                BlackListAdapter.getContext(adapter).getString(android.R.string.cancel),
                new BlackListRemoveConfirmListener(this),
                new BlackListRemoveCancelListener(this), false);
    }
}
