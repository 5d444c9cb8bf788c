/*
 * Delivers a font load outcome to onSuccess or onFailed on the given handler's thread, falling
 * back to a main-thread handler when none is given. Both notify methods post the callback and
 * never invoke it inline, so subclasses always see results asynchronously.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontCallback {
	public final void notifySuccess(Typeface typeface, Handler handler) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(typeface);
			}
		});
	}

	public final void notifyFailed(int reason, Handler handler) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				onFailed(reason);
			}
		});
	}

	public abstract void onFailed(int reason);

	public abstract void onSuccess(Typeface typeface);
}
