/*
 * Forwards a tap on one quick-action item to the popup's item-click listener, if one is set,
 * passing the stored position and action id, then may close the popup.
 */
package unnamed;

import android.view.View;

import com.prilavio.quickaction.QuickAction;

public class ActionItemClickListener implements View.OnClickListener {

    final QuickAction action;
    final int position;
    final int actionId;

    public ActionItemClickListener(QuickAction action, int position, int actionId)
    {
        this.action = action;
        this.position = position;
        this.actionId = actionId;
    }

    public void onClick(View v) {
        if (QuickAction.getItemClickListener(this.action) != null)
            QuickAction.getItemClickListener(this.action)
                    .onItemClick(this.action, this.position, this.actionId);
        // Sticky items keep the popup open. For any other item, the done flag is set before
        // dismiss() runs.
        if (!this.action.getActionItem(this.position).isSticky()) {
            QuickAction.setActionDone(this.action, true);
            this.action.dismiss();
        }
    }
}
