/*
 * A protobuf-style message with one nested message in field 1, the payload. Payload holds three
 * optional int32 fields numbered 1 to 3, and a bit in flags records whether each one is set.
 * computeSerializedSize, writeTo and mergeFrom use the same field numbers, and tags they don't
 * recognise go to the base class's unknown-field store. clone copies the payload so the copy and
 * the original don't share it.
 */
package unnamed;

import java.io.IOException;

public final class ProtoContainer extends ProtoMessage<ProtoContainer> implements Cloneable {
  public Payload payload = null;

  public ProtoContainer() {
    super();
    unknownFieldData = null;
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public final ProtoContainer clone() {
    ProtoContainer cloned = null;
    try {
      // super.clone copies fields shallowly, so payload is cloned on its own below.
      cloned = (ProtoContainer) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }

    if (payload != null) {
      cloned.payload = payload.clone();
    }

    return cloned;
  }

  /**
   * @return the serialized size of this message
   */
  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (payload != null)
      size += ProtoSizeCalculator.computeMessageSize(1, payload);
    return size;
  }

  @Override
  public final ProtoMessageBase mergeFrom(EventWriter input) throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1
      // with wire type 2 (length-delimited) and 0 ends the input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Parsing stops when the base class does not store the tag.
          if (!super.storeUnknownField(input, tag))
            return this;
          break;
        }
        case 10: {
          // A repeated field 1 is merged into the existing payload rather than replacing it.
          if (payload == null)
            payload = new Payload();
          input.readMessage(payload);
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(ProtoSizeCalculator output) throws IOException {
    if (payload != null)
      output.writeMessage(1, payload);
    // Known fields are written before the unknown fields kept by the base class.
    super.writeTo(output);
  }

  public static final class Payload extends ProtoMessage<Payload> implements Cloneable {
    public int first = 0;
    /**
     * Bits 1, 2 and 4 mark first, second and third as present; a present field is written even if
     * its value is 0.
     */
    public int flags = 0;
    public int second = 0;
    public int third = 0;

    public Payload() {
      super();
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    public final Payload clone() {
      try {
        // A shallow copy is enough because Payload holds only ints.
        return (Payload) super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
    }

    /**
     * @return the serialized size of this message
     */
    @Override
    public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((flags & 1) != 0)
        size += ProtoSizeCalculator.computeInt32Size(1, first);
      if ((flags & 2) != 0)
        size += ProtoSizeCalculator.computeInt32Size(2, second);
      if ((flags & 4) != 0)
        size += ProtoSizeCalculator.computeInt32Size(3, third);
      return size;
    }

    @Override
    public final ProtoMessageBase mergeFrom(EventWriter input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.storeUnknownField(input, tag))
              return this;
            break;
          }
          // 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, the varint type.
          case 8: {
            first = input.readInt32();
            flags |= 1;
            break;
          }
          case 16: {
            second = input.readInt32();
            flags |= 2;
            break;
          }
          case 24: {
            third = input.readInt32();
            flags |= 4;
            break;
          }
        }
      }
    }

    @Override
    public final void writeTo(ProtoSizeCalculator output) throws IOException {
      if ((flags & 1) != 0)
        output.writeInt32(1, first);
      if ((flags & 2) != 0)
        output.writeInt32(2, second);
      if ((flags & 4) != 0)
        output.writeInt32(3, third);
      super.writeTo(output);
    }
  }
}
