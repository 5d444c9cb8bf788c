/*
 * Builds an ImageView holding a drawn copy of a view, laid out at that view's position inside a
 * transition root, and combines two animators into one. createSnapshotView maps the source's
 * bounds into the root's coordinates with a matrix, draws the source into a bitmap capped by a
 * fixed pixel budget, and sizes the image view to the mapped bounds. A source that is not attached
 * to a window is drawn only while it is moved into the root's overlay for the moment.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewTransitionUtils {
    /**
     * With both flags true, a detached source is drawn through the root's overlay, and no bitmap
     * is made when the root is detached too.
     */
    public static final boolean ENABLE_ATTACH_CHECK = true;
    public static final boolean ENABLE_OVERLAY_COPY = true;
    /**
     * Bitmap.createBitmap(Picture) needs API 28, so older devices draw straight into a bitmap
     * instead.
     */
    public static final boolean USE_PICTURE_SNAPSHOT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static View createSnapshotView(ViewGroup transitionRoot, View snapshotSource, View originalView) {
        final Matrix snapshotMatrix = new Matrix();

        // The matrix undoes the original view's scroll, then maps from the source's coordinates to
        // global ones and from there into the root's, so the rounded bounds below are in root
        // coordinates.
        snapshotMatrix.setTranslate(-originalView.getScrollX(), -originalView.getScrollY());
        MatrixUtils.impl.transformToGlobal(snapshotSource, snapshotMatrix);
        MatrixUtils.impl.transformToLocal(transitionRoot, snapshotMatrix);

        RectF bounds = new RectF(0, 0, snapshotSource.getWidth(), snapshotSource.getHeight());
        snapshotMatrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView view = new ImageView(snapshotSource.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        boolean isDetached = false;
        boolean isRootAttached = false;
        if (ENABLE_ATTACH_CHECK) {
            isDetached = !snapshotSource.isAttachedToWindow();
            isRootAttached = transitionRoot != null && transitionRoot.isAttachedToWindow();
        }

        Bitmap bitmap = null;
        int bitmapWidth = 0;
        int bitmapHeight = 0;

        // Drawing happens when the source is attached or the root is attached. A detached source
        // with a detached root yields an image view with no bitmap, still sized to the bounds.
        if (!ENABLE_OVERLAY_COPY || !isDetached || isRootAttached) {
            if (ENABLE_OVERLAY_COPY && isDetached) {

                // The parent and index are saved so the source can go back to the same position.
                // Adding a view to an overlay removes it from its current parent.
                ViewGroup copyInOwner = (ViewGroup) snapshotSource.getParent();
                int index = copyInOwner.indexOfChild(snapshotSource);
                transitionRoot.getOverlay().add(snapshotSource);

                bitmapWidth = Math.round(bounds.width());
                bitmapHeight = Math.round(bounds.height());
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    // Caps the bitmap area at 0x100000 pixels, with a scale of at most 1 applied
                    // to both sides. Example: 2048 × 1024 is 2097152 pixels, so the scale is 0.5
                    // and the bitmap is 1024 × 512; a 500 × 400 view keeps scale 1.
                    float scale = Math.min(1f, ((float) 0x100000) / (bitmapWidth * bitmapHeight));
                    bitmapWidth = Math.round(bitmapWidth * scale);
                    bitmapHeight = Math.round(bitmapHeight * scale);

                    // Moving the mapped top-left corner to the origin and then scaling makes the
                    // drawing fill the smaller bitmap.
                    snapshotMatrix.postTranslate(-bounds.left, -bounds.top);
                    snapshotMatrix.postScale(scale, scale);

                    if (USE_PICTURE_SNAPSHOT) {
                        Picture picture = new Picture();
                        Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                        canvas.concat(snapshotMatrix);
                        snapshotSource.draw(canvas);
                        picture.endRecording();
                        bitmap = Bitmap.createBitmap(picture);
                    } else {
                        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.concat(snapshotMatrix);
                        snapshotSource.draw(canvas);
                    }
                }

                if (ENABLE_OVERLAY_COPY && isDetached) {

                    // Puts the source back in its old parent at its old index.
                    transitionRoot.getOverlay().remove(snapshotSource);
                    copyInOwner.addView(snapshotSource, index);
                }
            } else {

                // Same drawing as above for an attached source, without the overlay move.
                bitmapWidth = Math.round(bounds.width());
                bitmapHeight = Math.round(bounds.height());
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    float scale = Math.min(1f, ((float) 0x100000) / (bitmapWidth * bitmapHeight));
                    bitmapWidth = Math.round(bitmapWidth * scale);
                    bitmapHeight = Math.round(bitmapHeight * scale);

                    snapshotMatrix.postTranslate(-bounds.left, -bounds.top);
                    snapshotMatrix.postScale(scale, scale);

                    if (USE_PICTURE_SNAPSHOT) {

                        Picture picture = new Picture();
                        Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                        canvas.concat(snapshotMatrix);
                        snapshotSource.draw(canvas);
                        picture.endRecording();
                        bitmap = Bitmap.createBitmap(picture);
                    } else {
                        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.concat(snapshotMatrix);
                        snapshotSource.draw(canvas);
                    }
                }
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        // Measured and laid out at the rounded root-space bounds, so the view already has the
        // source's position and size in root coordinates; empty bounds give a zero-sized view.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(left, top, right, bottom);
        return view;
    }

    /**
     * Returns whichever animator is non-null, or null when both are; two non-null animators are
     * played together in a new AnimatorSet.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            return set;
        }
    }
}
