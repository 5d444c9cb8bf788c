/*
 * Handles the result of a map image load. On success it shows either the loaded bitmap or, when
 * the presenter reports the query limit exceeded, a placeholder image with a message in mapImage,
 * then hands a bitmap to the listener. On failure it reports the error and notifies the listener.
 * All fields are set once by the constructor and shared by both callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class MapImageLoadCallback implements ImageLoader.ImageListener {

    public final MapPresenter presenter;
    public final MapPresenter.Listener listener;
    public final ImageView mapImage;
    public final TextView messageView;

    public MapImageLoadCallback(MapPresenter presenter, MapPresenter.Listener listener, ImageView mapImage, TextView messageView) {
        this.presenter = presenter;
        this.listener = listener;
        this.mapImage = mapImage;
        this.messageView = messageView;
    }

    @Override
    public void onError(ImageLoadError data) {
        // The error is reported only when both the error and its message exist, but the listener
        // is notified with false in every failure case.
        if (data != null && data.getMessage() != null) {
            presenter.reportError(data.getMessage());
        }
        presenter.notifyListener(listener, false);
    }

    @Override
    public void onSuccess(ImageLoader.ImageContainer response, boolean fromCache) {
        MapPresenter.MapRenderer mapRenderer = presenter.mapRenderer;
        BitmapDrawable drawable;
        String mapNotLoadErrorString = null;

        // Without a bitmap nothing is shown; the listener is notified with the cache flag and the
        // method stops.
        if (response.bitmap == null) {
            Log.e("GoogleMapRequestHelper", "Bitmap in response is null.");
            presenter.notifyListener(listener, fromCache);
            return;
        }

        // The debug message is formatted but not written anywhere
        String.format("Google map response: url=%s, isFromCache = %s", response.url, fromCache);

        if (presenter.isQueryLimitExceeded(response.url)) {
            presenter.analytics.trackAnalyticEvent(DSALogEntry.EventAction.GoogleMapsRequestQueryLimit);
            Bitmap overLimitBitmap = BitmapUtils.toBitmap(presenter.contextProvider.get().getResources().getDrawable(DrawableRes.exceed_limit_error_map));
            drawable = new BitmapDrawable(presenter.contextProvider.get().getResources(), overLimitBitmap);
            mapNotLoadErrorString = presenter.contextProvider.get().getString(StringRes.common_dealership_map_not_available);
        } else {
            // Only network responses are counted, so cached images add no request event.
            if (!fromCache) {
                presenter.analytics.trackAnalyticEvent(DSALogEntry.EventAction.GoogleMapsRequest);
            }
            drawable = mapRenderer.toDrawable(presenter.contextProvider.get().getResources(), response.bitmap);
        }

        mapImage.setVisibility(View.VISIBLE);
        mapImage.setBackground(drawable);

        Bitmap backImage = drawable.getBitmap();

        // For Exceed Query Limit case we will need a bitmap with bottom text
        if (mapNotLoadErrorString != null && !mapNotLoadErrorString.isEmpty()) {
            // The message view's parent is captured from its drawing cache so the image handed on
            // includes the message text over the placeholder.
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(mapNotLoadErrorString);
            View v = (View) messageView.getParent();
            v.setDrawingCacheEnabled(true);
            backImage = v.getDrawingCache();
        }

        // The listener must be a BusinessCardFragment.MapListener, or the casts below throw
        // ClassCastException.
        if (listener != null) {
            // Hand the map image to the listener, which hides its no-map placeholders
            ((BusinessCardFragment.MapListener) listener).setMapBackImage(backImage);
            ((BusinessCardFragment.MapListener) listener).onMapLoaded();
        }
    }


}
