/*
 * Click handler for the black-list screen's add button. It stores the trimmed number through
 * Utils.addToBlackList, then puts the same BlackList object into the activity's shown adapter, so
 * the saved list and the shown list get the same entry.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.prilavio.R;
import com.prilavio.activity.BlackListActivity;
import com.prilavio.utils.BlackList;
import com.prilavio.utils.Utils;

/**
 * Adds the typed number to the stored black list and to the top of the shown list. An empty field
 * adds nothing.
 */
public class AddBlackListListener implements View.OnClickListener {
    final BlackListActivity activity;

    public AddBlackListListener(BlackListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EditText field = (EditText) this.activity.findViewById(R.id.number_field);
        // Trimming turns "  555 " into "555", and a field of only spaces becomes empty.
        String number = field.getText().toString().trim();
        if (number.length() > 0) {
            BlackList blackList = new BlackList(this.activity, number);
            Utils.addToBlackList(this.activity, blackList);
            this.activity.items.add(blackList);
            // The field is cleared only after an entry was added, ready for the next number.
            field.setText("");
        }
    }
}
