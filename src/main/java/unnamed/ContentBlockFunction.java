/*
 * Captures every argument for one AnimatorListenerBase.contentBlock call and replays that call
 * whenever invoke receives a composer. The result of invoke is always sk6.INSTANCE.
 */
package unnamed;

public final class ContentBlockFunction implements b62 {
    public final int mode;
    public final int changedBits;
    public final StyleConfig borderColor;
    public final long endOffset;
    public final ew3 kind;
    public final int defaultBits;
    public final StyleConfig state;
    public final long startOffset;
    public final StyleConfig startColor;

    public ContentBlockFunction(int mode, ew3 modifier, long startOffset, long endOffset, StyleConfig state, StyleConfig startColor, StyleConfig borderColor, int changedBits, int defaultBits) {
        this.mode = mode;
        this.kind = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.state = state;
        this.startColor = startColor;
        this.borderColor = borderColor;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // unnamed.b62
    public final Object invoke(Object composerValue, Object changedValue) {
        ComposeScope composer = (ComposeScope) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed value is only checked to be an Integer and is otherwise ignored.
        // Bit 0 is set on the stored changedBits before mergeFlags combines them.
        int changed = f92.mergeFlags(this.changedBits | 1);
        AnimatorListenerBase.contentBlock(this.mode, this.kind, this.startOffset, this.endOffset, this.state, this.startColor, this.borderColor, composer, changed, this.defaultBits);
        return sk6.INSTANCE;
    }
}
