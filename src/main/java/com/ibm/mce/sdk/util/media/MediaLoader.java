/*
 * Fetches bitmaps by URL, first from the shared MediaManager image cache and otherwise over HTTP,
 * scaled down toward a requested size. loadImage queues work on one background thread, so queued
 * loads run one at a time in submit order; loadImageInCurrentThread does the cache lookup,
 * download, cache store and callback on whatever thread calls it. Each download opens two
 * connections: one reads only the image bounds to choose a power-of-two sample size, and a second
 * decodes the pixels with it.
 */
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.ibm.mce.sdk.api.MediaManager;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MediaLoader {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    public static final Executor LOAD_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Downloads only the header to learn the image size, then returns a power of two. Example: a
     * 4000x3000 image with reqWidth 800 and reqHeight 600 takes the else branch (larger 3000,
     * smaller 4000), halves them to 1500 and 2000, and doubles the factor while both quotients
     * stay above 600 and 800: 1, 2, 4, stopping at 375, so it returns 4 and the decode yields
     * 1000x750.
     */
    public static int calculateInSampleSize(String imageUrl, int reqWidth, int reqHeight) throws IOException {
        // First decode bitmap with inJustDecodeBounds=true to check dimensions
        URL finalUrl = new URL(imageUrl);
        HttpURLConnection conn = (HttpURLConnection)finalUrl.openConnection();
        conn.setDoInput(true);
        conn.setInstanceFollowRedirects(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream input = null;
        try {
            conn.connect();
            input = conn.getInputStream();
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                input.close();
            }
            conn.disconnect();
        }

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int pixelsInSamplePerThreshold = 1;

        // A null maxDimensions in loadImageInCurrentThread arrives here as -1, so such loads
        // decode at full size; the header was still fetched above.
        if (reqHeight == -1 || reqWidth == -1) {
            // Doesn't matter what we set inSampleSize to if either requested dimension was -1
            return pixelsInSamplePerThreshold;
        }

        int larger, smaller;
        if (reqWidth < reqHeight) {
            larger = Math.max(height, width);
            smaller = Math.min(height, width);
        } else {
            larger = Math.min(height, width);
            smaller = Math.max(height, width);
        }
        // If neither side exceeds its limit the factor stays 1 and the image is decoded at full
        // size.
        if (larger > reqHeight || smaller > reqWidth) {
            larger /= 2;
            smaller /= 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((larger / pixelsInSamplePerThreshold) > reqHeight && (smaller / pixelsInSamplePerThreshold) > reqWidth) {
                pixelsInSamplePerThreshold *= 2;
            }
        }

        return pixelsInSamplePerThreshold;
    }

    /**
     * Any IOException from either connection, including the header pass, is logged and gives null;
     * the decode itself can also return null for data BitmapFactory cannot read.
     */
    public static Bitmap getBitmapFromURL(String imageUrl, int reqWidth, int reqHeight) {
        Bitmap result = null;
        try {
            URL finalUrl;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(imageUrl, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            finalUrl = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection)finalUrl.openConnection();
            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            InputStream input = null;
            try {
                conn.connect();
                input = conn.getInputStream();
                result = BitmapFactory.decodeStream(input, null, options);
            } finally {
                if (input != null) {
                    input.close();
                }
                conn.disconnect();
            }
            Logger.d("MediaManager", "Downloaded image: " + result);
        } catch (IOException e) {
            result = null;
            Logger.e("MediaManager", "Failed to download image from " + imageUrl, e);
        }
        return result;
    }

    /**
     * Returns at once; the task's callback later runs on the executor thread, not the caller's.
     */
    public static void loadImage(final String url, final Point maxDimensions, final MediaManager.OnImageLoadTask task) {
        LOAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadImageInCurrentThread(url, maxDimensions, task);
            }
        });
    }

    public static void loadImageInCurrentThread(String url, Point maxDimensions, MediaManager.OnImageLoadTask task) {
        Logger.d("MediaManager", "Loader getting " + url);
        // Passing false consults every cache level, persistent ones included, and a hit in a later
        // level is copied into earlier ones.
        Bitmap image = MediaManager.getImageCache().getImage(url, false);
        if (image == null) {
            Logger.d("MediaManager", "Loader couldn't find stored image in cache for  " + url);
            int maxX = maxDimensions != null ? maxDimensions.x : -1;
            int maxY = maxDimensions != null ? maxDimensions.y : -1;
            image = getBitmapFromURL(url, maxX, maxY);
            // The download result is handed to the cache even when it is null; the callback below
            // then reports failure.
            MediaManager.getImageCache().storeImage(url, image, false);
            Logger.d("MediaManager", "Image downloaded from " + url);
        } else {
            Logger.d("MediaManager", "Loader found stored image in cache for " + url);
        }
        if (task != null) {
            if (image != null) {
                task.imageLoaded(url, image);
            } else {
                task.imageLoadFailed(url);
            }
        }
    }
}
