/*
 * Defines the abstract action bar API that subclasses implement: title, background, navigation
 * mode, display flags, key shortcuts, height, visibility and themed context. Optional features
 * such as action modes, overflow state, expanded action views and menu key handling have defaults
 * here that do nothing or answer false or null. Nested types carry a menu visibility callback, a
 * deprecated tab abstraction and margin layout params that add a gravity field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarSupport {

  public static interface OnMenuVisibilityListener {

    /**
     * Receives the new visibility of the menu as a single flag.
     */
    void onMenuVisibilityChanged(boolean isVisible);
  }

  @Deprecated
  public static abstract class ActionBarTab {

    public abstract View getCustomView();

    public abstract CharSequence getText();

    public abstract Drawable getIcon();

    public abstract CharSequence getContentDescription();

    public abstract void select();
  }

  /**
   * Margin layout params extended with one gravity value, which each constructor sets in its own
   * way.
   */
  public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Stays 0 unless a constructor overwrites it, so params built from a plain
     * ViewGroup.LayoutParams keep 0.
     */
    public int gravity = 0;

    public ActionBarLayoutParams(Context context, AttributeSet attributes) {
      super(context, attributes);
      // Reads the gravity from the XML attributes, falling back to 0 when the layout does not set
      // it.
      TypedArray a = context.obtainStyledAttributes(attributes, StyleableIds.ActionBarLayout);
      this.gravity = a.getInt(StyleableIds.ActionBarLayout_android_layout_gravity, 0);
      // The typed array is recycled only after the gravity has been read, since values cannot be
      // read from it once recycled.
      a.recycle();
    }

    public ActionBarLayoutParams(int width, int height) {
      super(width, height);
      // Params built from a width and height get this fixed nonzero gravity instead of 0.
      this.gravity = 8388627;
    }

    public ActionBarLayoutParams(ActionBarLayoutParams source) {
      super(source);
      // Copies the gravity as well as the margins and size, unlike the plain LayoutParams
      // constructor below.
      this.gravity = source.gravity;
    }

    public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  public abstract void setTitle(CharSequence title);

  public abstract void setBackgroundDrawable(Drawable drawable);

  public abstract void setNavigationMode(int mode);

  public abstract void setDisplayShowTitleEnabled(boolean enabled);

  public abstract void setDisplayShowHomeEnabled(boolean enabled);

  public abstract void setShowHideAnimationEnabled(boolean enabled);

  /**
   * Does nothing here, so menus only refresh in subclasses that override it.
   */
  public void invalidateOptionsMenu() {
  }

  public abstract boolean dispatchKeyShortcut(int keyCode, KeyEvent event);

  /**
   * Reports the menu key event as unhandled unless a subclass overrides this.
   */
  public boolean onMenuKeyEvent(KeyEvent event) {
    return false;
  }

  public abstract void setHomeButtonEnabled(boolean enabled);

  public abstract int getHeight();

  public abstract boolean isShowing();

  public boolean hasIcon() {
    return false;
  }

  /**
   * Returns null by default, meaning no action mode was started for the callback.
   */
  public SupportActionMode startActionMode(SupportActionMode.Callback callback) {
    return null;
  }

  public boolean isOverflowShowing() {
    return false;
  }

  public boolean hasExpandedActionView() {
    return false;
  }

  public abstract Context getThemedContext();

  public abstract void setDisplayShowCustomEnabled(boolean enabled);

  public abstract void setDisplayUseLogoEnabled(boolean enabled);

  /**
   * Ignores configuration changes unless overridden.
   */
  public void onConfigurationChanged(Configuration config) {
  }
}
