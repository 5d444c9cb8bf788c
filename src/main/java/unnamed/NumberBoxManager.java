/*
 * Keeps one NumberBox view per item number and an ordered queue of selected item numbers, whose
 * capacity maxCount comes from resources. showNumberBox attaches boxes to item views while
 * settings reports action mode. toggleSelection adds or removes an item and checks its box, then
 * updatePositionTexts labels the boxes by queue order. saveState and clearSavedState write or
 * remove the queue in SharedPreferences under a per-instance key. The small helpers guard single
 * collection operations with the shared lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Manages a hash net of numbers and behaviours against those numbers
 */
public class NumberBoxManager {
    public final Context context;
    public final SelectableView settings;

    /**
     * Random per instance, so the SharedPreferences key built from it differs for each manager.
     */
    public final String instanceId;
    public final int minCount;
    public final int maxCount;

    public HashMap<Integer, NumberBox> numberBoxes;
    public LinkedList<Integer> selectedQueue;
    /**
     * When true, toggling a new item into a full queue unchecks and drops the oldest entry.
     */
    public boolean evictOldest;
    public final Object lock = new Object();

    @SuppressLint("UseSparseArrays")
    public NumberBoxManager(Context context, SelectableView settings) {
        this.context = context;
        this.settings = settings;
        this.instanceId = UUID.randomUUID().toString();
        this.numberBoxes = new HashMap<>();
        this.selectedQueue = new LinkedList<>();
        this.minCount = context.getResources().getInteger(R.integer.action_mode_count_min);
        this.maxCount = context.getResources().getInteger(R.integer.action_mode_count_max);
        this.evictOldest = false;
    }

    /**
     * Show a number box for the item number when action mode is enabled
     *
     * @param itemNum the item number to tag
     * @param targetView the view to tag the items with
     */
    public void showNumberBox(int itemNum, ViewGroup targetView) {
        NumberBox existingNumberBox = (NumberBox) targetView.findViewWithTag("number_box");

        if (settings.isActionMode()) {
            // Boxes are reused per item number, so rebinding the same item keeps its box.
            NumberBox recognizeNumberBox = numberBoxes.get(itemNum);
            if (recognizeNumberBox == null) {
                recognizeNumberBox = new NumberBox(context);
            }
            recognizeNumberBox.setVisible(true);
            recognizeNumberBox.attachTo(targetView, itemNum);

            putInMap(numberBoxes, itemNum, recognizeNumberBox);

            // The selection is looked up by itemNum, matching how the queue stores entries.
            if (isSelected(selectedQueue, itemNum)) {
                recognizeNumberBox.setClicked(true);
                updatePositionTexts();
            }
        } else if (!settings.isActionMode() && existingNumberBox != null){
            // Outside action mode, with a tagged box present, the tagged views under targetView
            // are walked with a ListCollector bound to this manager.
            ArrayList children = new ArrayList<>();
            ViewTagTraverser.create(new ListCollector(this, children)).start(targetView);
        }
    }

    /**
     * Numbers boxes from 1 in queue order, so queue [7, 3] gives item 7 a 1 and item 3 a 2; queued
     * items with no box keep their slot.
     */
    public final void updatePositionTexts() {
        for (int index = 0; index < selectedQueue.size(); index++) {
            Integer realItemNumber = selectedQueue.get(index);
            NumberBox nb = numberBoxes.get(realItemNumber);
            if (nb != null) {
                nb.setPositionText(index + 1);
            }
        }
    }

    public void clear() {
        synchronized (lock) {
            numberBoxes.clear();
            selectedQueue.clear();
        }
    }

