/*
 * Tracks a viewport's offsets within content whose size is read once at construction, and reports
 * overruns past the content end to a listener.
 */
package unnamed;

public class ViewportController {
    public int contentSize;
    public int itemSize;
    public final ViewportMetrics metrics;
    public int offsetEnd;
    public int offsetStart;
    public ViewportListener listener;
    public boolean isAnimating;
    public int viewportEnd;
    public boolean isScrollingEnabled;

    public ViewportController(ViewportListener callback, ContentSizeSource source, ViewportMetrics viewportMetrics) {
        this.contentSize = source.getContentSize();
        this.metrics = viewportMetrics;
        this.listener = callback;
    }

    public void updateOffsets(int offsetStart, int viewportEnd) {
        this.offsetStart = offsetStart;
        this.viewportEnd = viewportEnd;
        this.offsetEnd = (this.contentSize - this.viewportEnd) - this.offsetStart;
        // This test equals offsetEnd < 0: with content 1000, start 200 and viewportEnd 900,
        // offsetEnd is -100 and the listener gets -100; zero or positive values report nothing.
        if (this.viewportEnd > this.contentSize - this.offsetStart) {
            this.listener.onOffsetEndChanged(this.offsetEnd);
        }
    }
}
