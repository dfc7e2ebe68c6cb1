/*
 * Draws the text inside one of the test-ad screen's buttons, picking the label by kind: 17 to 19
 * give the one-line Banner, Inter and Reward labels, and 20 gives the Load Splash label with no
 * line limit. Each case casts the three untyped arguments and asks the composer whether it must
 * run. If it must, it calls Texts.text with a default mask that leaves every parameter except the
 * given ones at its default. Otherwise it skips the group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The labels of TestAdActivity's load buttons (moved from ScreenContentLambda, cases 17 to 20): a
 * button's content with its scope receiver, the composer and the change flags.
 */
public final class TestAdButtonLabel implements Function3 {
    /**
     * Set once at construction; a kind outside 17 to 20 draws nothing.
     */
    public final int kind;

    public TestAdButtonLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 17: {
                RowScope receiver = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // getClass() throws on a null scope, so a null receiver fails before anything is
                // composed.
                receiver.getClass();
                // Bits 0 and 4 of the flags: only the value 16 in them lets the composer skip.
                // TestAdScreen passes 0, so 0 & 0x11 = 0, which is not 16, and the label is always
                // drawn.
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldExecute(compositionState, count)) {
                    String text = "Banner";
                    long textColor = 0;
                    long count3 = 0;
                    // Cases 17 to 19 limit the label to one line, which is why their trailing ints
                    // differ from the unlimited text case: in Texts.text's parameter order the given
                    // argument is maxLines (bit 13 of the default mask clear) and minLines keeps
                    // its default.
                    int maxLines = 1;
                    // The mask 253950 also clears bit 0, so text is taken too. Every other bit up
                    // to 17 is set, which is why the zero colour, size and other placeholder
                    // arguments never reach material3 Text.
                    Texts.text(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, maxLines, 0, null, null, composer, 6, 3072, 253950);
                } else {
                    // When the composer may skip, the group is still closed with skipToGroupEnd so
                    // the composition's groups stay balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RowScope receiver = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldExecute(compositionState, count)) {
                    String text = "Inter";
                    long textColor = 0;
                    long count3 = 0;
                    int maxLines = 1;
                    Texts.text(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, maxLines, 0, null, null, composer, 6, 3072, 253950);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope receiver = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldExecute(compositionState, count)) {
                    String text = "Reward";
                    long textColor = 0;
                    long count3 = 0;
                    int maxLines = 1;
                    Texts.text(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, maxLines, 0, null, null, composer, 6, 3072, 253950);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope receiver = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldExecute(compositionState, count)) {
                    // Literal text that is not localised, like the other labels here.
                    String text = "Load Splash";
                    long textColor = 0;
                    long count3 = 0;
                    // 262142 is 0x3FFFE: only bit 0 is clear, so text is the sole argument used
                    // and maxLines keeps Int.MAX_VALUE. The second flags word is 0 because no
                    // argument from that group is given.
                    Texts.text(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Unknown kinds return Unit without touching the composer, so they emit nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
