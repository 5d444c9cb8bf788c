/*
 * Handles action mode for a vehicle grid and runs the compare flow. The constructor walks the root
 * view once and collects the selectable views other than the grid. updateCompareButton shows or
 * hides the compare button and marks it active when the number of selected items is between the
 * grid's minimum and maximum. When the button is clicked, the selection is checked against those
 * bounds, the presenter turns it into vehicles, an analytics event is tracked and the fragment
 * opens the items screen. Toasts about selection limits go through one holder, so a new toast
 * replaces the one already showing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.ActionModeGridView;

import java.util.LinkedHashSet;
import java.util.List;

public class VehicleLocateActionModeCallback implements ActionModeHost.ActionItemClickListener {
    public final Context context;
    public final View rootView;
    public final ActionModeGridView gridView;
    public VehicleLocatePresenter presenter;
    /**
     * Read by getSelectionState.
     */
    public boolean isCompareEnabled;

    /**
     * Filled once in the constructor by the view-tree walk; the LinkedHashSet keeps the views in
     * the order they were visited and drops duplicates.
     */
    public LinkedHashSet<SelectableView> gridViews;
    /**
     * Receives the chosen vehicles through openItemsFragment.
     */
    public final LocateVehicleFragment selectionListener;

    public VehicleLocateActionModeCallback(VehicleLocatePresenter presenter, LocateVehicleFragment locateVehicleFragment, ViewGroup rootView, ActionModeGridView gridView) {
        this.presenter = presenter;
        Context context = locateVehicleFragment.getContext();
        ActivityHelper.getArg(context);
        this.context = context;
        this.selectionListener = locateVehicleFragment;
        this.rootView = rootView;
        this.gridView = gridView;
        this.gridView.setNumberBoxManager(new NumberBoxManager(locateVehicleFragment.getContext(), gridView));

        // Must be created before the walk, because the visitor adds views to it.
        gridViews = new LinkedHashSet<>();
        // Walk the view tree below the root view and collect every selectable view except the grid itself
        ViewTreeWalker.Visitor view = new ViewTreeWalker.Visitor() {
            @Override
            public void onFinished() {
            }

            @Override
            public void visit(View view) {
                // Views of type ActionModeGridView are left out, so the grid itself is never
                // collected.
                if (view instanceof SelectableView && !(view instanceof ActionModeGridView)) {
                    gridViews.add((SelectableView) view);
                }
            }
        };
        ViewTreeWalker bu = new ViewTreeWalker(view);
        bu.walk(rootView);
        Object[] objectArray0 = new Object[1];
        // getResourceName throws Resources.NotFoundException if the grid's id has no resource
        // entry, for example View.NO_ID.
        objectArray0[0] = this.context.getResources().getResourceName(gridView.getId());
        if (objectArray0.length != 0) {
            String.format("VehicleLocateActionModeCallback created. ActionModeGridView id:%s", objectArray0);
        }
    }



    public final boolean hasSelection() {
        return this.gridView.getActionModeSelected().size() >= 1;
    }

    /**
     * Does nothing if the root has no compare button; otherwise the button is hidden when compare
     * is off and shown when it is on.
     */
    public final void updateCompareButton(boolean compareEnabled) {
        View compareButton = this.rootView.findViewById(ViewIds6.compare_action_button);
        if (compareButton != null) {
            if (!compareEnabled) {
                compareButton.setVisibility(View.GONE);
                return;
            }
            int selectedCount = this.gridView.getActionModeSelected().size();
            // For example, with min 2 and max 4, one selection leaves the button visible but not
            // activated, and three selections activate it.
            boolean valid = selectedCount >= this.gridView.getActionModeMinCount() && selectedCount <= this.gridView.getActionModeMaxCount();
            compareButton = this.rootView.findViewById(ViewIds6.compare_action_button);
            if (compareButton != null) {
                // The click listener is attached even when the count is out of
                // range, so the click handler must recheck the bounds itself.
                compareButton.setVisibility(View.VISIBLE);
                // compareClickListener is a field initializer, so it is already set before the
                // constructor body runs.
                compareButton.setOnClickListener(this.compareClickListener);

                if (valid) {
                    compareButton.setActivated(true);
                    compareButton.setSelected(true);
                    return;
                }

                compareButton.setActivated(false);
                compareButton.setSelected(false);
                return;
            }
        }
    }

    /**
     * Finishes the mode and returns true only for the compare button id; any other id returns
     * false so the click can be handled elsewhere.
     */
    public boolean handleCompareClick(ActionModeHost mode, View clickedView) {
        int clickedViewId = clickedView.getId();

        if (clickedViewId != ViewIds6.compareButtonId) {
            return false;
        } else {
            mode.finish();
            return true;
        }
    }

    public final void setFabVisible(boolean visible) {
        View fab = this.rootView.findViewById(ViewIds6.fab);
        if (fab != null) {
            // GONE, not INVISIBLE, so the hidden button takes up no layout space.
            int visibility = visible ? View.VISIBLE : View.GONE;
            fab.setVisibility(visibility);
        }
    }

    public View.OnClickListener compareClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View clickedView) {
            List localVehicleIds = VehicleLocateActionModeCallback.this.gridView.getActionModeSelected();
            int minSelections = VehicleLocateActionModeCallback.this.gridView.getActionModeMinCount();
            int maxSelections = VehicleLocateActionModeCallback.this.gridView.getActionModeMaxCount();
            // Too few selections show the limit toast and stop here; a null list skips both bounds
            // checks.
            if (localVehicleIds != null && localVehicleIds.size() < minSelections) {
                Object[] objectArray0 = new Object[0];
                if (objectArray0.length != 0) {
                    String.format("Compare was clicked. Not enough vehicles selected for compare", objectArray0);
                }
                VehicleLocateActionModeCallback.this.showSelectionToast();
                return;
            }

            // A selection above the maximum is logged as an error, but the click goes on with a
            // shortened list.
            if (localVehicleIds != null && localVehicleIds.size() > maxSelections) {
                Object[] objectArray1 = new Object[0];
                Log.e("VehicleLocateActionModeCallback", objectArray1.length != 0 ? String.format("Compare was clicked. Somehow the user was able to select more than allowed. Error in ActionModeGridView. Trying to recover.", objectArray1) : "Compare was clicked. Somehow the user was able to select more than allowed. Error in ActionModeGridView. Trying to recover.");
                localVehicleIds = localVehicleIds.subList(0, maxSelections - 1);
            }

            boolean isCompareButton;
            // The presenter turns the selected ids into vehicles, and the result is checked
            // against the same bounds because its size may differ from the selection.
            List vehicles = VehicleLocateActionModeCallback.this.presenter.getSelectedVehicles(VehicleLocateActionModeCallback.this, localVehicleIds);
            // If too few vehicles are found, the error is logged and the click stops without
            // showing a toast.
            if (vehicles.size() < minSelections) {
                Object[] objectArray2 = new Object[0];
                Log.e("VehicleLocateActionModeCallback", objectArray2.length != 0 ? String.format("Didn't find enough vehicles. Error in Presenter.", objectArray2) : "Didn't find enough vehicles. Error in Presenter.");
                return;
            }

            if (vehicles.size() > maxSelections) {
                Object[] objectArray3 = new Object[0];
                Log.e("VehicleLocateActionModeCallback", objectArray3.length != 0 ? String.format("Found too many vehicles. Error in Presenter. Trying to recover.", objectArray3) : "Found too many vehicles. Error in Presenter. Trying to recover.");
                vehicles = vehicles.subList(0, maxSelections - 1);
            }

            // The flag is true only in INVENTORY search mode and is passed to openItemsFragment as
            // its second argument.
            if (VehicleLocateActionModeCallback.this.presenter.getSearchMode() == SearchMode.INVENTORY) {
                isCompareButton = true;
            } else {
                isCompareButton = false;
            }

            Object[] objectArray4 = new Object[2];
            objectArray4[0] = vehicles.size();
            objectArray4[1] = isCompareButton;

            if (objectArray4.length != 0) {
                String.format("Selected vehicle count:%d; isInventory:%s", objectArray4);
            }

            // The event is tracked on every compare that passes the checks, just before the items
            // screen opens.
            VehicleLocateActionModeCallback.this.presenter.trackAnalyticEvent(DSALogEntry.EventAction.VehicleCompare);
            VehicleLocateActionModeCallback.this.selectionListener.openItemsFragment(vehicles, isCompareButton);
        }
    };

    /**
     * Keeps the last toast shown so that it can be cancelled when a new one appears.
     */
    public static class ToastHolder {
        public Toast toast = null;
    }

    public ToastHolder toastHolder = new ToastHolder() {
    };

    private void showSelectionToast() {
        String message = null;
        int max = gridView.getActionModeMaxCount();

        // A message exists only when the maximum is 2 or 4; for any other maximum it stays null
        // and no toast is shown.
        if (max == 2) {
            message = context.getString(StringResources3.vehicleLocate_compare_select2);
        } else if (max == 4) {
            message = context.getString(StringResources3.vehicleLocate_compare_select2to4);
        }

        if (!TextUtils.isEmpty(message)) {
            ToastHolder holder = toastHolder;
            Context mycontext = context;

            // Cancelling the previous toast keeps repeated clicks from queuing several toasts.
            if (holder.toast != null) {
                holder.toast.cancel();
            }
            holder.toast = Toast.makeText(mycontext, message, Toast.LENGTH_SHORT);
            holder.toast.show();
        }
    }


    /** Whether compare is on for this grid; the compare button follows it. */
    public static boolean getSelectionState(VehicleLocateActionModeCallback callback) {
        // Returns the stored flag and does not touch the button.
        return callback.isCompareEnabled;
    }

    public void updateSelection(boolean compareEnabled) {
        // Passes straight to updateCompareButton.
        updateCompareButton(compareEnabled);
    }

    public static void applySelection(VehicleLocateActionModeCallback callback, boolean compareEnabled) {
        // Static form of updateSelection for callers that hold the callback.
        callback.updateCompareButton(compareEnabled);
    }

    /** Reminds of the selection limits once the most vehicles allowed are selected. */
    public static void showMaxSelectionReached(VehicleLocateActionModeCallback callback) {
        // Shows the same limit toast as a compare click with too few selections.
        callback.showSelectionToast();
    }

    /** Asks for a selection when action mode starts with none. */
    public void showSelectionToast(boolean hasSelection) {
        // Shows the toast only when hasSelection is false.
        if (!hasSelection) {
            showSelectionToast();
        }
    }

}
