/*
 * Keeps the values in items and their ticks in the parallel boolean array checked, so the two must
 * have the same length; setItems replaces both and clears every tick. showSelection turns the
 * ticks into the box text and runs after setItems, setSelection and Done. The dialog edits checked
 * in place as boxes are ticked, and Done reports the ticked positions, then their values, to the
 * listener.
 */
package com.gm.dsa.plugin_common.specification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter box of the specification screens: it shows the chosen values and, when tapped, a
 * multiple-choice list. The first item is the "all" entry: ticking it ticks every item, unticking
 * it clears them all. Done reports the ticked items to the listener.
 */
public class MultiSelectionSpinner extends TextView implements View.OnClickListener {

    public interface OnSelectionListener {
        void onIndicesSelected(List<Integer> selectedIndices);

        void onItemsSelected(List<String> selectedItems);
    }

    /** The same listener under the name some pages use. */
    public interface SelectionListener extends OnSelectionListener {
    }

    public List<String> items = new ArrayList<>();
    /**
     * Index i is the tick of items.get(i); it has no entries until setItems.
     */
    public boolean[] checked = new boolean[0];
    public String selectAllLabel, allLabel, prompt, doneLabel;
    public OnSelectionListener listener;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The box handles its own taps: each one opens the choice dialog.
        setOnClickListener(this);
    }

    public void setItems(List<String> items, String selectAllLabel, String allLabel, String prompt, String doneLabel) {
        // Copied, so later changes to the caller's list cannot leave items and checked of
        // different lengths.
        this.items = new ArrayList<>(items);
        // A new array starts all false, so every new list begins with nothing ticked.
        this.checked = new boolean[items.size()];
        this.selectAllLabel = selectAllLabel;
        this.allLabel = allLabel;
        this.prompt = prompt;
        this.doneLabel = doneLabel;
        showSelection();
    }

    /**
     * Ticks each item found in selection and unticks the rest; values not in items are ignored. It
     * needs setItems first, so that checked is as long as items.
     */
    public void setSelection(List<String> selection) {
        for (int i = 0; i < items.size(); i++) {
            checked[i] = selection.contains(items.get(i));
        }
        showSelection();
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    public List<String> getSelectedItems() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    /** Shows the "all" label when every item is ticked, the prompt when none is, else the items. */
    public final void showSelection() {
        List<String> selected = getSelectedItems();
        // Needs at least one tick, so an empty item list shows the prompt rather than the all
        // label.
        if (!selected.isEmpty() && selected.size() == items.size()) {
            setText(allLabel);
        } else if (selected.isEmpty()) {
            setText(prompt);
        } else {
            // With "B" and "D" ticked out of four items the box reads "B, D".
            setText(TextUtils.join(", ", selected));
        }
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(prompt)
                .setMultiChoiceItems(items.toArray(new String[0]), checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        checked[which] = isChecked;
                        // Position 0 is the all entry: its new state is copied to every other
                        // item, in the array and in the dialog's list, so the boxes redraw.
                        if (which == 0) {
                            for (int i = 1; i < checked.length; i++) {
                                checked[i] = isChecked;
                                ((AlertDialog) dialogInterface).getListView().setItemChecked(i, isChecked);
                            }
                        }
                    }
                })
                .setPositiveButton(doneLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The box text is updated before the listener is told.
                        showSelection();
                        if (listener != null) {
                            List<Integer> indices = new ArrayList<>();
                            for (int i = 0; i < checked.length; i++) {
                                if (checked[i]) {
                                    indices.add(i);
                                }
                            }
                            listener.onIndicesSelected(indices);
                            // Indices and values come from the same ticks, in the same order.
                            listener.onItemsSelected(getSelectedItems());
                        }
                    }
                })
                .create();
        dialog.show();
    }
}
