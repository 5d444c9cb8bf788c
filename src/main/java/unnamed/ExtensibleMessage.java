package unnamed;

import java.io.IOException;

/**
 * An extensible message that keeps the fields it does not know as {@link UnknownFieldData}.
 */
public abstract class ExtensibleMessage<M extends ExtensibleMessage<M>> extends ProtoMessage {
  public FieldTable unknownFields;

  /**
   * Writes only the stored unknown fields in table order; it writes nothing when none were kept.
   */
  @Override
  public void writeTo(final ProtoOutput output) throws IOException {
    if (unknownFields == null) {
      return;
    }
    for (int i = 0; i < unknownFields.size; i++) {
      unknownFields.data[i].writeTo(output);
    }
  }

  @Override
  public int computeSize() {
    int size = 0;
    if (unknownFields == null) {
      return size;
    }
    for (int i = 0; i < unknownFields.size; i++) {
      size += unknownFields.data[i].computeSize();
    }
    return size;
  }

  /**
   * The copy gets its own unknown-field table, so parsing into it does not change this message.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object clone() throws CloneNotSupportedException {
    ExtensibleMessage<M> message = (ExtensibleMessage<M>) super.duplicate();
    ProtoInternals.cloneUnknownFields(this, message);
    return message;
  }

  /**
   * Skips the field with the given tag in the input and stores its raw bytes as an unknown field.
   * Returns false if the input did not skip the field.
   */
  public final boolean parseUnknownField(
      final ProtoInput input, int tag) throws IOException {
    final int startPos = input.getPosition();
    if (!input.skipField(tag)) {
      return false;
    }
    // The low 3 bits of a tag hold the wire type, so shifting them off leaves the field number.
    // For example, tag 26 gives field 3.
    final int fieldNumber = tag >>> 3;

    //copy the field into a UnknownFieldData, then store it in unknownFields
    final int endPos = input.getPosition();
    final int recordLength = endPos - startPos;
    byte[] recordBytes;
    if (recordLength == 0) {
      recordBytes = ProtoConstants.EMPTY_BYTES;
    } else {
      recordBytes = new byte[recordLength];
      // The buffer is offset by bufferStart, so positions read from the input are relative and
      // must be shifted before copying.
      final int lastTextPos = input.bufferStart + startPos;
      System.arraycopy(input.buffer, lastTextPos, recordBytes, 0, recordLength);
    }
    UnknownFieldData unknownField = new UnknownFieldData(tag, recordBytes);

    FieldRecord oldField = null;
    //lazy initialize if unknownFields is empty
    if (unknownFields == null) {
      unknownFields = new FieldTable(10);
    } else {
      int index = unknownFields.indexOf(fieldNumber);
      if (index >= 0 && unknownFields.data[index] != FieldTable.DELETED) {
        oldField = unknownFields.data[index];
      }
    }

    //reuse the record for this field number, or create one and put it into the sorted table
    if (oldField == null) {
      oldField = new FieldRecord();
      FieldTable fields = unknownFields;
      int index = fields.indexOf(fieldNumber);
      if (index >= 0) {
        fields.data[index] = oldField;
      } else {
        // A negative index encodes the insertion point as its bitwise complement. For example, -3
        // gives 2.
        int insertAt = ~index;
        // A deleted slot at the insertion point is reused in place, which keeps the field numbers
        // sorted without shifting.
        if (insertAt < fields.size && fields.data[insertAt] == FieldTable.DELETED) {
          fields.fieldNumbers[insertAt] = fieldNumber;
          fields.data[insertAt] = oldField;
        } else {
          if (fields.size >= fields.fieldNumbers.length) {
            int capacity = FieldTable.idealCapacity(fields.size + 1);
            int[] newNumbers = new int[capacity];
            FieldRecord[] newData = new FieldRecord[capacity];
            System.arraycopy(fields.fieldNumbers, 0, newNumbers, 0, fields.fieldNumbers.length);
            System.arraycopy(fields.data, 0, newData, 0, fields.data.length);
            fields.fieldNumbers = newNumbers;
            fields.data = newData;
          }
          int moveCount = fields.size - insertAt;
          if (moveCount != 0) {
            System.arraycopy(fields.fieldNumbers, insertAt, fields.fieldNumbers, insertAt + 1, moveCount);
            System.arraycopy(fields.data, insertAt, fields.data, insertAt + 1, fields.size - insertAt);
          }
          fields.fieldNumbers[insertAt] = fieldNumber;
          fields.data[insertAt] = oldField;
          fields.size++;
        }
      }
    }

    // Repeated occurrences of one field number are gathered in a single record, in input order.
    oldField.values.add(unknownField);

    return true;
  }
}
