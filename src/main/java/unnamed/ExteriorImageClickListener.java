/*
 * On tap, finds the tapped view's index among the images with InvoiceFragment.findTagIndex. It
 * then opens the fragment's gallery at that index with the full image list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Opens the gallery on the invoice image that was tapped.
 */
public class ExteriorImageClickListener implements View.OnClickListener {
    public final InvoiceFragment fragment;
    public final ArrayList<String> images;

    public ExteriorImageClickListener(InvoiceFragment fragment, ArrayList<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        int index = InvoiceFragment.findTagIndex(fragment, v, images);
        // The index is passed as a decimal string, so index 2 becomes "2"; the first argument is
        // null.
        fragment.openGallery(null, String.valueOf(index), images);
    }
}
