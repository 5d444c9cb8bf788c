/*
 * Immutable holder that keeps only the enabled value from its constructor arguments.
 */
package unnamed;

public final class StreamFlags {
  public final boolean enabled;

  public StreamFlags(boolean enabled, int randomFlags, int randomAccessIndicator, int payloadStart) {
    this.enabled = enabled;
  }
}
