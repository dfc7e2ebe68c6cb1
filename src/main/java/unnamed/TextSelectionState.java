/*
 * Tracks a text selection and computes where keyboard-style moves land: by character, word
 * boundary, line, line break and page. The selection is a packed long; the movement code reads its
 * low 32 bits as the cursor, and offsets pass through offsetMapping between the original text and
 * the laid-out text. cachedX keeps a horizontal position across vertical moves, and each
 * horizontal, line-break and line-boundary move clears it. The Integer queries return null when no
 * layout result was supplied, and the move methods do nothing on empty text.
 */
package unnamed;

import java.util.List;

public final class TextSelectionState {
    public final SelectionResult originalText;
    public final long originalSelection;
    public final TextLayoutResult layoutResult;
    public final OffsetMapping offsetMapping;
    /**
     * Remembered cursor x; null means it must be measured again on the next vertical move.
     */
    public final FloatHolder cachedX;
    /**
     * The only mutable field; starts as the original selection and is replaced by setSelection and
     * anchorToOriginalStart.
     */
    public long selection;
    public final SelectionResult text;
    public final SelectionEvent value;
    public final RangeClamp layoutState;

    public TextSelectionState(SelectionEvent value, OffsetMapping offsetMapping, RangeClamp layoutState, FloatHolder cachedX) {
        SelectionResult originalText = value.text;
        long originalSelection = value.initialSelection;
        // No layout state means no layout result, which makes the Integer queries return null.
        TextLayoutResult layoutResult = layoutState != null ? layoutState.scale : null;
        this.originalText = originalText;
        this.originalSelection = originalSelection;
        this.layoutResult = layoutResult;
        this.offsetMapping = offsetMapping;
        this.cachedX = cachedX;
        selection = this.originalSelection;
        text = this.originalText;
        this.value = value;
        this.layoutState = layoutState;
    }

    public final List decorationsFor(Function1 action) {
        // With a collapsed selection, action supplies a decoration that is wrapped in a
        // one-element list, or null is returned if it gives none; otherwise a fixed pair comes
        // back: an empty placeholder and a highlight from the selection end to itself.
        if (SelectionUtils.isCollapsed(selection)) {
            Decoration decoration = (Decoration) action.invoke(this);
            if (decoration != null) {
                return AppUtils.singletonList(decoration);
            }
            return null;
        }
        return AppUtils.listOf(new Decoration[]{new Placeholder("", 0), new Highlight(SelectionUtils.endOf(selection), SelectionUtils.endOf(selection))});
    }

