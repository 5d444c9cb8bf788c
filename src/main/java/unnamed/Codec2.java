package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A reader of encoded data. Creates its output tracks in an {@link ExtractorOutput} and
 * parses chunks of data.
 */
public interface Codec2 {

  /**
   * Initializes the tracks of this reader.
   *
   * @param source The source of the data.
   * @param extractorOutput Destination for extracted samples.
   * @param trackIdGenerator Generator of unique track ids.
   */
  void init(DataSource source, ExtractorOutput extractorOutput, IdGenerator trackIdGenerator);

  /**
   * Resets the reader state.
   */
  void reset();

  /**
   * Parses a chunk of data.
   *
   * @param source The {@link ByteReader} to read from.
   * @param frameId A value describing the chunk being parsed.
   * @throws ConfigParseException if the data does not match the expected format.
   */
  void parse(ByteReader source, int frameId) throws ConfigParseException;

  /**
   * Marker interface for callbacks.
   */
  interface Callback {
  }

  /**
   * Generator of unique ids.
   */
  final class IdGenerator {

    public final String prefix;
    public final int idInc;
    public final int startId;

    public String fullId;
    public int currentId;

    /**
     * @param viableBlockId The prefix of the generated ids, or {@link Integer#MIN_VALUE} for none.
     * @param startId     The first id set by {@link #generateNewId2()}.
     * @param idInc       The amount each following id set by {@link #generateNewId2()} is
     *                    higher than the last.
     */
    public IdGenerator(int viableBlockId, int startId, int idInc) {
        // For example, IdGenerator(3, 1, 2) yields "3/1", then "3/3". With Integer.MIN_VALUE as
        // the first argument, it yields "1", then "3".
        prefix = viableBlockId != Integer.MIN_VALUE ? viableBlockId + "/" : "";
        this.startId = startId;
        this.idInc = idInc;
        // Integer.MIN_VALUE marks "not yet generated". A startId of Integer.MIN_VALUE would
        // therefore restart at startId on every call.
        this.currentId = Integer.MIN_VALUE;
    }

    /**
     * Advances to the next id in the sequence.
     */
    public void generateNewId2() {
      currentId = currentId == Integer.MIN_VALUE ? startId : currentId + idInc;
      fullId = prefix + currentId;
    }

    /**
     * @throws IllegalStateException If {@link #generateNewId2()} has not yet been invoked.
     */
    public final void ensureGenerated() {
      if (currentId == Integer.MIN_VALUE) {
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
      }
    }
  }

  /**
   * Data section inside a frame data structure.
   */
  final class Section {

    public final int id;
    public final String label;
    public final byte[] payload;
    public final List<Attachment> items;


    public Section(int id, String label, List<Attachment> items, byte[] payload) {
      this.id = id;
      this.label = label;
      // A null list becomes an empty list. Otherwise the list is a read-only view, so later
      // changes to the caller's list still show through. payload is kept as given.
      this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
      this.payload = payload;
    }

  }

  /**
   * Named data item of a {@link Section}.
   */
  final class Attachment {

    public final String name;
    public final byte[] data;

    public Attachment(String name, int length, byte[] data) {
      this.name = name;
      this.data = data;
    }

  }

}
