/*
 * Builds, in code, a titled list of image categories from the fragment's arguments: manufacturer
 * image urls taken from the cgi image objects, then the dealer and gallery url lists. Each tick or
 * untick updates selectedImages and hands that same list to the parent share dialog's presenter as
 * its share labels. The parent fragment must be a ShareDialogFragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.models.VIVPCategory;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;

/**
 * Share page where the user picks the vehicle's images to attach: manufacturer, dealer and gallery
 * images, by category. The picked urls become the share dialog's image attachments.
 */
public class ImageShareFragment extends ShareDataSource implements VivpListener {
    /**
     * Shared by reference with the category adapter and the share presenter, so both see every
     * change made in onImageSelected.
     */
    public final ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Any of the cgi, dealer and default arguments may be missing; a null list is treated like
        // an empty one.
        ArrayList<VinDetailsResponse.CgiImages> cgiImages = (ArrayList<VinDetailsResponse.CgiImages>) args.getSerializable("cgi");
        ArrayList<String> manufacturerImages = new ArrayList<>();
        if (cgiImages != null) {
            for (VinDetailsResponse.CgiImages image : cgiImages) {
                manufacturerImages.add(image.url);
            }
        }
        // Only non-empty lists become categories, with ids that count from 0 in order: with no
        // manufacturer images, dealer images get 0 and gallery images 1.
        ArrayList<VIVPCategory> categories = new ArrayList<>();
        addCategory(categories, ResourceIds2.common_manufacturerImages, manufacturerImages);
        addCategory(categories, ResourceIds2.common_dealerImages, (ArrayList<String>) args.getSerializable("dealer"));
        addCategory(categories, ResourceIds2.common_galleryImages, (ArrayList<String>) args.getSerializable("default"));

        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(ResourceIds2.common_share_imagesLabel);
        rootView.addView(title);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The grid span count follows the context's screen, worked out by ActivityHelper.
        list.setAdapter(new VivpCategoryAdapter(categories, this, ActivityHelper.calculateGridSpanCount(getContext()), selectedImages));
        rootView.addView(list);
        return rootView;
    }

    /**
     * Skips null and empty lists, so no category appears without images.
     */
    public void addCategory(ArrayList<VIVPCategory> categories, int nameRes, ArrayList<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            categories.add(new VIVPCategory(getString(nameRes), categories.size(), urls));
        }
    }

    @Override
    public void onImageSelected(String url, boolean selected) {
        // Removing first keeps each url in the list once; ticking it again moves it to the end,
        // and unticking only removes it.
        selectedImages.remove(url);
        if (selected) {
            selectedImages.add(url);
        }
        ((ShareDialogFragment) getParentFragment()).presenter.shareLabels = selectedImages;
    }
}
