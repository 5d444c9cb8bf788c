/*
 * Keeps a window of weighted float samples and answers weighted percentile queries over it. add
 * sorts entries oldest first and trims weight from the oldest until the total is back within
 * maxWeight, while percentile sorts by value. sortOrder records the current order, so a sort runs
 * only when the order switches. Up to five dropped Entry objects wait in pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedBuffer {
    public static final Comparator<Entry> BY_SEQUENCE =
            (e1, e2) -> e1.sequence - e2.sequence;

    public static final Comparator<Entry> BY_VALUE =
            (e1, e2) -> Float.compare(e1.value, e2.value);

    public int sequence;
    public int totalWeight;
    public int freeCount;
    public final int maxWeight;
    public final Entry[] pool;
    public final ArrayList<Entry> entries;
    public int sortOrder;

    public WeightedBuffer(final int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Entry[5];
        this.entries = new ArrayList<>();
        this.sortOrder = -1;
    }

    public void add(final int weight, final float value) {
        if (this.sortOrder != 1) {
            Collections.sort(this.entries, BY_SEQUENCE);
            this.sortOrder = 1;
        }
        final Entry entry = (this.freeCount > 0) ?
                this.pool[--this.freeCount] :
                new Entry();
        entry.sequence = this.sequence++;
        entry.weight = weight;
        entry.value = value;
        this.entries.add(entry);
        this.totalWeight += weight;
        // With maxWeight 10 and oldest weights 4 then 5, adding weight 3 gives total 12 and excess
        // 2. The oldest weight of 4 exceeds 2, so it shrinks to 2 and the total becomes 10.
        while (this.totalWeight > this.maxWeight) {
            final int remainingWeight = this.totalWeight - this.maxWeight;
            final Entry oldEntry = this.entries.get(0);
            if (oldEntry.weight <= remainingWeight) {
                this.totalWeight -= oldEntry.weight;
                this.entries.remove(0);
                // Only five removed entries are kept; any more are simply dropped.
                if (this.freeCount < 5) {
                    this.pool[this.freeCount++] = oldEntry;
                }
            } else {
                oldEntry.weight -= remainingWeight;
                this.totalWeight -= remainingWeight;
            }
        }
    }

    public float percentile(final float p) {
        if (this.sortOrder != 0) {
            Collections.sort(this.entries, BY_VALUE);
            this.sortOrder = 0;
        }
        // Returns the first value whose running weight reaches p times the total. For weights 2, 3
        // and 5 and p = 0.5, the index is 5; the running sums are 2 and then 5, so the second
        // value is returned. An empty buffer gives NaN.
        final float index = p * this.totalWeight;
        int current = 0;
        for (int i = 0; i < this.entries.size(); ++i) {
            final Entry entry = this.entries.get(i);
            if ((current += entry.weight) >= index) {
                return entry.value;
            }
        }
        return this.entries.isEmpty() ? Float.NaN : this.entries.get(this.entries.size() - 1).value;
    }

    public static class Entry {
        public int sequence;
        public int weight;
        public float value;

        public Entry() {}
    }
}
