/*
 * Static bitmap helpers. loadImageAsync decodes a file into an ImageView through decodeIntoView,
 * which samples it down to the view's size and rotates it by its EXIF orientation. If the view has
 * no size yet, decoding waits for layout, and either way it ends in deliverBitmap. Other helpers
 * write bytes or bitmaps under the app's external pictures directory and expose the result through
 * a FileProvider URI. They also convert bitmaps to and from Base64 PNG text and draw any drawable
 * into a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * Declares no methods; deliverBitmap casts every non-null callback to ImageTarget, so callers
     * must pass ImageTarget instances.
     */
    public interface LoadCallback {

    }

    /**
     * Decodes at once when the view already has a size; otherwise it defers until the next layout
     * pass. The catch covers only the immediate path, since exceptions thrown later inside the
     * layout listener are not caught here.
     */
    public static void loadImageAsync(final ImageView imageView,
                                      final String path,
                                      final ImageView.ScaleType scaleType, final LoadCallback callback) {
        // A null view or empty path still notifies the callback, with no bitmap, so the caller
        // always hears back.
        if (imageView == null || path.isEmpty()) {
            deliverBitmap(callback, null);
            return;
        }
        try {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // Both dimensions must be nonzero, because decodeIntoView divides by them to choose
            // the sample size.
            if (height != 0 && width != 0) {
                deliverBitmap(callback,
                        decodeIntoView(imageView, path, scaleType));
            } else {
                // The view has no size yet, so decode once it has been laid out
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ImageView imageView1 = imageView;
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first; otherwise the image would be decoded again each time.
                        imageView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Bitmap bm = decodeIntoView(imageView1, path, scaleType);
                        deliverBitmap(callback, bm);
                    }
                });
            }
        } catch (Exception e) {
            deliverBitmap(callback, null);
        }
    }

    /**
     * A non-null callback leads through ImageTarget to its owner's image loader, and load() is
     * called on it; a null callback does nothing.
     */
    public static void deliverBitmap(final  LoadCallback callback, final Bitmap bitmap) {
        if (callback != null) {
            ((ImageTarget)callback).owner.imageLoader.load();
        }
    }

    /**
     * Reads only the image bounds first, picks a sample size from them, then decodes for real and
     * rotates if EXIF asks for it. The result, possibly null, is always set on the view together
     * with the scale type.
     */
    public static Bitmap decodeIntoView(final ImageView imageView, final String path, final ImageView.ScaleType scaleType) {
        Bitmap bm;
        int viewWidth = imageView.getWidth(), viewHeight = imageView
                .getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, option);
            int bmWidth = option.outWidth, bmHeight = option.outHeight;
            // Uses the smaller integer ratio, for example 4000x3000 into a 1000x1000 view gives
            // min(4, 3) = 3. An image smaller than the view gives 0, which the decoder treats as 1
            // (full size).
            int scale = Math.min(bmWidth / viewWidth, bmHeight / viewHeight);
            option.inJustDecodeBounds = false;
            option.inSampleSize = scale;
            option.inPurgeable = true;
            // -1 means no rotation; only the 90, 180 and 270 tags set an angle, so normal,
            // undefined and flipped orientations stay unrotated.
            int angle = -1;
            try {
                String orientation1 = ExifInterface.TAG_ORIENTATION;
                ExifInterface exif = new ExifInterface(path);
                String orientation = orientation1;
                int value = exif.getAttributeInt(orientation,
                        ExifInterface.ORIENTATION_UNDEFINED);
                switch (value) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        angle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        angle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        angle = 270;
                        break;
                }
            } catch (IOException e) {
                String format = "Could not load image attributes";
                Object[] args = new Object[0];
                // args is empty, so the text is logged as is and never run through String.format.
                Log.e("ImageUtils", args.length != 0 ? String.format(format, args) : format);
            }
            bm = BitmapFactory.decodeFile(path, option);
            if (angle != -1) {
                Matrix m = new Matrix();
                m.postRotate(angle);
                // Rotating by 90 or 270 swaps width and height in the new bitmap.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                        bm.getHeight(), m, true);
            }
        } else {
            String format = "Could not get the width and height of ImageView.";
            Object[] args = new Object[0];
            Log.e("ImageUtils", args.length != 0 ? String.format(format, args) : format);
            bm = null;
        }
        // Runs even when bm is null, which clears whatever the view showed before.
        imageView.setImageBitmap(bm);
        imageView.setScaleType(scaleType);
        return bm;
    }

    /**
     * Builds a prefix like "PNG_<yyyyMMdd_HHmmss>_"; createTempFile appends its own unique digits
     * and ".png". If getExternalFilesDir returns null, createTempFile falls back to the system
     * temp directory.
     */
    public static File createImageFile(Context context) throws IOException {
        String format = "PNG_";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String concatStr = "_";
        String concatStr1 = ViewHelper.concatThreeStrings(format, timeStamp, concatStr);
        String suffix = ".png";
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(concatStr1, suffix, directory);
        image.deleteOnExit();
        return image;
    }

    public static void saveBytesToFile(final byte[] imageBytes, final File imageFile)
            throws IOException {
        // A failed write is logged, and an IOException is passed on to the caller.
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(imageBytes);
            fos.close();
            String format = "Image saved: ";
            StringBuilder sb = new StringBuilder(format);
            String append = sb.append(imageFile).toString();
            Object[] args = new Object[0];
            if(args.length!=0) {
                String s = String.format(append, args);
            }
        } catch (Exception e) {
            String format = "File not saved: ";
            StringBuilder sb = new StringBuilder(format);
            StringBuilder sb2 = sb.append(imageFile);
            String message = e.getMessage();
            String append = sb2.append(message).toString();
            Object[] args = new Object[0];
            if(args.length!=0) {
                String s = String.format(append, args);
            }
            Log.e("ImageUtils", append);
            // Only IOExceptions are rethrown; any other exception, such as a NullPointerException
            // from null bytes, is logged and swallowed.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not an image it can read.
     */
    public static Bitmap decodeBase64Bitmap(final String base64String) {
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Pairs with decodeBase64Bitmap, since both use Base64.DEFAULT. PNG is lossless, so the
     * quality value has no effect on the output.
     */
    public static String encodeBitmapToBase64(final Bitmap bitmap) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, bos);
        byte[] imageBytesArray = bos.toByteArray();
        int flags = Base64.DEFAULT;
        return Base64.encodeToString(imageBytesArray, flags);
    }

    /**
     * Returns null when the bitmap is null, the name is empty, or the directory lookup fails
     * before the file is set. Otherwise it writes a PNG and returns a content URI whose authority
     * is the package name plus ".provider". That authority must match a FileProvider declared by
     * the app.
     */
    public static Uri saveBitmapToUri(final Context context, final Bitmap bitmap,
                                      final String fileName) {
        File mapImageFile = null;
        if (bitmap != null && !TextUtils.isEmpty(fileName)) {
            FileOutputStream fos = null;
            try {
                File f = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!f.exists()) {
                    f.mkdir();
                }
                // The File is assigned before writing, so if the write fails after this point a
                // URI is still returned for a file that may be empty.
                mapImageFile = new File(f.getAbsolutePath(), "/" + fileName);
                mapImageFile.createNewFile();
                fos = new FileOutputStream(mapImageFile);
                int quality = 90;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                bitmap.compress(compressFormat, quality, fos);
            } catch (Exception e) {
                String format = "saveMapBitmap: ";
                Object[] args = {e};
                Log.e("ImageUtils", args.length != 0 ? String.format(format, args) : format);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        String format = e.getMessage();
                        Object[] args = new Object[0];
                        Log.e("ImageUtils", args.length != 0 ? String.format(format, args) : format);
                    }
                }
            }

        }
        // FileProvider.getUriForFile throws if the file lies outside the paths configured for that
        // provider.
        return mapImageFile != null ? FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        mapImageFile) : null;
    }

    /**
     * A BitmapDrawable that holds a bitmap returns that bitmap directly. Any other drawable is
     * drawn into a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size, such as a color drawable that reports -1, get a 1x1
        // bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(Constants.BITMAP_DEFAULT_WIDTH,
                    Constants.BITMAP_DEFAULT_WIDTH, Bitmap.Config.ARGB_8888);
        } else {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), config);
        }
        Canvas canvas = new Canvas(bitmap);
        // Sets the drawable's own bounds to the full canvas; this change stays on the drawable
        // after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * An enum with no constants, used only to hold the default size, which is applied to both
     * width and height.
     */
    enum Constants {
        ;
        public static final int BITMAP_DEFAULT_WIDTH = 1;
    }
}
