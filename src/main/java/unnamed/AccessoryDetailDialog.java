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
     * Must be set before onCreateDialog runs; it is a plain field, not restored from saved state.
     */
    public Accessories accessory;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AccessoryURLImageView image = new AccessoryURLImageView(getActivity(), null);
        image.loadImage(accessory.largeImageURL);
        // The gallery gets the URL and the name under the extras imageUrl and imageName.
        image.setOnClickListener(v -> startActivity(new Intent(getActivity(), ImageGalleryActivity.class)
                .putExtra("imageUrl", accessory.largeImageURL).putExtra("imageName", accessory.name)));
        // The OK button has a null listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(accessory.name)
                .setMessage(accessory.copy)
                .setView(image)
                .setPositiveButton(StringResources.common_ok, null)
                .create();
    }
}
