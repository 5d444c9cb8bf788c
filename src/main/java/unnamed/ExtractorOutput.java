package unnamed;

/** Receives what an extractor finds: the end of its track list and the seek map. */
public interface ExtractorOutput {

  /**
   * Called after the extractor has reported its last track.
   */
  void endTracks();

  void seekMap(SeekMap seekMap);
}
