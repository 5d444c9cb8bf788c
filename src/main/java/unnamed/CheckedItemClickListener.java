/*
 * Item click handler for a dialog's checkable list. It reads the item's checked state from the
 * list view and copies it into the dialog parameters' checked-items array. It then passes the
 * dialog, the position and that state to the parameters' checkbox click listener.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

public class CheckedItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams dialogBuilder;
    public final AlertController.RecycleListView listView;
    public final AlertController dialogController;

    public CheckedItemClickListener(AlertController.AlertParams params, AlertController.RecycleListView list, AlertController controller) {
        this.dialogBuilder = params;
        this.listView = list;
        this.dialogController = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View itemView, int position, long id)
    {
        // The checked-items array is optional. When it is null, only the listener is told about
        // the new state.
        if (this.dialogBuilder.mCheckedItems != null) {
            this.dialogBuilder.mCheckedItems[position] = this.listView.isItemChecked(position);
        }
        this.dialogBuilder.mOnCheckboxClickListener.onClick(this.dialogController.mDialog, position, this.listView.isItemChecked(position));
        return;
    }
}
