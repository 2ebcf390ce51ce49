/*
 * Cancel button of the delete-recording dialog. It only dismisses the dialog stored in the clicked
 * view's tag.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final RecordActionListener parent;

    DialogDismissListener(RecordActionListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        ((Dialog) view.getTag()).dismiss();
    }
}
