/*
 * Compose content for the score screen, run as a two-argument function whose mode selects the
 * layer. Mode 0 composes an inner instance of this class in mode 1, wrapped as a composable
 * lambda. Mode 1 reads the activity's score list and two views, then renders DramaCard with four
 * remembered callbacks bound to the activity. Both modes skip to the end of their group when the
 * composer reports nothing to update.
 */
package unnamed;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telnovan.huangmei.ui.mscore.MScoreActivity;

import java.util.List;

public final class ScoreScreenContent implements Function2 {
    /**
     * 0 builds the outer wrapper; any other value renders the card content.
     */
    public final int mode;
    public final MScoreActivity activity;

    public ScoreScreenContent(MScoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object flags) {
        switch (this.mode) {
            case 0: {
                ComposeScope scope = (ComposeScope) receiver;
                int flagBits = ((Integer) flags).intValue();
                Composer composer = (Composer) scope;
                // Passes bit 0 of the flags and whether the low two bits differ from 2, so flags=2
                // gives (0, false); when shouldUpdate returns false the group is skipped to its
                // end.
                if (composer.shouldUpdate(flagBits & 1, (flagBits & 3) != 2)) {
                    ComposeKt.compose(
                        ComposableLambdaKt.composableLambda(72913406, new ScoreScreenContent(this.activity, 1), composer),
                        composer,
                        6);
                    return Unit.INSTANCE;
                }
                ((Composer) scope).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                ComposeScope scope2 = (ComposeScope) receiver;
                int flagBits2 = ((Integer) flags).intValue();
                Composer composer2 = (Composer) scope2;
                if (composer2.shouldUpdate(flagBits2 & 1, (flagBits2 & 3) != 2)) {
                    List scores = (List) this.activity.scoreState.getValue();
                    ImageView heroImage = this.activity.ivHero;
                    // Both views must be set on the activity before this runs. A null view is
                    // reported as uninitialized, and the throw that follows ends the branch, so
                    // rendering never receives a null view.
                    if (heroImage == null) {
                        ComposeKt.throwUninitialized("ivHero");
                        throw null;
                    }
                    CoordinatorLayout container = this.activity.sheetContainer;
                    if (container == null) {
                        ComposeKt.throwUninitialized("sheetContainer");
                        throw null;
                    }
                    // Each callback is rebuilt only when the activity changed or the slot still
                    // holds the empty marker, and is then stored back. Otherwise the stored
                    // instance is reused across recompositions.
                    boolean changed = composer2.changed(this.activity);
                    Object rememberedValue = composer2.rememberedValue();
                    MScoreActivity activity = this.activity;
                    // The four remembered slots are read in this fixed order, so reordering or
                    // skipping one would pair a callback with another's stored slot.
                    if (changed || rememberedValue == EmptyMarker2.empty) {
                        // Codes 0, 1 and 2 give three separate ScoreCallback instances, passed as
                        // DramaCard's three Function0 arguments in that order.
                        ScoreCallback scoreCallback = new ScoreCallback(activity, 0);
                        composer2.updateRememberedValue(scoreCallback);
                        rememberedValue = scoreCallback;
                    }
                    Function0 callback = (Function0) rememberedValue;
                    boolean changed2 = composer2.changed(this.activity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    MScoreActivity activity2 = this.activity;
                    if (changed2 || rememberedValue2 == EmptyMarker2.empty) {
                        ScoreCallback scoreCallback2 = new ScoreCallback(activity2, 1);
                        composer2.updateRememberedValue(scoreCallback2);
                        rememberedValue2 = scoreCallback2;
                    }
                    Function0 callback2 = (Function0) rememberedValue2;
                    boolean changed3 = composer2.changed(this.activity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    MScoreActivity activity3 = this.activity;
                    if (changed3 || rememberedValue3 == EmptyMarker2.empty) {
                        ScoreCallback scoreCallback3 = new ScoreCallback(activity3, 2);
                        composer2.updateRememberedValue(scoreCallback3);
                        rememberedValue3 = scoreCallback3;
                    }
                    Function0 callback3 = (Function0) rememberedValue3;
                    boolean changed4 = composer2.changed(this.activity);
                    Object rememberedValue4 = composer2.rememberedValue();
                    MScoreActivity activity4 = this.activity;
                    if (changed4 || rememberedValue4 == EmptyMarker2.empty) {
                        // Unlike the other three, this one is passed as DramaCard's one-argument
                        // Function1 parameter.
                        DispatchingCallback dispatching = new DispatchingCallback(activity4, 26);
                        composer2.updateRememberedValue(dispatching);
                        rememberedValue4 = dispatching;
                    }
                    DramaCard.render(scores, heroImage, container, callback, callback2, callback3, (Function1) rememberedValue4, composer2, 0);
                    return Unit.INSTANCE;
                }
                ((Composer) scope2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
