/*
 * Bridges the platform MediaBrowserService to compat code. ServiceImpl receives onLoadChildren and
 * hands the request to serviceProxy, together with a ResultWrapper around the platform result.
 * When the children come back as Parcels, ResultWrapper turns them into MediaItems, copies the
 * flags into the result's private mFlags field through reflection, and sends them. The static
 * block looks up that field once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MediaBrowserServiceCompatApi {
    public static Field mFlagsField;

    public interface ServiceCallbacks extends BrowserServiceProxy {
    }

    public static class ResultWrapper {
        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }

        /**
         * Each parcel is rewound to position 0 before it is read and is recycled afterwards, so
         * callers must not use the parcels again. A null list sends a null item list.
         */
        public void sendResult(List<Parcel> parcelList, int flags) {
            try {
                mFlagsField.setInt(result, flags);
            } catch (IllegalAccessException e) {
                // Ignore Exception
            }
            List<MediaBrowser.MediaItem> items = null;
            if (parcelList != null) {
                items = new ArrayList();
                for (Parcel parcel : parcelList) {
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            result.sendResult(items);
        }
    }

    public static class ServiceImpl extends BaseServiceImpl {

        public ServiceImpl(Context context, ServiceCallbacks serviceCallbacks) {
            super(context, serviceCallbacks);
        }

        @Override
        public void onLoadChildren(String parentId,
                                   MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result,
                                   Bundle options) {
            ((MediaBrowserServiceCompat.j) serviceProxy).a(parentId,
                    new ResultWrapper(result),
                    options);
        }
    }

    static {
        try {
            // If the field is missing, the exception is swallowed and mFlagsField stays null.
            mFlagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            mFlagsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Ignore Exception
        }
    }

    public static Object createService(Context context, ServiceCallbacks callbacks) {
        return new ServiceImpl(context, callbacks);
    }
}
