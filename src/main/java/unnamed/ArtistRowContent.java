/*
 * Four-argument callback whose behaviour is picked by kind, with payload and context cast to
 * different types per kind. Kind 0 renders one artist row of a lazy list: it picks the artist by
 * index from the map entry's list and wires a click that runs an ArtistAction built from the
 * context function. Any other kind treats its arguments as a scale gesture: it multiplies a stored
 * float by the incoming factor, clamps the product and updates a ColorUtils value held by the
 * context. Both paths return Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;

import java.util.List;
import java.util.Map;

public final class ArtistRowContent implements ComposeFunction4 {
    public final int kind;
    public final Object payload;
    public final Object context;

    public ArtistRowContent(final Object payload, final int kind, final Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third, final Object fourth) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                final AnimateCrossfadeLambda animateCrossfadeLambda = (AnimateCrossfadeLambda)this.payload;
                final CaptchaResolver captchaResolver = (CaptchaResolver)this.context;
                final ColorUtils colorUtils2 = (ColorUtils)first;
                final ColorUtils colorUtils3 = (ColorUtils)second;
                final float floatValue = (Float)third;
                ((Float)fourth).getClass();
                final FloatStateHolder floatState = (FloatStateHolder)animateCrossfadeLambda;
                // The product is clamped to 1..4, e.g. stored 2.0 times factor 3.0 gives 6.0,
                // which is stored as 4.0, and 2.0 times 0.25 gives 0.5, which is stored as 1.0.
                final float scale = CallbackBase.coerceIn(floatState.getValue() * floatValue, 1.0f, 4.0f);
                floatState.setValue(scale);
                long n;
                // Above scale 1 the holder's value is combined with the second argument by
                // ColorUtils.lerp; back at exactly 1 it is reset to 0.
                if (scale > 1.0f) {
                    n = ColorUtils.lerp(((ColorUtils)captchaResolver.getValue()).value, colorUtils3.value);
                }
                else {
                    n = 0L;
                }
                captchaResolver.setValue(new ColorUtils(n));
                return unit;
            }
            case 0: {
                final Map.Entry entry = (Map.Entry)this.payload;
                final Function1 function1 = (Function1)this.context;
                final ItemScope itemScope = (ItemScope)first;
                final int intValue = (Integer)second;
                final ComposeScope composeScope = (ComposeScope)third;
                final int n2 = (Integer)fourth;
                itemScope.getClass();
                int n3 = n2;
                // When the caller left bits 0x30 clear, the composer decides: 32 if the index
                // changed since the last composition, 16 if not.
                if ((n2 & 0x30) == 0x0) {
                    int n4;
                    if (((ComposerImpl)composeScope).changed(intValue)) {
                        n4 = 32;
                    }
                    else {
                        n4 = 16;
                    }
                    n3 = (n2 | n4);
                }
                // The body runs unless bits 0x91 equal 0x90 exactly, e.g. flags 0x90 (bit 0 clear)
                // give false while 0x10 or 0x91 give true; shouldExecute makes the final decision.
                final boolean parametersChanged = (n3 & 0x91) != 0x90;
                final ComposerImpl composerImpl = (ComposerImpl)composeScope;
                if (composerImpl.shouldExecute(n3 & 1, parametersChanged)) {
                    final Object value = ((List)entry.getValue()).get(intValue);
                    final Artist artist = (Artist)value;
                    String text;
                    // A blank genre shows the name alone; otherwise the genre follows in brackets,
                    // e.g. name "X" and genre "Pop" give "X[Pop]".
                    if (StringExtKt.isNullOrEmpty(artist.genre)) {
                        text = artist.getName();
                    }
                    else {
                        text = artist.getName() + "[" + artist.genre + "]";
                    }
                    final long fontSize = Coroutines.packInt(15);
                    final long color = Coroutines.packLong(4281545523L);
                    final Modifier modifier = LayoutUtils.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
                    // The bitwise | makes both changed calls execute every time, not just until
                    // the first true one.
                    final boolean changed = composerImpl.changedInstance(function1) | composerImpl.changed(artist);
                    Object onClick = composerImpl.rememberedValue();
                    // Recreate the click action only when its inputs changed
                    if (changed || onClick == ComposerCompanion.EMPTY) {
                        onClick = new ArtistAction(function1, artist, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    TextKt.Text(text, PaddingKt.padding(ComposableLayout.clickable(modifier, false, null, (Function0)onClick, 15), 16.0f, 13.0f), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262120);
                }
                else {
                    // Nothing changed and the composer allows skipping, so this group's content is
                    // not emitted again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
