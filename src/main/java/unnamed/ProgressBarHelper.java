/*
 * Loads a progress bar's indeterminate and progress drawables from styled attributes and rebuilds
 * them so bitmap images tile across the bar. tileDrawable recurses through wrappers and layer
 * lists, turns each bitmap into a rounded shape painted with a repeating shader, and wraps it in a
 * horizontal clip when it fills a progress layer or an animation frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarHelper {
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set only once, from the first bitmap tileDrawable meets; later bitmaps don't replace it.
     */
    public Bitmap firstBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadAttributes(AttributeSet attributeSet, int i) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, PROGRESS_ATTRS, i, 0);
        Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            ProgressBar progressBar = this.progressBar;
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable tiledAnimation = new AnimationDrawable();
                tiledAnimation.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    // Frames are tiled with clipping on; level 10000 is the top of the 0..10000
                    // drawable level range, so each clip shows the whole frame.
                    Drawable frame = tileDrawable(animationDrawable.getFrame(i2), true);
                    frame.setLevel(10000);
                    tiledAnimation.addFrame(frame, animationDrawable.getDuration(i2));
                }
                tiledAnimation.setLevel(10000);
                indeterminate = tiledAnimation;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            // The top-level progress drawable is not clipped itself; only its progress and
            // secondaryProgress layers are, through the recursion.
            this.progressBar.setProgressDrawable(tileDrawable(progress, false));
        }
        // Recycled only after both drawables are read, since the typed array can't be used
        // afterwards.
        attributes.wrapped.recycle();
    }

    // Replaces bitmap drawables with rounded shapes that repeat the bitmap; progress layers get clipped.
    public final Drawable tileDrawable(Drawable drawable, boolean z) {
        Drawable tiled = drawable;
        if (!(drawable instanceof DrawableWrapper)) {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    // Only the layers the progress bar fills by level get clipped; other layers,
                    // such as a background, are tiled unclipped.
                    drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    // Ids are copied onto the new layer list so the progress bar can still find
                    // its progress layers by id.
                    layerDrawable2.setId(i2, layerDrawable.getId(i2));
                }
                tiled = layerDrawable2;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.firstBitmap == null) {
                    this.firstBitmap = bitmap;
                }
                // Eight radii give x and y for each of four corners, all 5 pixels.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                // The bitmap repeats horizontally along the bar and is clamped vertically.
                shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // Gravity 3 is left and orientation 1 is horizontal, so the clip reveals the shape
                // from the left as the level rises.
                tiled = z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
            return tiled;
        }
        DrawableWrapperImpl drawableWrapperImpl = (DrawableWrapperImpl) drawable;
        Drawable drawable2 = drawableWrapperImpl.wrappedDrawable;
        // A wrapper with nothing inside is returned unchanged; otherwise its inner drawable is
        // replaced in place and the same wrapper is returned.
        if (drawable2 == null) {
            return drawable;
        }
        drawableWrapperImpl.setWrappedDrawable(tileDrawable(drawable2, z));
        return drawable;
    }
}
