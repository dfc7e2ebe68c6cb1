/*
 * Compose content for the header slot: invoke skips when allowed, and otherwise calls DramaHeader
 * with the stored activity and the stored drama, which may be null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The drama pager's header slot (kind 0): the banner and the drama's name, type and synopsis link. */
public final class DramaHeaderContent implements Function2<Composer, Integer, Unit> {
    public final Drama drama;
    public final int kind;
    public final DramaDetailActivity activity;

    public DramaHeaderContent(Drama drama, int kind, DramaDetailActivity activity) {
        this.drama = drama;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low two bits equal to 2 and a skipping composer keep the earlier output; any other flags
        // redraw the header.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags leaves DramaHeader to compare its arguments itself.
            DramaDetailScreenKt.DramaHeader(drama, activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
