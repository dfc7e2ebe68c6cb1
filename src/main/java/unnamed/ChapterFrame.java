/*
 * Holds one ID3 chapter entry: an ID, a millisecond time range, byte offsets and nested frames.
 * The constructor checks the range, scans the nested frames for the first title text frame, then
 * stores every value. equals compares every field, with the nested frames compared element by
 * element. hashCode mixes all of them except the nested frames.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/** A chapter ID3 frame. */
public final class ChapterFrame extends Id3Frame implements ChapterEntry {

  public static final String ID = "CHAP";

  public final String chapterId;
  public final int startMs;
  public final int endMs;

  public final long startOffset;

  public final long endOffset;

  public final Id3Frame[] subFrames;

  public ChapterFrame(
      String chapterId,
      int startMs,
      int endMs,
      long startOffset,
      long endOffset,
      Id3Frame[] subFrames) {
    super(ID);
    // Rejects a range whose start lies after its end; equal start and end, a zero-length chapter,
    // passes.
    Checks.checkArgument(startMs <= endMs);
    this.chapterId = chapterId;
    this.startMs = startMs;
    this.endMs = endMs;

    String title = null;
    for (Id3Frame sf : subFrames) {
      if (sf instanceof TextFrame textFrame) {
        ImmutableList values = textFrame.values;
        if (textFrame.id.equals("TIT2") && !values.isEmpty()) {
          title = (String)values.get(0);
          break;
        }
      }
    }

    if (title != null) {
      new TitleMetadata(null, title);
    }

    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.subFrames = subFrames;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChapterFrame other = (ChapterFrame) o;
    return startMs == other.startMs
        && endMs == other.endMs
        && startOffset == other.startOffset
        && endOffset == other.endOffset
        && chapterId.equals(other.chapterId)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + startMs;
    result = 31 * result + endMs;
    // Only the low 32 bits of each offset are mixed in. Equal frames still hash equal, because
    // equals compares every value used here, and subFrames is left out.
    result = 31 * result + (int) startOffset;
    result = 31 * result + (int) endOffset;
    result = 31 * result + chapterId.hashCode();
    return result;
  }
}
