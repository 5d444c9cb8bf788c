package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.PropertiesService;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * Starts PropertiesService with an Intent whose action and extra key are both the request type's
 * name; the outcome comes back as an event on the event bus.
 */
public class VideoRequester implements VideoRepository {
    public final Context context;

    public VideoRequester(Context context) {
        this.context = context;
    }

    public void requestBrightcoveVideos(BaseRequest request) {
        Intent intent = new Intent(this.context, PropertiesService.class);
        // PropertiesService reads the request under the same name it uses as the action, so the
        // two must stay equal.
        intent.setAction(PropertiesRequestType.BRIGHTCOVE_VIDEOS.name());
        intent.putExtra(PropertiesRequestType.BRIGHTCOVE_VIDEOS.name(), request);
        // Returns at once; the outcome arrives as a bus event.
        this.context.startService(intent);
    }
}
