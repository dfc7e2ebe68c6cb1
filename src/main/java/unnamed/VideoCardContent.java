/*
 * Composable content for a video card: a box of width by 150 holding a clickable image area that
 * fills it. A centered play or collection icon sits on top, and collections with entries also get
 * a bold count label near the center. The two callbacks for the image area are remembered and
 * rebuilt only when callback or url changes. When shouldExecute returns false, skipToGroupEnd
 * keeps the previous output.
 */
package unnamed;

import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.HmVideo;

public final class VideoCardContent implements ComposeFunction {
  public VideoCardContent(float width, ResultHolder callback, String url, HmVideo video) {
    this.width = width;
    this.callback = callback;
    this.url = url;
    this.video = video;
  }

  @Override
  public final Object invoke(Object o, Object p, Object q) {
    Scope scope = (Scope) o;
    ComposeScope $composer = (ComposeScope) p;
    int $changed = ((Number) q).intValue();
    scope.getClass();
    // b is false only when, of bits 0x01 and 0x10, exactly 0x10 is set: for $changed = 16, b is
    // false and c is 0; for 17, b is true and c is 1.
    boolean b = ($changed & 0x11) != 16;
    int c = $changed & 1;
    final Composer $composer0 = (Composer) $composer;
    if ($composer0.shouldExecute(c, b)) {
      float width = this.width;
      Alignment base = Alignment.EMPTY;
      Modifier a = LayoutUtils.sizeOf(base, width, 150.0f);
      LayoutPolicy e = BoxLayouts.boxPolicy(Theme.TOP_START, false);
      int keyHash = Long.hashCode($composer0.compoundKey);
      LocalMap locals = $composer0.currentLocals();
      Modifier d = ResultKt.materializeModifier($composer0, a);
      PaddingDefaults.Companion.getClass();
      $composer0.startReusableNode();
      // On first composition the box node is created; on recomposition the existing node is reused
      // and only its properties are set below.
      if ($composer0.inserting) {
        $composer0.createNode(Dimensions2.CONSTRUCTOR);
      } else {
        $composer0.useNode();
      }
      ComposerHelper.set($composer0, Theme.SET_MEASURE_POLICY, e);
      ComposerHelper.set($composer0, Theme.SET_LOCALS, locals);
      Integer keyValue = keyHash;
      ComposerHelper.set($composer0, Theme.SET_COMPOSITE_KEY, keyValue);
      ComposerHelper.finishNodeSetup($composer0);
      ComposerHelper.set($composer0, Theme.SET_MODIFIER, d);
      BoxContentScope boxScope = BoxContentScope.INSTANCE;
      Modifier g = boxScope.matchParentSize();
      ResultHolder callback = this.callback;
      boolean changed = $composer0.changed(callback);
      Object remembered = $composer0.rememberedValue();
      SentinelValue empty = ComposerDefaults.EMPTY;
      // The lambda is rebuilt when callback changed or when the slot holds the EMPTY sentinel,
      // meaning nothing was stored yet.
      if (changed || remembered == empty) {
        remembered = new CardLambda(callback, 2);
        $composer0.updateRememberedValue(remembered);
      }
      Function1 function1 = (Function1) remembered;
      boolean callbackChanged = $composer0.changed(callback);
      String url = this.url;
      // Using | instead of || makes changed(url) run even when callback changed, so the composer
      // checks both values on every pass.
      boolean anyChanged = callbackChanged | $composer0.changed(url);
      Object remembered2 = $composer0.rememberedValue();
      if (anyChanged || remembered2 == empty) {
        remembered2 = new CardClickLambda(url, 0, callback);
        $composer0.updateRememberedValue(remembered2);
      }
      ComposableLayout.render(function1, g, (Function1) remembered2, $composer0, 0, 0);
      HmVideo video = this.video;
      // album entries show the collection icon, single videos the play icon
      PainterRef painter = ActivityScopeProvider.loadPainter(
          video.getType() == 1 ? R$drawable.ic_video_collection : R$drawable.ic_play_big, 0, $composer0);
      BiasAlignment center = Theme.CENTER;
      // The icon is a 50-unit square with 10 units of padding on every side, centered in the box.
      AudioComposeUtils.drawIconButton(painter, null, Checks.padAll(LayoutUtils.squareSize(boxScope.align(base, center), 50.0f), 10.0f), null, null, 0.0f, null, $composer0, 56, 120);
      // A collection whose album size is zero or less gets no label; the else branch opens an
      // empty group under a different key, so the two branches stay distinct groups.
      if (video.getType() == 1 && video.getAlbumSize() > 0) {
        $composer0.startReplaceGroup(1950774898);
        String str = String.valueOf(video.getAlbumSize());
        long l = ColorValues.TEXT_COLOR;
        long l2 = ContextRunner.textUnits(13);
        FontWeightValue fontWeight = FontWeightValue.STRONG;
        TextComposables.text(str, Checks.padEdges(boxScope.align(base, center), 35.0f, 30.0f, 0.0f, 0.0f, 12), l, l2, null, fontWeight, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, $composer0, 1597824, 0, 262056);
      } else {
        $composer0.startReplaceGroup(1930712969);
      }
      $composer0.endGroup(false);
      $composer0.endGroup(true);
    } else {
      $composer0.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public final float width;
  public final ResultHolder callback;
  public final String url;
  public final HmVideo video;
}
