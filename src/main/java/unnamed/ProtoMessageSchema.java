/*
 * Message schema for messages whose content lives in their unknown-field set. Merging is handed to
 * SchemaUtil, while equality, hashing and serialized size all look only at the unknownFields of a
 * GeneratedMessage, so messages that compare equal also hash alike. newInstance builds new
 * messages from the stored default instance.
 */
package unnamed;

public final class ProtoMessageSchema implements MessageSchema {
   public final UnknownFieldParser unknownFieldSchema;
   public final DefaultInstance defaultInstance;

   public ProtoMessageSchema(UnknownFieldParser unknownFieldSchema, DefaultInstance defaultInstance) {
      this.unknownFieldSchema = unknownFieldSchema;
      this.defaultInstance = defaultInstance;
   }

   @Override
   public final void mergeFrom(Object message, Object other) {
      // Hands this schema's unknown-field handler and both messages to
      // SchemaUtil.mergeUnknownFields.
      SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, message, other);
   }

   @Override
   public final void readFrom(Object message, QqSdkClient reader) {
      CommonUtils.failIfNotNull(message);
      throw null;
   }

   @Override
   public final void makeImmutable(Object message) {
      ((UnknownFieldSchema)this.unknownFieldSchema).getClass();
      UnknownFieldSet unknownFields = ((GeneratedMessage)message).unknownFields;
      if (unknownFields.isMutable) {
         unknownFields.isMutable = false;
      }

      CommonUtils.failIfNotNull(message);
      throw null;
   }

   @Override
   public final boolean isInitialized(Object message) {
      CommonUtils.failIfNotNull(message);
      throw null;
   }

   @Override
   public final boolean equalMessages(GeneratedMessage message, GeneratedMessage other) {
      UnknownFieldSchema schema = (UnknownFieldSchema)this.unknownFieldSchema;
      schema.getClass();
      UnknownFieldSet unknownFields = message.unknownFields;
      schema.getClass();
      // Two messages count as equal exactly when their unknown-field sets are equal.
      boolean equal = unknownFields.equals(other.unknownFields);
      if (!equal) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void writeTo(Object message, CodedInputStream input, ExtensionRegistry registry) {
      this.unknownFieldSchema.getUnknownFields(message);
      message.getClass();
      throw new ClassCastException();
   }

   @Override
   public final int hashMessage(GeneratedMessage message) {
      ((UnknownFieldSchema)this.unknownFieldSchema).getClass();
      // Hashes the same set that equalMessages compares, keeping hash codes consistent with
      // equality.
      return message.unknownFields.hashCode();
   }

   @Override
   public final int getSerializedSize(GeneratedMessage message) {
      ((UnknownFieldSchema)this.unknownFieldSchema).getClass();
      UnknownFieldSet unknownFields = message.unknownFields;
      int size = unknownFields.memoizedSerializedSize;
      // -1 marks a size not yet computed; the total is stored back after the loop so later calls
      // return at once.
      if (size != -1) {
         return size;
      } else {
         int total = 0;

         // Each entry is sized as a message-set item: two group tags, the type id and the payload
         for(int i = 0; i < unknownFields.count; ++i) {
            int fieldNumber = unknownFields.tags[i];
            ByteString value = (ByteString)unknownFields.objects[i];
            // Shifting out the low 3 wire-type bits leaves the field number, which is then sized
            // as the item's type id.
            fieldNumber = fieldNumber >>> 3;
            // For field number 5 and a 10-byte value: 1 byte for the id varint, 2 for the two
            // field-1 tags, 1 for the field-2 tag, and 12 for field 3 (tag, length, 10 bytes), 16
            // in all.
            int entrySize = (CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + (CodedOutputStream.computeTagSize(1) * 2 + CodedOutputStream.computeTagSize(2))) + CodedOutputStream.computeBytesSize(3, value);
            total += entrySize;
         }

         unknownFields.memoizedSerializedSize = total;
         return total;
      }
   }

   @Override
   public final GeneratedMessage newInstance() {
      DefaultInstance defaultInstance = this.defaultInstance;
      if (defaultInstance instanceof GeneratedMessage) {
         // A default instance that is a GeneratedMessage supplies the new message through its own
         // newMutableInstance.
         return ((GeneratedMessage)defaultInstance).newMutableInstance();
      } else {
         MessageBuilder builder = (MessageBuilder)((GeneratedMessage)defaultInstance).dynamicMethod(MethodToInvoke.NEW_BUILDER);
         return builder.buildPartial();
      }
   }
}
