/*
 * Lists image urls as rows, each a check box beside an image loaded from its url, and reports
 * every tick or untick to the listener along with that url. A box's check state comes from whether
 * selectedIds contains the url, so the caller's selection list is read on each bind. This adapter
 * never changes the list itself. Rows are built in code and sized from the list's width and the
 * column count.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.gm.dsa.custom.URLImageView;

import java.util.ArrayList;

/**
 * The images of one category on an image share page, each with a check box; an image is ticked
 * when its url is among the selected ids.
 */
public class VivpImageAdapter extends RecyclerView.Adapter<VivpImageAdapter.ImageHolder> {
    public final Context context;
    public final ArrayList<String> imageUrls;
    /**
     * Compared with urls through contains (equals); changes show only after the affected rows are
     * bound again.
     */
    public final ArrayList<String> selectedIds;
    public final VivpListener listener;
    public final int columns;

    public VivpImageAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> selectedIds, VivpListener listener, int columns) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.selectedIds = selectedIds;
        this.listener = listener;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(ViewIds.vivp_image_checkbox);
        // Measured with 0 specs (UNSPECIFIED) to get the box's natural width, which is subtracted
        // before the image is sized.
        checkBox.measure(0, 0);
        URLImageView imageView = new URLImageView(context, null);
        // The picture takes its share of the list's width (known to its layout manager while it lays out) beside its box.
        int width = (((RecyclerView) parent).getLayoutManager().getWidth() - checkBox.getMeasuredWidth()) / Math.max(columns, 1);
        row.addView(checkBox);
        // Height is three quarters of width; e.g. a 1080 px list, a 96 px box and 2 columns give
        // (1080 - 96) / 2 = 492 wide and 369 high. A column count below 1 counts as 1.
        row.addView(imageView, new LinearLayout.LayoutParams(width, width * 3 / 4));
        return new ImageHolder(row, checkBox, imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final String url = imageUrls.get(position);
        holder.imageView.loadImage(url);
        // Cleared first so that setChecked on a recycled holder does not report the state to the
        // previous row's callback.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedIds.contains(url));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // url is captured per bind, so the callback always names the row that is currently
                // bound.
                listener.onImageSelected(url, isChecked);
            }
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final URLImageView imageView;

        public ImageHolder(LinearLayout row, CheckBox checkBox, URLImageView imageView) {
            super(row);
            this.checkBox = checkBox;
            this.imageView = imageView;
        }
    }
}