    public final Integer nextLineBoundary() {
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            LineLayout lines = layoutResult.lines;
            int start = SelectionUtils.startOf(selection);
            OffsetMapping offsetMapping = this.offsetMapping;
            // Maps the start into layout offsets, finds its line, asks for that line's boundary
            // with true, and maps the result back to original offsets.
            return offsetMapping.originalOffset(lines.getLineBoundary(lines.getLineForOffset(offsetMapping.transformedOffset(start)), true));
        }
        return null;
    }

    public final Integer lineEndOffset() {
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int end = SelectionUtils.endOf(this.selection);
            OffsetMapping offsetMapping = this.offsetMapping;
            int transformed = offsetMapping.transformedOffset(end);
            // Starts from the selection end rather than the start, so the result is the end of the
            // line that holds the end.
            return offsetMapping.originalOffset(layoutResult.getLineEnd(layoutResult.lines.getLineForOffset(transformed)));
        }
        return null;
    }

    public final Integer nextWordOffset() {
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int offset = cursorOffset();
            while (true) {
                SelectionResult originalText = this.originalText;
                int result;
                // Walks forward one offset at a time until the range for the current offset ends
                // past it; reaching the text length stops the walk there.
                if (offset >= originalText.content.length()) {
                    result = originalText.content.length();
                } else {
                    int clamped = text.content.length() - 1;
                    if (offset <= clamped) {
                        clamped = offset;
                    }
                    // Example: at offset 3 with a range of 0 to 5 the result is 5; if the range
                    // ended at 3, the loop would retry at 4.
                    long boundary = layoutResult.getLineOffsetRange(clamped);
                    int noOffset = SelectionUtils.NoOffset;
                    // The range end is the low 32 bits of the packed value.
                    int boundaryEnd = (int) (boundary & 0xffffffffL);
                    if (boundaryEnd <= offset) {
                        offset++;
                        continue;
                    }
                    result = offsetMapping.originalOffset(boundaryEnd);
                }
                return result;
            }
        }
        return null;
    }

    public final Integer previousWordOffset() {
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int offset = cursorOffset();
            while (true) {
                int result;
                if (offset <= 0) {
                    result = 0;
                } else {
                    int clamped = text.content.length() - 1;
                    if (offset <= clamped) {
                        clamped = offset;
                    }
                    long boundary = layoutResult.getLineOffsetRange(clamped);
                    int noOffset = SelectionUtils.NoOffset;
                    // The range start is the high 32 bits; the walk steps backward until a start
                    // lies before the offset, and stops at 0.
                    int boundaryStart = (int) (boundary >> 32);
                    if (boundaryStart >= offset) {
                        offset--;
                        continue;
                    }
                    result = offsetMapping.originalOffset(boundaryStart);
                }
                return result;
            }
        }
        return null;
    }

    public final boolean isLtr() {
        TextLayoutResult layoutResult = this.layoutResult;
        // With no layout the direction is null, which is not Rtl, so the text counts as
        // left-to-right.
        return (layoutResult != null ? layoutResult.getParagraphDirection(cursorOffset()) : null) != TextDirection.Rtl;
    }

    public final int offsetByLines(TextLayoutResult result, int lineDelta) {
        int offset = cursorOffset();
        FloatHolder cachedX = this.cachedX;
        // Only the first vertical move measures x; later moves reuse it, so the column is kept
        // across short lines.
        if (cachedX.value == null) {
            cachedX.value = result.getCursorRect(offset).left;
        }
        LineLayout lines = result.lines;
        int targetLine = lines.getLineForOffset(offset) + lineDelta;
        if (targetLine < 0) {
            return 0;
        }
        if (targetLine >= lines.lineCount) {
            return this.text.content.length();
        }
        // One unit below the line top, so the hit test lands inside the target line.
        float y = lines.getLineTop(targetLine) + 1.0F;
        Number x = cachedX.value;
        float xValue = x.floatValue();
        // If the remembered x is past the line's trailing edge for its direction, the line
        // boundary is returned directly instead of hit-testing.
        if (isLtr() && xValue >= result.getRightEdge(targetLine) || !isLtr() && xValue <= result.getLeftEdge(targetLine)) {
            return lines.getLineBoundary(targetLine, true);
        }
        // Position packed as x bits in the high half, y bits in the low half.
        long packedX = Float.floatToRawIntBits(x.floatValue());
        int position = lines.getOffsetForPosition(Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32);
        // getOffsetForPosition works in layout offsets, so its result is mapped back to original
        // ones.
        return offsetMapping.originalOffset(position);
    }

    public final int offsetByPage(RangeClamp layoutState, int pages) {
        LayoutCoordinates start = layoutState.start;
        TextLayoutResult result = layoutState.scale;
        CachedValue bounds;
        if (start != null) {
            LayoutCoordinates end = layoutState.end;
            if (end != null) {
                // Bounds of end relative to start; a missing start, end or result falls back to
                // CachedValue.EMPTY.
                bounds = end.getBoundsInRoot(start, true);
            } else {
                bounds = null;
            }
            if (bounds == null) {
                bounds = CachedValue.EMPTY;
            }
        } else {
            bounds = CachedValue.EMPTY;
        }
        long initial = value.initialSelection;
        int noOffset = SelectionUtils.NoOffset;
        OffsetMapping offsetMapping = this.offsetMapping;
        // Starts from the low half of the initial selection, not the current one, so repeated page
        // moves measure from the same origin.
        CachedValue cursor = result.getCursorRect(offsetMapping.transformedOffset((int) (initial & 0xffffffffL)));
        float x = cursor.left;
        float top = cursor.top;
        // y is the float in the low half of packedSize times pages, plus the cursor top; e.g. 400,
        // 2 pages and top 30 give 830.
        float y = Float.intBitsToFloat((int) (bounds.packedSize() & 0xffffffffL)) * pages + top;
        long packedX = Float.floatToRawIntBits(x);
        long position = Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32;
        return offsetMapping.originalOffset(result.lines.getOffsetForPosition(position));
    }

    public final void moveLeft() {
        FloatHolder cachedX = this.cachedX;
        cachedX.value = null;
        SelectionResult text = this.text;
        if (text.content.length() > 0) {
            if (isLtr()) {
                moveToPreviousChar();
                return;
            }
            cachedX.value = null;
            if (text.content.length() > 0) {
                String content = text.content;
                long selection = this.selection;
                int noOffset = SelectionUtils.NoOffset;
                // In right-to-left text, left means the next character boundary; -1 leaves the
                // selection unchanged.
                int next = AppUtils.nextCharBoundary((int) (selection & 0xffffffffL), content);
                if (next != -1) {
                    setSelection(next, next);
                }
            }
        }
    }

    public final void moveToNextLineBreak() {
        cachedX.value = null;
        SelectionResult text = this.text;
        String content = text.content;
        String searchText = text.content;
        if (content.length() > 0) {
            int offset = RangeUtils.findLineEnd(searchText, SelectionUtils.startOf(selection));
            // When already at a line end, the search steps past the break and runs again; e.g. an
            // end at 2 in a 5-character text reruns from 3, while an end equal to the length stays
            // put.
            if (offset == SelectionUtils.startOf(selection) && offset != searchText.length()) {
                offset++;
                offset = RangeUtils.findLineEnd(searchText, offset);
            }
            setSelection(offset, offset);
        }
    }

    public final void moveToPreviousChar() {
        cachedX.value = null;
        SelectionResult text = this.text;
        if (text.content.length() > 0) {
            String content = text.content;
            long selection = this.selection;
            int noOffset = SelectionUtils.NoOffset;
            int previous = AppUtils.previousCharBoundary((int) (selection & 0xffffffffL), content);
            if (previous != -1) {
                setSelection(previous, previous);
            }
        }
    }

    public final void moveToPreviousLineBreak() {
        cachedX.value = null;
        SelectionResult text = this.text;
        String content = text.content;
        String searchText = text.content;
        if (content.length() > 0) {
            int offset = RangeUtils.findLineStart(searchText, SelectionUtils.endOf(selection));
            // Mirror of the forward case: at a line start other than 0, step back over the break
            // and search again.
            if (offset == SelectionUtils.endOf(selection) && offset != 0) {
                offset--;
                offset = RangeUtils.findLineStart(searchText, offset);
            }
            setSelection(offset, offset);
        }
    }

    public final void moveRight() {
        FloatHolder cachedX = this.cachedX;
        cachedX.value = null;
        SelectionResult text = this.text;
        if (text.content.length() > 0) {
            if (isLtr()) {
                cachedX.value = null;
                if (text.content.length() > 0) {
                    String content = text.content;
                    long selection = this.selection;
                    int noOffset = SelectionUtils.NoOffset;
                    // In left-to-right text, right advances to the next boundary; in right-to-left
                    // text it goes to the previous character instead.
                    int next = AppUtils.nextCharBoundary((int) (selection & 0xffffffffL), content);
                    if (next != -1) {
                        setSelection(next, next);
                        return;
                    }
                }
            } else {
                moveToPreviousChar();
            }
        }
    }

    public final void moveToLineBoundary() {
        cachedX.value = null;
        if (text.content.length() > 0) {
            Number number = nextLineBoundary();
            if (number != null) {
                int offset = number.intValue();
                setSelection(offset, offset);
            }
        }
    }

    public final void moveToLineEnd() {
        cachedX.value = null;
        if (text.content.length() > 0) {
            Number number = lineEndOffset();
            if (number != null) {
                int offset = number.intValue();
                setSelection(offset, offset);
            }
        }
    }

    public final void anchorToOriginalStart() {
        if (text.content.length() > 0) {
            int noOffset = SelectionUtils.NoOffset;
            // Pairs the high half of the original selection with the low half of the current one
            // in packRange, so the original anchor is kept while the cursor stays where it moved.
            selection = RangeUtils.packRange((int) (originalSelection >> 32), (int) (selection & 0xffffffffL));
        }
    }

    public final void setSelection(int start, int end) {
        selection = RangeUtils.packRange(start, end);
    }

    public final int cursorOffset() {
        long selection = this.selection;
        int noOffset = SelectionUtils.NoOffset;
        // The cursor is the low half of selection, mapped into layout offsets; the word, direction
        // and line queries all start from it.
        return offsetMapping.transformedOffset((int) (selection & 0xffffffffL));
    }
}
