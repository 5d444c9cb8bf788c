/*
 * Captures a video and a download status when built, then reports that pair as download progress
 * to whatever listener is passed to accept.
 */
package unnamed;

import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

public final class DownloadProgressConsumer implements Consumer {
    private final DownloadStatus downloadStatus;
    private final Video video;
    
    public DownloadProgressConsumer(Video video, DownloadStatus downloadStatus) {
        this.video = video;
        this.downloadStatus = downloadStatus;
    }
    
    /**
     * The listener argument is cast to MediaDownloadable.DownloadEventListener, so passing any
     * other type throws ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ((MediaDownloadable.DownloadEventListener) listener).onDownloadProgress(this.video, this.downloadStatus);
    }
}
