/*
 * Cancel button of the remove-number confirmation dialog. It dismisses the dialog stored in the
 * clicked view's tag and leaves the blacklist unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class BlackListRemoveCancelListener implements View.OnClickListener {
    final BlackListRemoveClickListener parent;

    BlackListRemoveCancelListener(BlackListRemoveClickListener blackListRemoveClickListener)
    {
        this.parent = blackListRemoveClickListener;
    }

    public void onClick(View v) {
        ((Dialog)v.getTag()).dismiss();
    }
}
