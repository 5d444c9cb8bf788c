/*
 * Callback that fills a RecyclerView view holder for the given position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderBinder {
    void bindViewHolder(int position, RecyclerView.ViewHolder viewHolder);
}
