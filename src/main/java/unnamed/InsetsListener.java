/*
 * Rewrites window insets before dispatch: the value from d() is passed through the delegate's h(),
 * and when that changes it, a copy is built carrying the new value in the second position, with
 * the other three kept.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImpl;
import android.view.View;

public class InsetsListener implements WindowInsetsListener {
	public final AppCompatDelegateImpl appCompatDelegate;

	public InsetsListener(AppCompatDelegateImpl delegate) {
		appCompatDelegate = delegate;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		int top = insets.d();
		int h = appCompatDelegate.h(top);
		// The original insets object is passed on untouched when h() returns the same value.
		if (top != h) {
			insets = insets.a(insets.b(), h, insets.c(), insets.a());
		}
		return ViewCompat.dispatchApplyWindowInsets(view, insets);
	}
}
