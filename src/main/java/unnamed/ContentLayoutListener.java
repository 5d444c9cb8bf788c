/*
 * Implements ContentFrameLayout.a with an empty a() method and keeps the AppCompatDelegateImpl
 * given to its constructor.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImpl;
import android.support.v7.widget.ContentFrameLayout;

public class ContentLayoutListener implements ContentFrameLayout.a {

  public final AppCompatDelegateImpl delegate;

  public ContentLayoutListener(AppCompatDelegateImpl delegate) {
    this.delegate = delegate;
  }

  public void a() {
  }
}
