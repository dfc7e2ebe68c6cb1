/*
 * Checked exception for a media UUID that is not supported, with the UUID in its message.
 */
package unnamed;

import java.util.UUID;

public final class UnsupportedMediaUuidException extends Exception {

  public UnsupportedMediaUuidException(UUID uuid, MediaContext serviceContext) {
    super("Media does not support uuid: " + uuid);
  }
}
