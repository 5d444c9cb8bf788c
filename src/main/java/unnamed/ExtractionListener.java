package unnamed;

/** Told when a packet reader is set up and when it has read a whole section. */
public interface ExtractionListener {

    void onExtractorPrepared(DataSource timestampAdjuster, ExtractorOutput output, Codec2.IdGenerator idGenerator);

    /**
     * Gets one complete section per call, never a partial one.
     */
    void onInputRead(ByteReader sectionData);
}
