/*
 * Shows a camera's live preview on a surface. The surface callbacks start the preview when the
 * surface appears and restart it when its size or format changes. When a camera id is given, the
 * preview is first turned to match the display's rotation. A null camera makes each callback do
 * nothing, and preview failures are logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gm.dsa.plugin_business_card.businessCardEdit.camera.CameraActivity;

import java.io.IOException;

/**
 * Shows the camera's live picture, turned to the display's orientation; a null camera shows nothing.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public final Camera camera;
    public final Activity activity;
    public final int cameraId;

    public CameraPreview(Context context, Camera camera, Activity activity, int cameraId) {
        super(context);
        this.camera = camera;
        this.activity = activity;
        this.cameraId = cameraId;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // Stops the preview before the surface is handed over again; a failure here is only
            // logged, and the restart still goes ahead.
            camera.stopPreview();
        } catch (Exception e) {
            Log.e("CameraPreview", "Exception: " + e);
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The activity releases the camera in onPause.
    }

    public void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            // A negative camera id skips the rotation step and leaves the camera's current
            // orientation as it is.
            if (cameraId >= 0) {
                camera.setDisplayOrientation(CameraActivity.calculateDisplayOrientation(activity, cameraId));
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "Preview not started: " + e);
        }
    }
}
