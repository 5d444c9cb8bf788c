/*
 * Runs a full-screen camera screen that previews one device camera, lets the user toggle between
 * the front and back camera ids found at startup, and captures a single photo. onCreate enumerates
 * the cameras and opens the front one by default. openCamera and restartPreview are paired
 * whenever the camera instance changes, and onPause and onResume release and reopen it. A capture
 * goes through PictureSaver, which rotates the JPEG, writes it to a file and finishes the activity
 * with the file path as its result.
 */
package com.gm.dsa.plugin_business_card.businessCardEdit.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import unnamed.BitmapUriHelper;
import unnamed.CameraPreview;
import unnamed.LayoutIds;
import unnamed.ViewIds7;

/**
 * Handle taking of photos inside the app.
 */
public class CameraActivity extends AppCompatActivity {

    // Use this instance of the camera for taking pictures
    public Camera camera = null;

    /**
     * Rebuilt by restartPreview each time the camera instance changes, since it is constructed
     * with one specific Camera and id.
     */
    public CameraPreview preview;
    public FrameLayout previewContainer;

    /**
     * Indices as used by Camera.open; onCreate sets the front or back id to -1 when no camera
     * faces that way, and currentCameraId starts at the front id.
     */
    public int frontCameraId = 0;
    public int backCameraId = 0;
    public int currentCameraId = 0;
    public int cameraCount = 0;

    // used to prevent multiple button clicks
    public boolean captureInProgress;

