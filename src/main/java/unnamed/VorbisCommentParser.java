/*
 * Turns KEY=value Vorbis comment strings into metadata entries, decoding base64 picture blocks and
 * skipping malformed ones with a warning. It also holds fixed index permutations of 3, 5, 6, 7 and
 * 8 entries.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public abstract class VorbisCommentParser {
    public static final IntImmutableList CHANNEL_ORDER_3 = IntImmutableList.of(0, 2, 1);
    public static final IntImmutableList CHANNEL_ORDER_5 = IntImmutableList.of(0, 2, 1, 3, 4);
    public static final IntImmutableList CHANNEL_ORDER_6 = IntImmutableList.of(0, 2, 1, 5, 3, 4);
    public static final IntImmutableList CHANNEL_ORDER_7 = IntImmutableList.of(0, 2, 1, 6, 5, 3, 4);
    public static final IntImmutableList CHANNEL_ORDER_8 = IntImmutableList.of(0, 2, 1, 7, 5, 6, 3, 4);

    public static VorbisMetadata parseVorbisComments(List<String> comments) {
        ArrayList entries = new ArrayList();
        for (int i = 0; i < comments.size(); i++) {
            String comment = comments.get(i);
            // Limit 2 keeps later equals signs in the value, so TITLE=a=b gives key TITLE and
            // value a=b; a string without an equals sign is only warned about.
            String[] parts = comment.split("=", 2);
            if (parts.length != 2) {
                Assertions.warn("Failed to parse Vorbis comment: " + comment);
            } else {
                if (parts[0].equals("METADATA_BLOCK_PICTURE")) {
                    try {
                        byte[] decodedBytes = Base64.decode(parts[1], 0);
                        entries.add(PictureParser.parse(new ByteReader(decodedBytes)));
                    } catch (RuntimeException e) {
                        Assertions.warnWithCause("Failed to parse vorbis picture", e);
                    }
                } else {
                    entries.add(new VorbisComment(parts[0], parts[1]));
                }
            }
        }
        // Null rather than empty metadata is returned when nothing parsed, including for an empty
        // list.
        if (entries.isEmpty()) {
            return null;
        }
        return new VorbisMetadata(entries);
    }
}
