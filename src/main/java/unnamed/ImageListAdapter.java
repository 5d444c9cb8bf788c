/*
 * Shows a list of image URLs in a RecyclerView. onCreateViewHolder inflates one item view per
 * holder and caches its image view, and onBindViewHolder passes the URL at the bound position to
 * that cached view.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.custom.URLImageView;

import java.util.ArrayList;

/**
 * Receives a list of image URLs. Inflates an image_array_item layout containing a
 * URLImageView and loads the image at the URL position into it.
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public Context context;
  public ArrayList<String> items;
  public ImageListAdapter(final Context context, int size, ArrayList<String> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The cast always holds, because onCreateViewHolder only ever creates ImageViewHolder; the same
   * list index supplies the URL, so positions must stay below getItemCount.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((ImageViewHolder) holder).imageView.loadImageAndToggleExpand(items.get(position), false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the item view itself, while passing
    // parent still lets the inflated root take layout params from it.
    View itemView =
        LayoutInflater.from(context).inflate(LayoutIds2.image_array_item, parent, false);
    ImageViewHolder vh = new ImageViewHolder(itemView);
    return vh;
  }

  public class ImageViewHolder extends RecyclerView.ViewHolder {
    public URLImageView imageView;

    public ImageViewHolder(View itemView) {
      super(itemView);
      // Looked up once per holder, so each rebind reuses this reference instead of searching the
      // view tree again.
      imageView = (URLImageView) itemView.findViewById(ViewIds2.urlImageViewId);
    }
  }
}
