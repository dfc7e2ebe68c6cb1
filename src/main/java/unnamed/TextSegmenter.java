/*
 * Finds the text segment after or before an offset using a BreakIterator, and returns [start, end]
 * from createRange, or null when there is none. Mode 0 accepts any two neighboring boundaries.
 * Other modes require the range to start at a letter or digit and to end at a word end. iterator
 * must be assigned before any call, or throwUninitialized is raised with "impl". setText keeps the
 * stored text and the iterator in step.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends ReceiverBase {

    public static TextSegmenter sharedInstance;
    public static TextSegmenter sharedInstanceAlt;
    public BreakIterator iterator;
    public final int mode;

    public TextSegmenter(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final int[] getFollowingSegment(int offset) {
        int mode = this.mode;
        int[] result = null;
        switch (mode) {
            case 0: {
                int length = getText().length();
                // Empty text, or an offset at or past the end, returns null, and a negative offset
                // is clamped to 0. For example, with word boundaries 0, 2, 3 and 5 in "ab cd",
                // offset 1 is not a boundary, so the search moves to 2 and returns [2, 3].
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    do {
                        BreakIterator iterator = this.iterator;
                        if (iterator == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = iterator.isBoundary(offset);
                        BreakIterator iterator1 = this.iterator;
                        if (boundary) {
                            if (iterator1 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int following = iterator1.following(offset);
                            // following returns -1 (BreakIterator.DONE) when no boundary comes
                            // after the offset, and then null is returned.
                            if (following == -1) {
                                return result;
                            }
                            return createRange(offset, following);
                        }
                        if (iterator1 == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator1.following(offset);
                    } while (offset != -1);
                }
                return result;
            }
            default:
                if (getText().length() > 0 && offset < getText().length()) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    do {
                        // The segment is taken only when the char at offset is a letter or digit.
                        if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                            BreakIterator iterator = this.iterator;
                            if (iterator == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int following = iterator.following(offset);
                            // The first qualifying start decides the result: if its next boundary
                            // is not a word end, null is returned with no further search. In "ab
                            // cd", offset 2 moves to 3, following(3) = 5, and isWordEnd(5) holds,
                            // giving [3, 5].
                            if (following != -1 && isWordEnd(following)) {
                                result = createRange(offset, following);
                            }
                            return result;
                        }
                        BreakIterator iterator = this.iterator;
                        if (iterator == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator.following(offset);
                    } while (offset != -1);
                }
                return result;
        }
    }

    @Override
    public final int[] getPrecedingSegment(int offset) {
        int mode = this.mode;
        int[] result = null;
        switch (mode) {
            case 0: {
                int length = getText().length();
                // Offset 0 or below, or empty text, returns null, and an offset past the end is
                // clamped to the length. At a boundary, the result is [previous boundary, offset].
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        BreakIterator iterator = this.iterator;
                        if (iterator == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = iterator.isBoundary(offset);
                        BreakIterator iterator1 = this.iterator;
                        if (boundary) {
                            if (iterator1 == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = iterator1.preceding(offset);
                            if (preceding == -1) {
                                return result;
                            }
                            return createRange(preceding, offset);
                        }
                        if (iterator1 == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator1.preceding(offset);
                    } while (offset != -1);
                }
                return result;
            }
            default: {
                int length = getText().length();
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        // The offset is accepted when the char just before it is a letter or
                        // digit, or when it is a word end. Otherwise the search steps back one
                        // boundary.
                        if (offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset)) {
                            BreakIterator iterator = this.iterator;
                            if (iterator == null) {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = iterator.preceding(offset);
                            // The earlier boundary must start a word: a letter or digit at index
                            // 0, or one after a non-word char. In "ab cd", offset 5 gives
                            // preceding 3 and so [3, 5], while offset 4 gives preceding 3 as well
                            // and so [3, 4].
                            if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                                result = createRange(preceding, offset);
                            }
                            return result;
                        }
                        BreakIterator iterator = this.iterator;
                        if (iterator == null) {
                            ObjectUtils.throwUninitialized("impl");
                            throw null;
                        }
                        offset = iterator.preceding(offset);
                    } while (offset != -1);
                }
                return result;
            }
        }
    }

    /**
     * Both branches do the same thing: store the text and reset the iterator onto it.
     */
    public final void setText(String text) {
        switch (mode) {
            case 0: {
                this.text = text;
                BreakIterator iterator = this.iterator;
                if (iterator == null) {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                iterator.setText(text);
                return;
            }
            default: {
                this.text = text;
                BreakIterator iterator = this.iterator;
                if (iterator == null) {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                iterator.setText(text);
                return;
            }
        }
    }

    /**
     * An index is a word end when the char before it is a letter or digit and the index is at the
     * end of the text or before a non-word char. In "ab cd", 2 and 5 are word ends, while 0, 1 and
     * 3 are not.
     */
    public boolean isWordEnd(int index) {
        return index > 0 && this.isWordChar(index - 1) && (index == this.getText().length()
                || !this.isWordChar(index));
    }

    /**
     * The bounds check keeps codePointAt from throwing. Indices are UTF-16 positions, so an index
     * on a low surrogate yields the surrogate itself, which is not a letter or digit.
     */
    public boolean isWordChar(int index) {
        return index >= 0 && index < this.getText().length()
                && Character.isLetterOrDigit(this.getText().codePointAt(index));
    }
}
