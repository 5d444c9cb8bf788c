/*
 * SeekBar that hands tick-mark handling to a helper. The helper loads attributes once at
 * construction, and the overrides keep its tick-mark drawable in step with the bar's state and
 * draw it after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintableSeekBar extends SeekBar {
  public final SeekBarHelper mAppCompatSeekBarHelper;

  public TintableSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs, StyleAttrs.seekBarStyle);
    this.mAppCompatSeekBarHelper = new SeekBarHelper(this);
    this.mAppCompatSeekBarHelper.loadFromAttributes(attrs, StyleAttrs.seekBarStyle);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    SeekBarHelper helper = this.mAppCompatSeekBarHelper;
    Drawable dw = helper.tickMark;
    if ((dw != null) && (dw.isStateful())) {
      // setState returns true only when the drawable's appearance changed, so a redraw is
      // requested only then.
      if (dw.setState(helper.seekBar.getDrawableState())) {
        helper.seekBar.invalidateDrawable(dw);
      }
    }
  }

  @Override
  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    Drawable tickMark = this.mAppCompatSeekBarHelper.tickMark;
    // Ends any running state transition on the tick mark together with the bar's own drawables.
    if (tickMark != null) {
      tickMark.jumpToCurrentState();
    }
  }

  @Override
  public synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    this.mAppCompatSeekBarHelper.drawTickMarks(canvas);
  }
}
