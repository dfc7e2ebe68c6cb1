/*
 * Splits text into page-sized ranges for moving forward or back, where a page is the node's height
 * in root coordinates. following and preceding find the line that holds the offset, shift that
 * line's top by the height, and map the result back to a line through layoutResult;
 * getBoundaryOffset turns the chosen line into an offset. node and layoutResult must be set before
 * either direction is used, or throwUninitialized is called.
 */
package unnamed;

public final class TextBoundaryNavigator extends SegmentNavigator {
    public static TextBoundaryNavigator instance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
    public LayoutSnapshot layoutResult;
    public SemanticsNodeInfo node;

    public TextBoundaryNavigator(int i) {
        super(i);
    }

    @Override
    public final int[] following(int i) {
        // Empty text, or an offset at or past the end, has no following page.
        if (text().length() <= 0 || i >= text().length()) {
            return null;
        }
        int pageHeight;
        try {
            SemanticsNodeInfo current = this.node;
            if (current == null) {
                ComposeKt.throwUninitialized("node");
                throw null;
            }
            Bounds boundsInRoot = current.boundsInRoot();
            // If reading the bounds throws IllegalStateException, no range is returned.
            pageHeight = Math.round(boundsInRoot.bottom - boundsInRoot.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        LayoutSnapshot layout = this.layoutResult;
        if (layout == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        int line = layout.paragraphs.lineForOffset(i);
        LayoutSnapshot layout2 = this.layoutResult;
        if (layout2 == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        // e.g. a line top of 100 and a node height of 300 give a target of 400; if that is above
        // the last line's top, the line at 400 is chosen, otherwise every line to the end of the
        // text counts.
        float top = layout2.paragraphs.lineTop(line) + pageHeight;
        LayoutSnapshot layout3 = this.layoutResult;
        if (layout3 == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphsInfo paragraphs = layout3.paragraphs;
        float lastLineTop = paragraphs.lineTop(paragraphs.lineCount - 1);
        LayoutSnapshot layout4 = this.layoutResult;
        int endLine;
        if (top < lastLineTop) {
            if (layout4 == null) {
                ComposeKt.throwUninitialized("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineForVertical(top);
        } else {
            if (layout4 == null) {
                ComposeKt.throwUninitialized("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineCount;
        }
        // Using endLine - 1 leaves out the line at the target, and adding 1 makes the end
        // exclusive.
        return rangeOf(i, getBoundaryOffset(endLine - 1, ltrDirection) + 1);
    }

    @Override
    public final int[] preceding(int i) {
        // Offsets at or before 0 have no preceding page.
        if (text().length() <= 0 || i <= 0) {
            return null;
        }
        int pageHeight;
        try {
            SemanticsNodeInfo current = this.node;
            if (current == null) {
                ComposeKt.throwUninitialized("node");
                throw null;
            }
            Bounds boundsInRoot = current.boundsInRoot();
            pageHeight = Math.round(boundsInRoot.bottom - boundsInRoot.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        int length = text().length();
        // Offsets past the end are clamped to the text length.
        if (length <= i) {
            i = length;
        }
        LayoutSnapshot layout = this.layoutResult;
        if (layout == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        int line = layout.paragraphs.lineForOffset(i);
        LayoutSnapshot layout2 = this.layoutResult;
        if (layout2 == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        float top = layout2.paragraphs.lineTop(line) - pageHeight;
        int startLine;
        if (top > 0.0f) {
            LayoutSnapshot layout3 = this.layoutResult;
            if (layout3 == null) {
                ComposeKt.throwUninitialized("layoutResult");
                throw null;
            }
            startLine = layout3.paragraphs.lineForVertical(top);
        } else {
            startLine = 0;
        }
        // At the very end of the text, the start moves one line down, provided it stays before the
        // offset's own line.
        if (i == text().length() && startLine < line) {
            startLine++;
        }
        return rangeOf(getBoundaryOffset(startLine, rtlDirection), i);
    }

    // Returns the line start when the direction differs from the paragraph's, else the last offset of the line.
    public final int getBoundaryOffset(int i, ResolvedDirection direction) {
        LayoutSnapshot layout = this.layoutResult;
        if (layout == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.lineStart(i);
        LayoutSnapshot layout2 = this.layoutResult;
        if (layout2 == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        ResolvedDirection paragraphDirection = layout2.paragraphDirection(lineStart);
        LayoutSnapshot layout3 = this.layoutResult;
        // Rtl is passed for page starts and Ltr for page ends, so in a left-to-right paragraph a
        // start resolves to its lineStart and an end to its last offset.
        if (direction != paragraphDirection) {
            if (layout3 == null) {
                ComposeKt.throwUninitialized("layoutResult");
                throw null;
            }
            return layout3.lineStart(i);
        }
        if (layout3 == null) {
            ComposeKt.throwUninitialized("layoutResult");
            throw null;
        }
        return layout3.paragraphs.lineEnd(i, false) - 1;
    }
}
