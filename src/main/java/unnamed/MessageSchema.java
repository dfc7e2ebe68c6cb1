/*
 * Declares what a per-message-type handler supplies: merging, reading, freezing, validation,
 * comparison, writing, sizing, hashing and creating new instances.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
  void mergeFrom(Object message, Object metadata);

  void readFrom(Object metadata, QqSdkClient parser);

  void makeImmutable(Object message);

  boolean isInitialized(Object messageinfo);

  boolean equalMessages(MessageLite message, MessageLite metadata);

  void writeTo(Object message, OutputSink parser, WriteOptions extensions) throws IOException;

  int getSerializedSize(MessageLite message);

  int hashMessage(MessageLite messageinfo);

  MessageLite newInstance();
}
