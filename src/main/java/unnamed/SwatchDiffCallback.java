package unnamed;

import android.support.v7.util.DiffUtil;

import com.gm.dsa.rest.sdk.dao.ColorCodeTrims;

import java.util.List;

/**
 * Compares the old and new swatch lists of a SwatchAdapter; swatches are the same when they are the
 * same object.
 */
public class SwatchDiffCallback extends DiffUtil.Callback {
    public final List<ColorCodeTrims> oldList;
    public final List<ColorCodeTrims> newList;

    public SwatchDiffCallback(List<ColorCodeTrims> oldList, List<ColorCodeTrims> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity, not equals: a swatch rebuilt with equal fields counts as removed and inserted,
        // so RecyclerView rebinds it.
        return oldList.get(oldPosition) == newList.get(newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // DiffUtil asks this only for pairs where areItemsTheSame was true, so this always answers
        // true here.
        return oldList.get(oldPosition) == newList.get(newPosition);
    }
}
