package unnamed;

import java.io.IOException;

public abstract class UnknownFieldParser {
  public abstract UnknownFieldSetBuilder getUnknownFields(Object messageBuilder);
  
  // Reads one field from the state and stores it in the given unknown-field set.
  // Returns false when the field is a group's end tag.
  public final boolean parseUnknownField(int depth, ReaderState state, Object messageBuilder)
      throws IOException {
    CodedReader reader = state.reader;
    int tag = state.tag;
    // Low three bits hold the wire type and the rest the field number, so tag 42 is field 5, wire
    // type 2.
    int fieldNumber = tag >>> 3;
    switch (tag & 0x07) {
      // 0 = varint, 1 = fixed64, 2 = length-delimited, 5 = fixed32
      case 0: {
        state.setExpectedWireType(0);
        long value = reader.readVarint64();
        // The third argument must already be the unknown-field set, because it is cast directly.
        UnknownFieldSetBuilder unknownFields = (UnknownFieldSetBuilder) messageBuilder;
        // Clearing the wire-type bits gives (fieldNumber << 3) | 0, the same key shape the other
        // cases rebuild with their own type.
        unknownFields.add(tag & ~0x07, value);
        return true;
      }
      case 1: {
        state.setExpectedWireType(1);
        long value = reader.readFixed64();
        UnknownFieldSetBuilder unknownFields = (UnknownFieldSetBuilder) messageBuilder;
        unknownFields.add((fieldNumber << 3) | 1, value);
        return true;
      }
      case 2: {
        ya0 value =
            state.readBytes();
        UnknownFieldSetBuilder unknownFields = (UnknownFieldSetBuilder) messageBuilder;
        unknownFields.add((fieldNumber << 3) | 2, value);
        return true;
      }
      case 3: {
        // Consume an entire group by reading tags until we reach STOP_GROUP.
        UnknownFieldSetBuilder subBuilder =
            new UnknownFieldSetBuilder(0, new int[8], new Object[8], true);
        int endTag = (fieldNumber << 3) | 4;
        // Allow the group to recursively contain more groups.
        depth++;
        // Each nested group adds one level, and the hundredth level throws before any of its
        // fields are read.
        if (depth >= 100) {
          throw ProtoErrors.recursionLimitExceeded();
        }
        // Read fields until the input ends or a nested call reaches an end tag.
        while (state.peekTag() != Integer.MAX_VALUE) {
          if (!parseUnknownField(depth, state, subBuilder)) {
            break; // end of group
          }
        }
        // The last tag read must be this group's end tag.
        if (endTag != state.tag) {
          throw ProtoErrors.invalidEndTag();
        }
        // The nested set is frozen before it is stored in the parent.
        if (subBuilder.mutable) {
          subBuilder.mutable = false;
        }
        UnknownFieldSetBuilder unknownFields = (UnknownFieldSetBuilder) messageBuilder;
        unknownFields.add((fieldNumber << 3) | 3, subBuilder);
        return true;
      }
      case 4: {
        // An end tag with no open group is malformed input. Inside a group, false tells the
        // caller's loop to stop.
        if (depth == 0) {
          throw ProtoErrors.invalidEndTag();
        }
        return false;
      }
      case 5: {
        state.setExpectedWireType(5);
        int value = reader.readFixed32();
        UnknownFieldSetBuilder unknownFields = (UnknownFieldSetBuilder) messageBuilder;
        unknownFields.add((fieldNumber << 3) | 5, value);
        return true;
      }
      default:
        throw ProtoErrors.invalidWireType();
    }
  }
}
