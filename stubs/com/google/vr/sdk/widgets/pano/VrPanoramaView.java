// Stand-in for the Google VR SDK's panorama view, which no served artifact holds: it shows the
// panorama bitmap as a plain image, with only the members the app calls.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VrPanoramaView extends ImageView {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputType = TYPE_MONO;
    }

    public int displayMode = 1;
    public boolean stereoModeButtonEnabled = true;
    public boolean infoButtonEnabled = true;

    public VrPanoramaView(Context context) {
        super(context);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        stereoModeButtonEnabled = enabled;
    }

    public void setInfoButtonEnabled(boolean enabled) {
        infoButtonEnabled = enabled;
    }

    /**
     * Options are ignored here; the VR SDK uses inputType for the stereo layout.
     */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }
}
