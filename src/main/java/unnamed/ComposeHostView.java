/*
 * Hosts composable content kept in an observable state. Content invokes contentState's value as a
 * Func2 with the composer and registers a restart callback so the call can run again.
 */
package unnamed;

import android.content.Context;

public final class ComposeHostView extends BaseComposeView {
    public boolean shouldCreateComposition;
    public final StateHolder contentState = Checks.mutableStateOf(DefaultSpecHolder.defaultSpec);

    public ComposeHostView(Context context) {
        super(context);
    }

    @Override
    public final void Content(ComposeScope composeScope, int changed) {
        ComposeScopeImpl composer = (ComposeScopeImpl) composeScope;
        composer.startRestartGroup(576708319);
        // Sets 4 when this view changed and 2 otherwise, merged with the caller's flags.
        final int $changed = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.skipping($changed & 1, ($changed & 3) != 2)) {
            ((Func2) this.contentState.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart callback is given the original changed, not $changed.
            restartScope.updateBlock = new EndCallback(changed, 18, this);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }
}
