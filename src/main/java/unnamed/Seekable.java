/*
 * Position contract: read, set or try to skip, report duration, and notify typed listeners.
 */
package unnamed;

public interface Seekable {

  boolean trySkipTo(long to);

  interface Listener<T extends Seekable> {

    void onPositionChanged(T player);
  }

  long getPosition();

  void setPosition(long position);
  long getDurationUs();
}
