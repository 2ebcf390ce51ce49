/*
 * Confirm button of the remove-number dialog. It closes the dialog, deletes the row's number from
 * the stored blacklist, then drops the row from the adapter and shows a success toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.prilavio.R;
import com.prilavio.utils.BlackListAdapter;
import com.prilavio.utils.Utils;

class BlackListRemoveConfirmListener implements View.OnClickListener {
    final BlackListRemoveClickListener parent;

    BlackListRemoveConfirmListener(BlackListRemoveClickListener parent)
    {
        this.parent = parent;
    }

    public void onClick(View v) {
        ((Dialog)v.getTag()).dismiss();
        // The stored entry is removed before the adapter is updated. If the lookup or
        // Utils.removeFromBlackList throws, the row stays listed and the failure toast is shown
        // instead.
        try {
            Utils.removeFromBlackList(BlackListAdapter.getContext(this.parent.adapter),
                    BlackListAdapter.getItems(this.parent.adapter).get(this.parent.position).number);
            Toast.makeText(BlackListAdapter.getContext(this.parent.adapter),
                    BlackListAdapter.getContext(this.parent.adapter).getString(R.string.number_removed), Toast.LENGTH_LONG).show();
            this.parent.adapter.remove(this.parent.position);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(BlackListAdapter.getContext(this.parent.adapter),
                    BlackListAdapter.getContext(this.parent.adapter).getString(R.string.number_not_removed), Toast.LENGTH_LONG).show();
        }
    }
}
