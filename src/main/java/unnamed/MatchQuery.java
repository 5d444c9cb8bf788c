/*
 * Message in protocol-buffer wire format with four optional fields: an enum-like int limited to
 * 0..6, a string key, a boolean and a repeated string list. mergeFrom reads tags until input ends,
 * overwriting scalar fields and appending list entries. computeSize and writeTo encode the same
 * non-null fields in field order and then defer to the superclass, so the two must change
 * together. equals and hashCode both treat a null unknown-field set like an empty one.
 */
package unnamed;

import java.io.IOException;

public final class MatchQuery extends ExtensibleMessage<MatchQuery> {
    public Integer matchType = null;
    public String key = null;
    public Boolean enabled = null;
    /**
     * Starts as a shared empty array rather than null; mergeFrom appends to it and the encoders
     * skip null elements.
     */
    public String[] tags = WireUtil.EMPTY_STRING_ARRAY;

    public MatchQuery() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override // unnamed.ProtoMessage
    public final ProtoMessage mergeFrom(InputReader inputReader) throws IOException {
        while (true) {
            // A tag packs field number and wire type as field << 3 | type: 8 is field 1 varint, 18
            // field 2 length-delimited, 24 field 3 varint, 34 field 4 length-delimited; 0 marks
            // the end of input.
            int tag = inputReader.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // The position before the value is saved so an out-of-range enum can be re-read as
                // an unknown field.
                int position = inputReader.getPosition();
                try {
                    int value = inputReader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.matchType = Integer.valueOf(value);
                            break;
                        default:
                            throw new IllegalArgumentException(new StringBuilder(41).append(value).append(" is not a valid enum MatchType").toString());
                    }
                } catch (IllegalArgumentException e) {
                    // Unknown enum values are kept as unknown fields.
                    inputReader.rewindTo(position, inputReader.bufferStart);
                    parseUnknownField(inputReader, tag);
                }
            } else if (tag == 18) {
                this.key = inputReader.readString();
            } else if (tag == 24) {
                this.enabled = Boolean.valueOf(inputReader.readBool());
            } else if (tag == 34) {
                // The array grows by count slots after the existing entries, so merging twice
                // accumulates tags; e.g. 2 existing and count 3 give length 5 with new strings at
                // indices 2 to 4.
                int count = WireUtil.getRepeatedFieldArrayLength(inputReader, 34);
                String[] strArr = this.tags;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[length + count];
                if (length != 0) {
                    System.arraycopy(this.tags, 0, strArr2, 0, length);
                }
                // Each string but the last is followed by reading the next tag, which the loop
                // takes to be 34 again; the last string is read without consuming a tag, leaving
                // the following one for the outer loop's readTag.
                while (length < strArr2.length - 1) {
                    strArr2[length] = inputReader.readString();
                    inputReader.readTag();
                    length++;
                }
                strArr2[length] = inputReader.readString();
                this.tags = strArr2;
            } else if (!super.parseUnknownField(inputReader, tag)) {
                return this;
            }
        }
    }

    @Override // unnamed.ExtensibleMessage
    public final int computeSize() {
        int size = super.computeSize();
        Integer num = this.matchType;
        if (num != null) {
            size += OutputWriter.computeInt32Size(1, num.intValue());
        }
        String str = this.key;
        if (str != null) {
            size += OutputWriter.computeStringSize(2, str);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            bool.booleanValue();
            // A boolean is always one varint byte, so only the tag size varies.
            size += OutputWriter.computeTagSize(3) + 1;
        }
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int length = 0;
            int i = 0;
            for (int i2 = 0; i2 < this.tags.length; i2++) {
                String str2 = this.tags[i2];
                if (str2 != null) {
                    i++;
                    int encodedLength = OutputWriter.encodedLength(str2);
                    // Each non-null string costs its length prefix plus its encoded bytes; e.g. a
                    // 2-byte string costs 1 + 2 = 3 here.
                    length += OutputWriter.computeRawVarint32Size(encodedLength) + encodedLength;
                }
            }
            // Adds one byte per non-null entry for tag 34, which fits in a single varint byte
            // because it is below 128.
            size = size + length + (i * 1);
        }
        return size;
    }

    @Override // unnamed.ExtensibleMessage
    public final void writeTo(OutputWriter output) throws IOException {
        Integer num = this.matchType;
        if (num != null) {
            output.writeInt32(1, num.intValue());
        }
        String str = this.key;
        if (str != null) {
            output.writeString(2, str);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            output.writeBool(3, bool.booleanValue());
        }
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.tags;
                if (i >= strArr2.length) {
                    break;
                }
                String str2 = strArr2[i];
                if (str2 != null) {
                    output.writeString(4, str2);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchQuery)) {
            return false;
        }
        MatchQuery matchQuery = (MatchQuery) obj;
        Integer num = this.matchType;
        if (num == null) {
            if (matchQuery.matchType != null) {
                return false;
            }
        } else if (!num.equals(matchQuery.matchType)) {
            return false;
        }
        String str = this.key;
        if (str == null) {
            if (matchQuery.key != null) {
                return false;
            }
        } else if (!str.equals(matchQuery.key)) {
            return false;
        }
        Boolean bool = this.enabled;
        if (bool == null) {
            if (matchQuery.enabled != null) {
                return false;
            }
        } else if (!bool.equals(matchQuery.enabled)) {
            return false;
        }
        if (!ArrayUtil.arraysEqual(this.tags, matchQuery.tags)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = this.unknownFields;
        // A null or empty unknown-field set on either side counts as none, so only non-empty sets
        // are compared.
        return (unknownFieldSet == null || unknownFieldSet.isEmpty()) ? matchQuery.unknownFields == null || matchQuery.unknownFields.isEmpty() : this.unknownFields.equals(matchQuery.unknownFields);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31; each field is folded in by adding its hash and multiplying by 31, and an
        // empty unknown-field set adds 0 so hashCode stays consistent with equals.
        int classHash = (MatchQuery.class.getName().hashCode() + 527) * 31;
        Integer num = this.matchType;
        int matchTypeHash = (classHash + (num == null ? 0 : num.intValue())) * 31;
        String str = this.key;
        int keyHash = (matchTypeHash + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.enabled;
        int enabledHash = (keyHash + (bool == null ? 0 : bool.hashCode())) * 31;
        int tagsHash = (enabledHash + ArrayUtil.arrayHash(this.tags)) * 31;
        UnknownFieldSet unknownFieldSet = this.unknownFields;
        return tagsHash + ((unknownFieldSet == null || unknownFieldSet.isEmpty()) ? 0 : this.unknownFields.hashCode());
    }
}
