/*
 * Compose body for the troupe list; the id chosen at construction decides whether this call adds
 * the theme or draws the screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.organization.OrgsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * id 0 wraps the id 1 body in the theme; id 1 draws the troupe list from the activity's states.
 */
public final class OrgsContent implements Function2<Composer, Integer, Unit> {
    public final OrgsActivity activity;
    public final int id;

    public OrgsContent(OrgsActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // Skips the whole body when the changed flags report nothing new and the composer allows
        // skipping.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.id == 0) {
            // The id 1 body is remembered under a fixed key, so the theme gets the same lambda
            // across recompositions instead of a new one each time.
            Function2 body = ComposableLambdaKt.rememberComposableLambda(-1627388106, true, new OrgsContent(activity, 1), composer, 54);
            OrganizationScreenKt.OrganizationTheme(body, composer, 6);
        } else {
            OrgsScreenKt.OrgsScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
