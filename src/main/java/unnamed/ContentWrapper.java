/*
 * Wraps one action and one flag for two composable uses, chosen by which constructor built it.
 * With (boolean, action) the mode is 1: invoke draws a clickable text label in a row scope when
 * the flag is set. With (action, boolean) the mode is 0: invoke acts as a composed-modifier
 * factory and attaches a click handler that carries the current content color. Each branch opens
 * one replace group and closes it once, and that pairing must hold for the composer.
 */
package unnamed;

import com.prinolio.yue.R;

public final class ContentWrapper implements ComposeFunction {
    public final int mode;
    public final Function0 action;
    public final boolean enabled;

    public ContentWrapper(boolean z, Function0 action) {
        this.mode = 1;
        this.enabled = z;
        this.action = action;
    }

    public ContentWrapper(Function0 content, boolean z) {
        this.mode = 0;
        this.action = content;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj0, Object obj1) {
        Composer content;

        switch (this.mode) {
            case 1:
                {
                    ContentRowScope $this$Markdown = (ContentRowScope) obj;
                    ComposeScope composer = (ComposeScope) obj0;
                    int flags = (Integer) obj1;

                    content = (Composer) composer;
                    // Runs the body only when the flags show a change or when skipping is not
                    // allowed; otherwise the composer jumps over the group.
                    if (!content.shouldExecute(flags & 1, (flags & 17) != 16)) {
                        content.skipToGroupEnd();
                    } else {
                        if (this.enabled) {
                            // Enabled and disabled states open groups with different keys, so the
                            // composer replaces the label instead of reusing it.
                            content.startReplaceGroup(629552538);
                            // The label is clickable, and a click runs the stored action.
                            TextComposables.Text(ContextRunner.getString(content, R.string.map_model), ComposableLayout.clickable(Checks.paddingFourSidesOrDefault(Alignment.EMPTY, 0f, 0f, 16f, 0f, 11), false, null, this.action, 15), ColorPalette.labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, content, 384, 0, 262136);
                        } else {
                            content.startReplaceGroup(619951435);
                        }

                        content.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier $this$composed = (Modifier) obj;
                    ComposeScope composer = (ComposeScope) obj0;

                    content = (Composer) composer;
                    content.startReplaceGroup(-196777734);

                    // The content color comes from the composition local, so the handler is
                    // rebuilt whenever that color changes.
                    long color = ((ColorValue) content.consume(LocalColorKeys.contentColor)).color;

                    // Single | is used so every changed() call runs and records its input, even
                    // after an earlier one returns true.
                    boolean changed = content.changed(color) | content.changed(this.action) | content.changed(this.enabled);
                    Object ref = content.rememberedValue();

                    // The handler is created on the first composition (Empty marker) or when any
                    // input changes; otherwise the remembered one is reused.
                    if (changed || ref == ComposerKt.Empty) {
                        ref = new ColoredClickHandler(color, this.action, this.enabled);
                        content.updateRememberedValue(ref);
                    }

                    Modifier v6 = ComposerHelper.apply($this$composed, (Function1) ref);

                    content.endGroup(false);
                    return v6;
                }
        }
    }
}
