/*
 * Serves a fixed cue list as a single segment starting at time 0. Every time query returns the
 * same list, and looking up a segment by time gives -1.
 */
package unnamed;

import java.util.List;

public final class SingleSegmentIndex implements SubtitleData {

  public final List<Cue> segments;


  public SingleSegmentIndex(List<Cue> segments) {
    this.segments = segments;
  }

  @Override
  public int getSegmentNum(long timeUs) {
    return -1;
  }

  @Override
  public long getTimeUs(int segmentNum) {
    return 0;
  }

  @Override
  public int getSegmentCount() {
    return 1;
  }

  @Override
  public List<Cue> getSegments(long timeUs) {
    return segments;
  }
}
