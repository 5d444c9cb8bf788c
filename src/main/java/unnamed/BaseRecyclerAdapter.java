package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Base of list adapters whose rows are of more than one holder type.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
