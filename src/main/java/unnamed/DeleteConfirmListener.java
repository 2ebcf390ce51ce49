package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class DeleteConfirmListener implements View.OnClickListener {
    final RecordActionListener parent;

    DeleteConfirmListener(RecordActionListener parent) {
        this.parent = parent;
    }

    /**
     * The clicked view's tag holds the dialog. The row is removed only if the file was deleted;
     * otherwise a failure toast shows.
     */
    public void onClick(View view) {
        ((Dialog) view.getTag()).dismiss();
        if (this.parent.rec.file.delete()) {
            Toast.makeText(this.parent.activity, this.parent.activity.getString(2131165285), 1).show();
            this.parent.activity.items.remove(this.parent.rec);
            return;
        }
        Toast.makeText(this.parent.activity, this.parent.activity.getString(2131165290), 1).show();
    }
}
