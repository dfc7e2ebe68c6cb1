/*
 * Node that holds a player's playing, repeat and shuffle flags, speed limits and two animatable
 * values, and hands input to an InputHandlerNode created at construction. startPlayback launches
 * the interaction collector, keeps its job, and creates the color animatable once; launchObservers
 * starts two more coroutines on the node's scope, and loadPlaylist resets playing and collects the
 * feed's interactions.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaPlayerModel extends BaseNode implements Attachable {
    public boolean playing;
    public boolean repeatEnabled;
    public boolean shuffleEnabled;
    public InteractionFeed playlistProvider;
    public float maxSpeed;
    public float minSpeed;
    public ToggleColors trackSelector;
    public Palette eventListener;
    public final AnimatableValue playerState;
    public AnimatableValue mediaSource;
    public final InputHandlerNode dispatcher;
    public Continuation2 playerJob;

    public MediaPlayerModel(boolean repeat, boolean shuffle, InteractionFeed playlistProvider, ToggleColors trackSelector, Palette eventListener) {
        this.repeatEnabled = repeat;
        this.shuffleEnabled = shuffle;
        this.playlistProvider = playlistProvider;
        this.maxSpeed = 2.0f;
        this.minSpeed = 1.0f;
        this.trackSelector = trackSelector;
        this.eventListener = eventListener;
        // playing is still false at this point, so the initial value is always 1.0.
        this.playerState = new AnimatableValue(new AnimationValueFloat(playing && repeatEnabled ? 2.0f : 1.0f), Checks.thirdPair, null, 12);
        InputHandlerNode d = new InputHandlerNode(new DensityHolder(), new DispatchingCallback(this, 14));
        delegate(d);
        this.dispatcher = d;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void startPlayback() {
        playerJob = ContextRunner.launch(getCoroutineScope(), null, null, new InteractionCollectLambda(this, null), 3);
        if (mediaSource == null) {
            ToggleColors colors = this.trackSelector;
            // An explicit trackSelector wins; otherwise default colors come from the theme's
            // composition locals. The color is computed only while mediaSource is still null.
            long color = (colors != null ? colors : DefaultColors.fromTheme((ColorPalette) Checks.readCompositionLocal(this, ColorPaletteLocal.local), (ThemeTokens) Checks.readCompositionLocal(this, ThemeTokensLocal.local))).colorFor(repeatEnabled, shuffleEnabled, playing);
            mediaSource = new AnimatableValue(new ColorValue(color), (ValueConverter) ColorConverters.converterFor.invoke((Object) ColorValue.colorSpaceOf(color)), null, 12);
        }
    }

    public final void launchObservers() {
        ContextRunner.launch(getCoroutineScope(), null, null, new TimedCollectLambda(this, null), 3);
        ContextRunner.launch(getCoroutineScope(), null, null, new ProgressAnimator(this, null), 3);
    }

    public final Object loadPlaylist(SuspendLambdaBase completion) {
        playing = false;
        ArrayList interactions = new ArrayList<>();
        // playlistProvider must be a MutableInteractionFeed; the suspended marker is passed up as
        // is, otherwise Unit is returned.
        Object result = FlowUtils.collect(((MutableInteractionFeed) playlistProvider).interactions, new RenderAction(interactions, 3, this), completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
