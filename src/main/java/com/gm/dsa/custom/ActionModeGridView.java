package com.gm.dsa.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonConversionException;
import unnamed.JsonConverter;
import unnamed.NumberBoxManager;
import unnamed.SelectableView;
import unnamed.VehicleLocateActionModeCallback;
import unnamed.VehicleLocateClickListener;

/**
 * This class has stated level for each item of the gridview includes checkbox,box, position,max selection count and min selction count.
 */
public class ActionModeGridView<T extends BaseAdapter> extends GridView implements SelectableView {

    public static final String TAG = ActionModeGridView.class.getSimpleName();
    public boolean actionMode;
    public boolean restored;
    // Our user item click listener.
    public OnItemClickListener userItemClickListener;
    public SharedPreferences preferences;
    public T wrappedAdapter;
    // An action mode click listener that receives click events for the overlay and boxes.
    public ActionModeClickListener actionModeClickListener;
    public Handler mainHandler;
    // Our preferred implementation of the wrapper.
    public DelegatingAdapter wrapperAdapter;
    // An interface that defines the methods we will need to use from inventory.
    public NumberBoxManager numberBoxManager;
    // This is our single click listener that delegates to user listener and queued up actionmode click handling events.
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (userItemClickListener != null && !isActionMode()) {
                userItemClickListener.onItemClick(parent, view, position, id);
            } else if (isActionMode()) {
                // Handle the selection change on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean didDisableCheckbox = numberBoxManager != null ? numberBoxManager.toggleSelection(position) : false;
                        if (actionModeClickListener != null) {
                            // Assumes the action mode listener is a VehicleLocateClickListener;
                            // any other implementation throws ClassCastException.
                            VehicleLocateClickListener listener = (VehicleLocateClickListener) actionModeClickListener;
                            VehicleLocateActionModeCallback callback = listener.callback;
                            callback.updateSelection(VehicleLocateActionModeCallback.getSelectionState(callback));
                            List<Integer> selected = listener.callback.gridView.getActionModeSelected();
                            // The max-reached notice is shown only when the toggle did not disable
                            // a checkbox and the selection is exactly at the maximum.
                            if (!didDisableCheckbox && selected != null
                                    && selected.size() == listener.callback.gridView.getActionModeMaxCount()) {
                                VehicleLocateActionModeCallback.showMaxSelectionReached(listener.callback);
                            }
                        }
                    }
                });
            }
        }
    };

    public ActionModeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Get a handle to the main UI thread's looper.
        mainHandler = new Handler(context.getMainLooper());
        // Selection state is kept in a preferences file named after this class, so all instances
        // share it.
        preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // This is our scroll listener that handles gridview recycling being that we dont want to restore a deselected item during scrolling.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                // If we're in action mode only refresh selection with non empty grids
                if (actionMode && i3 != 0) {
                    restoreSelection();
                }
            }
        });
    }

    @Override
    public boolean isActionMode() {
        return actionMode;
    }

    /**
     * Called to reset the selection state.
     */
    public void resetState() {
        if (numberBoxManager != null) {
            numberBoxManager.clear();
            // Clear out our stored queue of selected items b/w action mode instantiations.
            numberBoxManager.saveState(preferences);
            invalidateViews();
        }
    }

    /**
     * Called to restore the actual selected vehicle items.
     */
    public void restoreSelection() {
        // Pull out the queue of selected items and choose them from the list.
        if (!restored) {
            if (numberBoxManager != null) {
                ArrayList<Double> outLastValue;
                if (!preferences.contains(numberBoxManager.getSelectedQueueKey())) {
                    // The formatted message is built and discarded, so nothing is logged when
                    // there is no saved key.
                    String.format("No saved state to restore. key=%s", numberBoxManager.getSelectedQueueKey());
                } else {
                    try {
                        String json = preferences.getString(numberBoxManager.getSelectedQueueKey(), "");
                        // Gson decodes untyped JSON numbers as Double, so positions come back as
                        // doubles, for example 3.0 for position 3.
                        outLastValue = new JsonConverter().fromJson(json, ArrayList.class);
                    } catch (JsonConversionException ex) {
                        Log.e("NumberBoxManager", "Exception restoring NumberBoxManager state");
                        // Corrupt JSON is treated as an empty selection rather than failing the
                        // restore.
                        outLastValue = new ArrayList<>();
                    }
                    if (outLastValue.isEmpty()) {
                        Log.e("NumberBoxManager", "Queue of selected vehicles is empty.");
                    } else {
                        for (Object position : outLastValue) {
                            // GSON says this should be a double in return values.
                            if (position instanceof Double) {
                                // Each saved position is toggled, so this assumes the manager
                                // starts cleared; a position that is already selected would become
                                // deselected.
                                numberBoxManager.toggleSelection((int) ((double) position));
                            } else if (position instanceof Integer) {
                                numberBoxManager.toggleSelection((int) position);
                            }
                        }
                        // Persist the restored selection.
                        numberBoxManager.saveState(preferences);
                    }
                }
            }
            // Set even when no manager exists, so a later manager will not be restored until
            // invalidateViews runs.
            restored = true;
            if (actionModeClickListener != null) {
                VehicleLocateActionModeCallback callback = ((VehicleLocateClickListener) actionModeClickListener).callback;
                VehicleLocateActionModeCallback.applySelection(callback,
                        VehicleLocateActionModeCallback.getSelectionState(callback));
            }
        }
    }

    /**
     * Called to save the current selection.
     */
    public void saveSelection() {
        if (numberBoxManager != null) {
            numberBoxManager.saveState(preferences);
        }
    }

    /**
     * Helper method to return the max count set back in number box manager.
     */
    public int getActionModeMaxCount() {
        // Returns 0 and null when no manager is set, so callers must not rely on non-null values.
        return numberBoxManager != null ? numberBoxManager.maxCount : 0;
    }

    /**
     * Helper method to return the min count set back in number box manager.
     */
    public int getActionModeMinCount() {
        return numberBoxManager != null ? numberBoxManager.minCount : 0;
    }

    /**
     * This method will return all select items queue.
     */
    public List<Integer> getActionModeSelected() {
        return numberBoxManager != null ? numberBoxManager.selectedQueue : null;
    }

    @Override
    public void invalidateViews() {
        // Clearing here empties the in-memory selection on every invalidate; the saved copy
        // survives and restoreSelection reapplies it.
        if (numberBoxManager != null) {
            numberBoxManager.clear();
        }
        restored = false;
        super.invalidateViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (numberBoxManager != null) {
            numberBoxManager.clear();
        }
    }

    @Override
    public void setActionMode(boolean actionMode) {
        this.actionMode = actionMode;
        // Switching mode clears the selection and forces a fresh restore on the next scroll.
        invalidateViews();
    }

    /** Shows the selection boxes of action mode on this grid. */
    public void showActionMode() {
        setActionMode(true);
    }

    /** Hides the selection boxes of action mode on this grid. */
    public void hideActionMode() {
        setActionMode(false);
    }

    public void setActionModeClickListener(ActionModeClickListener actionModeClickListener) {
        this.actionModeClickListener = actionModeClickListener;
    }

    /**
     * Hides BaseAdapter-typed setAdapter; the grid always holds the wrapper, and the wrapper reads
     * wrappedAdapter each time it is called.
     */
    public void setAdapter(T adapter) {
        wrappedAdapter = adapter;
        // Instantiate delegating adapter so we have a wrapper which can replace the adapter
        wrapperAdapter = new DelegatingAdapter();
        super.setAdapter(wrapperAdapter);
    }

    public void setNumberBoxManager(NumberBoxManager wrapper) {
        // Set the number box manager.
        this.numberBoxManager = wrapper;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // If we are setting an item click listener lets wrap it and pass the listener that will trigger on that bind.
        super.setOnItemClickListener(itemClickListener);
        this.userItemClickListener = listener;
    }

    @Override
    public DelegatingAdapter getAdapter() {
        return wrapperAdapter;
    }

    public interface ActionModeClickListener {
    }

    /**
     * Adapter that delegates to the wrapped adapter and injects the number boxes into its views.
     */
    public final class DelegatingAdapter extends BaseAdapter {
        @Override
        public boolean areAllItemsEnabled() {
            return wrappedAdapter != null && wrappedAdapter.areAllItemsEnabled();
        }

        @Override
        public int getCount() {
            return wrappedAdapter != null ? wrappedAdapter.getCount() : 0;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return wrappedAdapter != null ? wrappedAdapter.getDropDownView(position, convertView, parent) : null;
        }

        @Override
        public Object getItem(int position) {
            return wrappedAdapter != null ? wrappedAdapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return wrappedAdapter != null ? wrappedAdapter.getItemId(position) : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return wrappedAdapter != null ? wrappedAdapter.getItemViewType(position) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Returns null when there is no wrapped adapter or the position is out of range;
            // GridView does not accept a null view.
            if (wrappedAdapter != null) {
                int count = wrappedAdapter.getCount();
                if (position < count) {
                    View view = wrappedAdapter.getView(position, convertView, parent);
                    // Boxes go into the child with android.R.id.content; item layouts need a
                    // ViewGroup with that id, or the container is null.
                    ViewGroup container = (ViewGroup) view.findViewById(android.R.id.content);
                    // Check if the number box manager was injected.
                    if (numberBoxManager != null) {
                        numberBoxManager.showNumberBox(position, container);
                        return view;
                    }
                    Log.e(TAG, "No NumberBoxManager set. Will not add boxes to ui.");
                    return view;
                }
                Log.e(TAG, String.format("Cant find index %d. Actual adapter count is %d", position, count));
            }
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return wrappedAdapter != null ? wrappedAdapter.getViewTypeCount() : 1;
        }

        @Override
        public boolean hasStableIds() {
            return wrappedAdapter != null && wrappedAdapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return wrappedAdapter == null || wrappedAdapter.isEmpty();
        }

        @Override
        public boolean isEnabled(int position) {
            return wrappedAdapter != null && wrappedAdapter.isEnabled(position);
        }

        /**
         * Defers observer registration to the wrapped adapter.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered directly on the wrapped adapter, so its
            // notifyDataSetChanged reaches the grid without any relaying.
            if (wrappedAdapter != null) {
                wrappedAdapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Un register our observer, ignoring an observer that was not registered.
            if (wrappedAdapter != null) {
                try {
                    // BaseAdapter throws IllegalStateException for an observer it never
                    // registered, for example one registered before setAdapter ran.
                    wrappedAdapter.unregisterDataSetObserver(observer);
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
