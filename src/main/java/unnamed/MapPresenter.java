/*
 * Holds the state behind the business card's map: a weakly held context exposed through a
 * Provider, the last error message, and a renderer that wraps a bitmap as a drawable. reportError
 * records failures that isQueryLimitExceeded reads back, and notifyListener reports the outcome to
 * an optional Listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Loads the dealership map image for the business card and reports its outcome to a listener.
 */
public class MapPresenter {

    /**
     * Held weakly, so this presenter does not keep the context alive; contextProvider.get returns
     * null once the context has been collected.
     */
    public final WeakReference<Context> contextReference;
    public final Provider<Context> contextProvider;
    public final BusinessCardPresenter analytics;
    public final MapRenderer mapRenderer = new MapRenderer();
    /**
     * Overwritten by each reportError, and no method here clears it, so a later success leaves the
     * old message in place.
     */
    public String lastError;

    public MapPresenter(Context context, BusinessCardPresenter analytics) {
        this.contextReference = new WeakReference<Context>(context);
        this.contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return contextReference.get();
            }
        };
        this.analytics = analytics;
    }

    public void reportError(String errorMsg) {
        lastError = errorMsg;
        Log.e("MapPresenter", "Map request failed: " + errorMsg);
    }

    /**
     * The static map service answers an over-limit request with an error naming OVER_QUERY_LIMIT.
     */
    public boolean isQueryLimitExceeded(String url) {
        // url is only checked for null, and the answer rests on lastError; after
        // reportError("status OVER_QUERY_LIMIT"), any non-null url gives true.
        return url != null && lastError != null && lastError.contains("OVER_QUERY_LIMIT");
    }

    public void notifyListener(Listener listener, boolean loaded) {
        // A null listener is ignored, so callers need not check for one.
        if (listener != null) {
            listener.onMapLoadResult(loaded);
        }
    }

    public interface Listener {
        void onMapLoadResult(boolean loaded);
    }

    /**
     * Turns the map bitmap into the drawable shown as the map view's background.
     */
    public static class MapRenderer {
        public BitmapDrawable toDrawable(Resources resources, Bitmap bitmap) {
            return new BitmapDrawable(resources, bitmap);
        }
    }
}
