/*
 * Builds an alert dialog around an image view for one accessory. Its values come from the
 * accessory field when that is set, and otherwise from the saved state. They are kept in three
 * string fields so onSaveInstanceState can store them across recreation.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.gm.dsa.plugin_common.accessories.AccessoryURLImageView;
import com.gm.dsa.plugin_common.gallery.ImageGalleryActivity;
import com.gm.dsa.rest.sdk.dao.Accessories;

/**
 * Shows one accessory: its large image, name and description; a tap on the image opens it full
 * screen in the image gallery.
 */
public class AccessoryDetailDialog extends DialogFragment {
    /**
     * Set by the caller before the dialog is shown. A recreated fragment is a new instance where
     * this is null, so the saved strings are used instead.
     */
    public Accessories accessory;
    private String imageUrl;
    private String name;
    private String copy;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", imageUrl);
        outState.putString("name", name);
        outState.putString("copy", copy);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If both sources are missing, all three values stay null and the dialog opens with no
        // title, message or image.
        if (accessory != null) {
            imageUrl = accessory.largeImageURL;
            name = accessory.name;
            copy = accessory.copy;
        } else if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("imageUrl");
            name = savedInstanceState.getString("name");
            copy = savedInstanceState.getString("copy");
        }
        AccessoryURLImageView image = new AccessoryURLImageView(getActivity(), null);
        image.loadImage(imageUrl);
        image.setOnClickListener(v -> startActivity(new Intent(getActivity(), ImageGalleryActivity.class)
                .putExtra("imageUrl", imageUrl).putExtra("imageName", name)));
        return new AlertDialog.Builder(getActivity())
                .setTitle(name)
                .setMessage(copy)
                .setView(image)
                .setPositiveButton(StringResources.common_ok, null)
                .create();
    }
}