    /**
     * Compute the display orientation for the given camera, so the image is not rotated.
     */
    public static int calculateDisplayOrientation(Activity activity, int cameraId) {

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager()
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        // Any other rotation value leaves degrees at 0.
        switch(rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        int result;

        // The front preview is mirrored, so the sum is negated modulo 360; e.g. sensor 270 at
        // rotation 0 gives 270, then (360-270)%360 = 90.
        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Adding 360 keeps the operand non-negative, because Java's % keeps the dividend's
            // sign; e.g. sensor 0 at rotation 270 gives 90, not -270.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // hide the status bar to prevent the system status bar from overlapping our image
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(LayoutIds.camera_view);
        cameraCount = Camera.getNumberOfCameras();
        int tempFrontCam = -1;
        int tempBackCam = -1;
        // The last index found for each facing wins, so with two front cameras the higher index is
        // used.
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                tempFrontCam = i;
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                tempBackCam = i;
            }
        }
        frontCameraId = tempFrontCam;
        backCameraId = tempBackCam;
        // With no front camera this is -1, which openCamera treats as a request for the default
        // camera.
        currentCameraId = frontCameraId;
        // May be null if opening fails; both click handlers check for null before using it.
        camera = openCamera();
        // Create the preview view and add it to the preview container.
        preview = new CameraPreview(this, camera, this, currentCameraId);
        previewContainer = (FrameLayout) findViewById(ViewIds7.camera_preview);
        previewContainer.addView(preview);
        ImageView switchCameras = (ImageView) findViewById(ViewIds7.switch_cameras);
        if (cameraCount < 2) {
            // INVISIBLE hides the button but keeps its layout space.
            switchCameras.setVisibility(View.INVISIBLE);
        } else {
            switchCameras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old camera must be released before another is opened; the toggle then
                    // flips between the two stored ids, so a missing back camera (-1) sends
                    // openCamera down its default path.
                    if (camera != null) {
                        camera.stopPreview();
                        camera.release();
                    }
                    if (currentCameraId == frontCameraId) {
                        currentCameraId = backCameraId;
                    } else {
                        currentCameraId = frontCameraId;
                    }
                    camera = openCamera();
                    // The existing preview still holds the released camera, so it is replaced with
                    // one bound to the new instance.
                    restartPreview();
                }
            });
        }
        // Must be set before the first click, since takePicture receives this field as its JPEG
        // callback.
        pictureCallback = new PictureSaver(this);
        ImageView button = (ImageView) findViewById(ViewIds7.button_capture);
        button.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag stays set after a capture until onPause clears it; a successful
                    // capture finishes the activity, so one launch yields at most one saved
                    // picture.
                    if (!captureInProgress) {
                        if (camera != null) {
                            captureInProgress = true;
                            //get an image from the camera
                            camera.takePicture(null, null, pictureCallback);
                        }
                    }
                }
            }
        );
    }

    @Override
    public void onPause() {

        // Releasing frees the camera for other apps, and nulling it tells onResume to reopen; the
        // capture flag is reset so a resumed screen can shoot again.
        if (camera != null) {
            captureInProgress = false;
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // On the first resume after onCreate the camera is already open, so only a resume that
        // follows onPause reopens it and rebuilds the preview.
        if (camera == null) {
            camera = openCamera();
            restartPreview();
        }
        super.onResume();
    }

    /**
     * Returns null instead of throwing when the camera cannot be opened, such as when it is in
     * use; the failure is only logged.
     */
    public Camera openCamera() {
        if (currentCameraId < 0) {
            Object[] formatArgs = new Object[0];
            if (formatArgs.length != 0) {
                String.format("No front facing camera found", formatArgs);
            }
            try {
                // Camera.open() with no id opens the first back-facing camera, or returns null if
                // there is none.
                return Camera.open();
            } catch (Exception ex) {
                Log.e("CameraActivity", "Exception: " + ex);
            }
        } else {
            try {
                return Camera.open(currentCameraId);
            } catch (Exception ex) {
                Log.e("CameraActivity", "Exception: " + ex);
            }
        }
        return null;
    }

    /**
     * Needs previewContainer from onCreate; swapping the view binds the preview to the current
     * camera and id.
     */
    public final void restartPreview() {

        previewContainer.removeView(preview);
        // Create new preview
        preview = new CameraPreview(this, camera, this, currentCameraId);
        previewContainer.addView(preview);
    }

    public PictureSaver pictureCallback = null;

    /**
     * Handle a successfully captured picture: rotate it, save it to a file and
     * return the file path as the activity result.
     */
    public class PictureSaver implements Camera.PictureCallback {

        /**
         * Used only to read the display rotation when the picture arrives.
         */
        public Activity hostActivity;

        public PictureSaver(Activity context) {

            hostActivity = context;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            try {
                // Uses the activity's current camera id, not the Camera passed in, so switching
                // cameras during a capture can give the wrong rotation.
                // A negative id means openCamera fell back to the default back-facing camera.
                int cameraId = currentCameraId < 0 ? backCameraId : currentCameraId;
                // For a front camera 180 is added below; e.g. a front result of 90 becomes 270,
                // and a sum such as 450 acts like 90 because postRotate accepts any angle.
                int displayOrientation = calculateDisplayOrientation(hostActivity, cameraId);
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    displayOrientation = displayOrientation + 180;
                }
                Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                int width = source.getWidth();
                int height = source.getHeight();
                Matrix matrix = new Matrix();
                matrix.postRotate(displayOrientation);
                // A 90 or 270 degree rotation swaps width and height in the new bitmap; passing
                // true filters the resampling.
                source = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; the rotated bitmap is recycled only
                // after its bytes are copied out.
                source.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                byte[] byteArray = outStream.toByteArray();
                source.recycle();
                // An IOException from creating or writing the file skips the result, so the
                // activity stays open and captureInProgress stays set.
                File pictureFile = BitmapUriHelper.createImageFile(getApplicationContext());
                getApplicationContext();
                BitmapUriHelper.writeBytes(byteArray, pictureFile);


                String filepath = pictureFile.getAbsolutePath();

                Intent data2 = new Intent();
                // Callers read the saved absolute path from this extra key.
                data2.putExtra("com.gm.dsa.CameraActivity.MESSAGE", filepath);
                setResult(RESULT_OK, data2);
                finish();

            } catch (IOException ex) {
                Log.e("CameraActivity", "Photo file not created");
            }
        }

    };

}
