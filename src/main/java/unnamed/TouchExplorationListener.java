/*
 * Adapts a TouchExplorationStateListener to the AccessibilityManager listener interface. Equality
 * and hash code follow the wrapped delegate, so two wrappers around the same delegate match in
 * equality-based lookups, such as removing a registered listener.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.BaseTransientBottomBar$k$a;
import android.view.accessibility.AccessibilityManager;

public class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final TouchExplorationStateListener delegate;

  public TouchExplorationListener(TouchExplorationStateListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && other.getClass() == TouchExplorationListener.class) {
      // Only an object of exactly this class, not a subclass, reaches this cast.
      TouchExplorationListener that = (TouchExplorationListener) other;
      return delegate.equals(that.delegate);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    ((BaseTransientBottomBar.k)null).a(((BaseTransientBottomBar$k$a)delegate).this$0, enabled);
  }
}
