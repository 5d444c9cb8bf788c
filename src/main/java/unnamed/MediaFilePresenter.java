package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.DCMBinaryEvent;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

/**
 * Presenter of the dealer content file screen: the share button asks the view to share; a file
 * that has to be downloaded first (GIF) is fetched and handed back to the view when it arrives.
 */
public class MediaFilePresenter extends BasePresenter {

    public interface MediaFileView {
        void share();

        void onBinaryEvent(DCMBinaryEvent dcmBinaryEvent);
    }

    public final Context context;
    public final MediaFileView view;

    public MediaFilePresenter(Context context, MediaFileView view, EventBus eventBus) {
        this.context = context;
        this.view = view;
        this.eventBus = eventBus;
    }

    public void onShareClicked() {
        view.share();
    }

    public void shareMediaFile(MediaFileDAO mediaFile) {
        // Arguments in order: path, name, type. The file goes to the app's private files
        // directory, and the outcome comes back on the bus as a DCMBinaryEvent.
        new BinaryDownloadTask(context.getFilesDir(), eventBus).execute(new String[]{mediaFile.filePath, mediaFile.fileName,
                mediaFile.fileType});
    }

    @Subscribe
    public void onEvent(DCMBinaryEvent event) {
        // Passes the event on unchanged.
        view.onBinaryEvent(event);
    }

    public void onResume() {
        // Events reach onEvent only after this registration.
        eventBus.register(this);
    }
}
