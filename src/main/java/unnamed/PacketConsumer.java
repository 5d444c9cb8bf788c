/*
 * Abstract sink that takes one Packet per call, with a shared static instance slot.
 */
package unnamed;

import java.io.IOException;

public abstract class PacketConsumer {
    public static PacketConsumer instance;

    public abstract void consume(Packet packet) throws IOException;

}
