package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The toolbar's drawer/arrow icon, with its state in fields: progress (0 = drawer icon, 1 = arrow) and whether
 * the arrow is mirrored; the fields are applied when the icon is drawn.
 */
public class DrawerArrowDrawable extends android.support.v7.graphics.drawable.DrawerArrowDrawable {
    public float progress;
    public boolean verticalMirror;

    public DrawerArrowDrawable(Context context) {
        super(context);
    }

    /**
     * Fields are pushed into the support drawable on each draw, so a change shows only on the next
     * redraw.
     */
    @Override
    public void draw(Canvas canvas) {
        setVerticalMirror(verticalMirror);
        setProgress(progress);
        super.draw(canvas);
    }
}
