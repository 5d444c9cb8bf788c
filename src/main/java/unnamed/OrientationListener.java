/*
 * Passes device orientation readings to a ContextHost. Each reading is stored in owner.orientation
 * first. Then owner.stopListening() runs if the owner's listening flag is off, or else
 * ContextHost.setListening(owner, false) runs if ContextHost.matchesOrientation accepts the
 * reading.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {

    public final ContextHost owner;

    public OrientationListener(ContextHost owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int rotation) {
        owner.orientation = rotation;

        if (!owner.listening) {
            owner.stopListening();
            return;
        }

        if (ContextHost.matchesOrientation(rotation)) {
            ContextHost.setListening(owner, false);
            return;
        }

        int deviation = Math.abs(rotation - 90);
    }
}
