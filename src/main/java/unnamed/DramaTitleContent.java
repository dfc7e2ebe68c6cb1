/*
 * Compose content for the title slot: invoke skips when allowed, and otherwise draws DramaTitleBar
 * from the stored colour, activity and title.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The drama pager's title slot: the bar with back and the drama's 《name》 on the page colour. */
public final class DramaTitleContent implements Function2<Composer, Integer, Unit> {
    /**
     * A packed Compose colour value, handed unchanged to DramaTitleBar, which turns it back into a
     * Color.
     */
    public final long color;
    public final DramaDetailActivity activity;
    public final String title;
    public final Drama drama;

    public DramaTitleContent(long color, DramaDetailActivity activity, String title, Drama drama) {
        this.color = color;
        this.activity = activity;
        this.title = title;
        this.drama = drama;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Flags of 2 in the low bits together with a skipping composer keep the bar as drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DramaDetailScreenKt.DramaTitleBar(color, activity, title, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
