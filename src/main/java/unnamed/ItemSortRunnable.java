/*
 * When run, passes the held list and the value 4 to FragmentTransitions.applyToAll.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSortRunnable implements Runnable {
    public final ArrayList items;

    @Override
    public void run() {
        FragmentTransitions.applyToAll(this.items, 4);
    }

    public ItemSortRunnable(ArrayList items) {
        this.items = items;
    }
}
