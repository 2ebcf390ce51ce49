/*
 * Confirm button of the delete-recording dialog. It closes the dialog and deletes the record's
 * file. On success it removes the record from the main activity's items and shows a toast; if
 * delete returns false, the list is kept and a failure toast appears.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.prilavio.R;

class DeleteConfirmListener implements View.OnClickListener {
    final RecordActionListener parent;

    DeleteConfirmListener(RecordActionListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        ((Dialog) view.getTag()).dismiss();
        if (this.parent.rec.file.delete()) {
            Toast.makeText(this.parent.activity, this.parent.activity.getString(R.string.recording_deleted), Toast.LENGTH_LONG).show();
            this.parent.activity.items.remove(this.parent.rec);
            return;
        }
        Toast.makeText(this.parent.activity, this.parent.activity.getString(R.string.recording_not_deleted), Toast.LENGTH_LONG).show();
    }
}
