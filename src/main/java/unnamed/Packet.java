package unnamed;

import java.io.Reader;

/** A JSON token reader handed to a PacketConsumer. */
public class Packet extends JsonReaderWrapper {

    /**
     * Adds nothing to JsonReaderWrapper; the type only marks what a PacketConsumer receives.
     */
    public Packet(Reader in) {
        super(in);
    }
}
