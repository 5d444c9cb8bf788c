/*
 * Robolectric tests of CameraActivity's camera choice and of what its picture callback hands back.
 * Cameras are registered with ShadowCamera through addCamera before the activity is built, because
 * the tests expect setup to make its camera choice from that list. Each test then feeds a small
 * real JPEG straight into pictureCallback and reads the result code and the file path extra the
 * activity sets before it finishes.
 */
package com.gm.dsa.plugin_business_card.businessCardEdit.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class CameraActivityTest {

    /**
     * Registers a shadow camera with the given facing and a 90-degree sensor orientation; this
     * must run before the activity is set up to affect its choice of camera.
     */
    static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** A device without a front camera starts on its default back one and still hands back the photo. */
    @Test
    public void withoutAFrontCameraThePhotoIsTakenWithTheBackOne() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // With no front camera the id stays -1, the value the test pairs with starting on the
        // default back camera.
        assertEquals(-1, activity.currentCameraId);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4 by 2 bitmap compressed at JPEG quality 90 gives real image bytes for the callback to
        // save.
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The callback is called directly, so no takePicture call is made; activity.camera is
        // passed as the camera argument.
        activity.pictureCallback.onPictureTaken(jpeg.toByteArray(), activity.camera);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only the presence of a path is checked here; the second test decodes the saved file.
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("com.gm.dsa.CameraActivity.MESSAGE"));
    }

    /**
     * The shadow camera hands no image bytes to the picture callback, so the test gives the
     * activity's callback a real JPEG, as a device camera would.
     */
    @Test
    public void startsOnTheFrontCameraSwitchesAndReturnsThePhotoFile() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // With both cameras present, setup starts on id 1, the front one.
        assertEquals(1, activity.currentCameraId);
        // The switch button shows when a second camera exists; one click moves to id 0, the back
        // camera.
        assertEquals(View.VISIBLE, activity.findViewById(unnamed.ViewIds7.switch_cameras).getVisibility());
        activity.findViewById(unnamed.ViewIds7.switch_cameras).performClick();
        assertEquals(0, activity.currentCameraId);

        Bitmap frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        activity.pictureCallback.onPictureTaken(jpeg.toByteArray(), activity.camera);

        // Handling the picture finishes the activity, so the result set below is already final.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File photo = new File(shadowOf(activity).getResultIntent().getStringExtra("com.gm.dsa.CameraActivity.MESSAGE"));
        // Decodes the file named by the result path to check the stored image itself.
        Bitmap saved = unnamed.BitmapUriHelper.decodeBitmap(photo.getPath());
        assertNotNull(saved);
        // The back camera's picture is turned by its 90-degree sensor orientation.
        assertEquals(2, saved.getWidth());
        // Worked through: the 4 wide, 2 tall frame is stored 2 wide and 4 tall after the quarter
        // turn.
        assertEquals(4, saved.getHeight());
    }
}
