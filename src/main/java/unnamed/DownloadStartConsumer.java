/*
 * Delivers a download-started event to a listener, passing the video, download id and options
 * captured when the consumer was built.
 */
package unnamed;

import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import java.util.Map;

public final class DownloadStartConsumer implements Consumer {

  private final Video video;
  private final long downloadId;
  private final Map options;

  /**
   * The argument must be a MediaDownloadable.DownloadEventListener; any other object fails the
   * cast with a ClassCastException.
   */
  @Override
  public final void accept(final Object downloadEventListener) {
    ((MediaDownloadable.DownloadEventListener) downloadEventListener).onDownloadStarted(video, downloadId, options);
  }

  public DownloadStartConsumer(final Video video, final long downloadId, final Map options) {
    this.video = video;
    this.downloadId = downloadId;
    this.options = options;
  }
}