    public boolean toggleSelection(int realItemNumber) {
        NumberBox numberBox = numberBoxes.get(realItemNumber);
        // An unknown item is still queued, without the capacity check, and false is returned.
        if (numberBox == null) {
            Log.e("NumberBoxManager", "Cant find NumberBox, maybe app is brought from background");
            addToList(selectedQueue, realItemNumber);
            return false;
        }

        if (selectedQueue.contains(realItemNumber)) {
            // The Integer argument makes List.remove(Object) run, so the value is removed rather
            // than an index.
            removeFromList(selectedQueue, realItemNumber);
            numberBox.setClicked(false);
        } else {
            // At capacity the new item is not added and false is returned. With evictOldest set,
            // the head is popped and unchecked first, so a queue of 5 at maxCount 5 shrinks to 4.
            if (selectedQueue.size() >= maxCount) {
                if (evictOldest) {
                    Integer evictPosition = selectedQueue.pop();
                    NumberBox evicted = numberBoxes.get(evictPosition);
                    if (evicted != null) {
                        evicted.setClicked(false);
                    }
                }
                return false;
            }
            addToList(selectedQueue, realItemNumber);
            numberBox.setClicked(true);
        }
        updatePositionTexts();
        return true;
    }

    public String getSelectedQueueKey() {
        // The key has the form instanceId_queueOfSelectedKey.
        return String.format(Locale.getDefault(), "%s_%s", instanceId, "queueOfSelectedKey");
    }

    public void saveState(SharedPreferences prefs) {
        try {
            // The queue is stored as JSON; on JsonException only a log entry is written and
            // nothing is saved.
            String serializedQueue = new JsonConverter().toJson(selectedQueue);
            prefs.edit()
                    .putString(getSelectedQueueKey(), serializedQueue)
                    .apply();
        } catch (JsonException e) {
            Log.e("NumberBoxManager", "Exception saving NumberBoxManager state");
        }
    }

    public void clearSavedState(SharedPreferences prefs) {
        prefs.edit()
                .remove(getSelectedQueueKey())
                .apply();
    }

    /**
     * Each helper takes the lock for one operation on the collection passed in.
     */
    public final boolean isSelected(List<Integer> selectedQueue, Integer listPosition) {
        synchronized (lock) {
            return selectedQueue.contains(listPosition);
        }
    }

    public final boolean mapContainsValue(AbstractMap<Integer, NumberBox> numberBoxes, Object realItemNumber) {
        synchronized (lock) {
            return numberBoxes.containsValue(realItemNumber);
        }
    }

    public final void putInMap(AbstractMap<Integer, NumberBox> numberBoxes, Integer realItemNumber, NumberBox numberBox) {
        synchronized (lock) {
            numberBoxes.put(realItemNumber, numberBox);
        }
    }

    public final void addToList(List<Integer> selectedQueue, Integer realItemNumber) {
        synchronized (lock) {
            selectedQueue.add(realItemNumber);
        }
    }

    public final void removeFromList(List<Integer> selectedQueue, Integer realItemNumber) {
        synchronized (lock) {
            selectedQueue.remove(realItemNumber);
        }
    }

    /**
     * Finds the first entry whose value equals numberBox, removes it through the iterator and
     * stops, so a box stored under several item numbers loses only one key.
     */
    public final void removeFromMap(AbstractMap<Integer, NumberBox> numberBoxes, Object numberBox) {
        synchronized (lock) {
            Iterator<Map.Entry<Integer, NumberBox>> iter = numberBoxes.entrySet().iterator();
            Integer key = null;
            while (iter.hasNext() && key == null) {
                Map.Entry<Integer, NumberBox> entry = iter.next();
                if (entry.getValue().equals(numberBox)) {
                    key = entry.getKey();
                    iter.remove();
                }
            }
            if (key != null) {
                // Remove the stored key once its value has been removed.
                numberBoxes.remove(key);
            }
        }
    }

    /**
     * Return the manager's live collections as raw types, not copies.
     */
    public static HashMap getNumberBoxes(NumberBoxManager manager) {
        return manager.numberBoxes;
    }

    public static LinkedList getSelectedQueue(NumberBoxManager manager) {
        return manager.selectedQueue;
    }
}
