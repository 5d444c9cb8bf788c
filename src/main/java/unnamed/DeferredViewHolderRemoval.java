/*
 * Animates every holder in one pending list through its owning animator, then empties that list
 * and removes it from the animator's pending lists, so each deferred batch is processed once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class DeferredViewHolderRemoval implements Runnable {
    public final ViewHolderAnimator owner;
    public final ArrayList holders;

    public DeferredViewHolderRemoval(ViewHolderAnimator animator, ArrayList arrayList) {
        this.owner = animator;
        this.holders = arrayList;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (RecyclerView.b0 holder : (ArrayList<RecyclerView.b0>) this.holders) {
            this.owner.animateHolder(holder);
        }
        this.holders.clear();
        this.owner.pendingLists.remove(this.holders);
    }
}
