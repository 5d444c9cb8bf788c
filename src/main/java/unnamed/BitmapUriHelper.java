package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bitmaps to and from files, and content URIs for them through the app's FileProvider
 * (authority: package name plus ".provider").
 */
public final class BitmapUriHelper {

    private BitmapUriHelper() {
    }

    /**
     * Decodes an image stored as a file path, or else as base64 text; null when neither decodes.
     */
    public static Bitmap decodeBitmap(String source) {
        // Null or empty input returns null without touching the file system.
        if (source == null || source.isEmpty()) {
            return null;
        }
        File file = new File(source);
        // A path naming an existing file is read as a file; anything else, including a missing
        // file, is tried as base64.
        if (file.isFile()) {
            try {
                byte[] bytes = readBytes(file);
                // decodeByteArray returns null for bytes that are not an image, so an unreadable
                // file also gives null.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                Log.e("BitmapUriHelper", "Image not read: " + e);
                return null;
            }
        }
        try {
            // Malformed base64 throws IllegalArgumentException, caught below; valid base64 that is
            // not an image gives null from the decoder instead.
            byte[] bytes = Base64.decode(source, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Log.e("BitmapUriHelper", "Not an image: " + e);
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG under the app's files dir (images/) and returns its content URI;
     * null when the bitmap is null or the file cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "images");
        // The result of mkdirs is not checked; a dir that cannot be made shows up as the
        // IOException when the file is opened.
        dir.mkdirs();
        // Spaces become underscores, e.g. "my card.png" is written as "my_card.png".
        File file = new File(dir, fileName.replace(" ", "_"));
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.e("BitmapUriHelper", "Image not saved: " + e);
            return null;
        }
        // The authority has to match the FileProvider's; getUriForFile throws
        // IllegalArgumentException when the images dir is not among the provider's paths.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    /**
     * Same as saveBitmap: the file is written again on every call.
     */
    public static Uri getUriForBitmap(Context context, Bitmap bitmap, String fileName) {
        return saveBitmap(context, bitmap, fileName);
    }

    /**
     * Creates a new, uniquely named JPEG file for a photo under the app's files dir (images/).
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        // Locale.US keeps the stamp in ASCII digits whatever the device locale.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile adds random characters after the prefix, so two photos in the same second
        // still get distinct files; the file exists, empty, on return.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /**
     * The array is sized by the file's length when the call starts: if the file ends early, the
     * rest stays zero, and bytes added later are not read.
     */
    public static byte[] readBytes(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // End of stream before the expected length: stop, keeping what was read.
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    /**
     * Creates or truncates the file and writes the whole array; the stream is closed even when the
     * write fails.
     */
    public static void writeBytes(byte[] bytes, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
