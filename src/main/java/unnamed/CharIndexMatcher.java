/*
 * Callback for a scan over emoji spans that records in start and end the span covering the
 * character index target. Both stay -1 when no span covers it.
 */
package unnamed;

public final class CharIndexMatcher implements EmojiCallback {
  public CharIndexMatcher(int index) {
    target = index;
  }

  @Override
  public final boolean handleEmoji(CharSequence sequence, int start, int end, EmojiGlyph glyph) {
    int index = this.target;
    if (start <= index && index < end) {
      this.start = start;
      this.end = end;
      return false;
    }
    // Returning true keeps the scan going while spans end at or before the target; a span starting
    // after the target stops it.
    if (end <= index) {
      return true;
    }
    return false;
  }

  @Override
  public final Object getResult() {
    return this;
  }

  public int start = -1;

  public int end = -1;

  public final int target;
}
