/*
 * Declares the abstract operations an action bar implementation must supply: visibility query and
 * toggling, feature requests, the selected tab, state restore, custom views with or without layout
 * parameters, title and navigation mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarBase {
    public abstract boolean isShowing();
    public abstract boolean requestFeature(int featureId);
    public abstract Controller.ToggleDelegate getSelectedTab();
    public abstract void restoreState(Bundle state);
    public abstract void setCustomView(View view);
    public abstract void setCustomViewWithLayout(View view, ViewGroup.LayoutParams layoutParams);
    public abstract void setTitle(CharSequence title);
    public abstract void setNavigationMode(int mode);
    public abstract void show();
    public abstract void hide();
}
