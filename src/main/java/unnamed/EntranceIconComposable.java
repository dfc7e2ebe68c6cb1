/*
 * Compose item content that draws one home entrance, picked by index, as a clickable column
 * holding an icon and a title. An icName starting with "http" is loaded by ImageLoader. A nonzero
 * resource id is drawn with painterResource when it resolves to a bitmap or vector file, and
 * otherwise loaded through an android.resource URI. Id 0 falls back to the default drawable. The
 * click handler and the file-type check are remembered in the composition and rebuilt only when
 * their inputs change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.HomeEntrance;

import java.util.List;
import java.util.Locale;

public final class EntranceIconComposable implements ComposeFunction4 {
    /**
     * Indexed by the item index the composer passes; an index outside the list throws.
     */
    public final List entrances;
    /**
     * Wrapped, together with the entrance, in the remembered click handler.
     */
    public final Function1 onEntranceClick;
    public final Context context;
    /**
     * Size passed to LayoutUtils.size in every icon branch.
     */
    public final float iconSize;

    public EntranceIconComposable(List list, Function1 function1, float f, Context context3) {
        this.entrances = list;
        this.onEntranceClick = function1;
        this.iconSize = f;
        this.context = context3;
    }

    /**
     * Arguments arrive untyped: item scope, index, composer and change flags, in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope scope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        ComposeScope composeScope = (ComposeScope) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the flags hold neither bit of 6 for scope, the composer is asked and 4 or 2 is
        // recorded; the index gets the same treatment in the bits of 48 with 32 or 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((Composer) composeScope).changed(scope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((Composer) composeScope).changedInt(intValue) ? 32 : 16;
        }
        // If the composer decides the body need not run, it skips to the group end and the UI
        // emitted before stays.
        if (!((Composer) composeScope).shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            ((Composer) composeScope).skipToGroupEnd();
        } else {
            HomeEntrance homeEntrance = (HomeEntrance) this.entrances.get(intValue);
            ((Composer) composeScope).startReplaceGroup(-437784675);
            HorizontalAlignment horizontalAlignment = Theme.centerHorizontally;
            Modifier paddedModifier = Checks.padding(Alignment.INSTANCE, 5.0f);
            Function1 function1 = this.onEntranceClick;
            // The handler is rebuilt when the callback or the entrance instance changed, or when
            // nothing is remembered yet, which EMPTY marks.
            boolean changed = ((Composer) composeScope).changed(function1) | ((Composer) composeScope).changedInstance(homeEntrance);
            Object onClick = ((Composer) composeScope).rememberedValue();
            EmptyMarker2 empty = ComposerKt.EMPTY;
            if (changed || onClick == empty) {
                onClick = new EntranceClickHandler(function1, homeEntrance, 6);
                ((Composer) composeScope).updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ComposableLayout.clickable(paddedModifier, false, null, (Function0) onClick, 15);
            RememberedState measurePolicy = RememberUtils.columnPolicy(ComposeSupport.top, horizontalAlignment, (Composer) composeScope, 48);
            // The key hash, current locals and composed modifier are taken before the node opens
            // and are written into it below.
            int hashCode = Long.hashCode(((Composer) composeScope).compoundKeyHash);
            SavedState locals = ((Composer) composeScope).currentLocals();
            Modifier composed = ResultKt.composed((Composer) composeScope, clickableModifier);
            PaddingDefaults.Companion.getClass();
            ((Composer) composeScope).startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only its properties are rewritten.
            if (((Composer) composeScope).inserting) {
                ((Composer) composeScope).createNode(Placeholder.nodeFactory);
            } else {
                ((Composer) composeScope).useNode();
            }
            ComposerHelper.set((Composer) composeScope, Theme.setMeasurePolicy, measurePolicy);
            ComposerHelper.set((Composer) composeScope, Theme.setLocals, locals);
            ComposerHelper.set((Composer) composeScope, Theme.setKeyHash, (Integer) hashCode);
            ComposerHelper.updateNode((Composer) composeScope);
            ComposerHelper.set((Composer) composeScope, Theme.setModifier, composed);
            // The prefix check is case-sensitive, so only lowercase "http" counts, which also
            // covers https. Each icon branch opens a replace group with its own key and closes it,
            // so switching branches replaces the content instead of reusing mismatched slots.
            if (StringsKt.startsWith(homeEntrance.getIcName(), "http", false)) {
                ((Composer) composeScope).startReplaceGroup(68421262);
                String icName = homeEntrance.getIcName();
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                ImageLoader.load$default(icName, LayoutUtils.size(Checks.padding(Alignment.INSTANCE, 5.0f), this.iconSize), null, scaleType, false, false, null, 0, 0, null, (Composer) composeScope, 3072, 1012);
                ((Composer) composeScope).end(false);
            } else {
                int ic = homeEntrance.getIc();
                Theme defaultScale = ProfileDefaults.defaultScale;
                // Id 0 means no icon resource, so the default drawable is shown.
                if (ic != 0) {
                    ((Composer) composeScope).startReplaceGroup(68894880);
                    Resources resources = (Resources) ((Composer) composeScope).consume(ExtensionsKt.localResources);
                    // The file-type check is cached and recomputed only when the id or the
                    // Resources object changes.
                    boolean changedIcon = ((Composer) composeScope).changedInt(homeEntrance.getIc()) | ((Composer) composeScope).changed(resources);
                    Object isImage = ((Composer) composeScope).rememberedValue();
                    Context context3 = this.context;
                    if (changedIcon || isImage == empty) {
                        boolean supported;
                        try {
                            TypedValue typedValue = new TypedValue();
                            // Resolving references puts the file path in typedValue.string, so
                            // res/drawable/icon.PNG is lowercased with Locale.ROOT to
                            // res/drawable/icon.png and the extension match ignores case and
                            // device locale.
                            resources.getValue(homeEntrance.getIc(), typedValue, true);
                            CharSequence charSequence = typedValue.string;
                            String fileName = charSequence != null ? charSequence.toString() : null;
                            String lowerCase = fileName != null ? fileName.toLowerCase(Locale.ROOT) : null;
                            // A resource without a file path becomes an empty string, which
                            // matches no extension and so counts as unsupported.
                            if (lowerCase == null) {
                                lowerCase = "";
                            }
                            boolean isBitmap = StringsKt.endsWith(lowerCase, ".png", false) || StringsKt.endsWith(lowerCase, ".jpg", false) || StringsKt.endsWith(lowerCase, ".jpeg", false) || StringsKt.endsWith(lowerCase, ".webp", false);
                            boolean isVector;
                            // An .xml file counts only if it inflates, with the context's theme,
                            // to a drawable whose class name contains VectorDrawable; other XML
                            // drawables fall back to URI loading.
                            if (StringsKt.endsWith(lowerCase, ".xml", false)) {
                                int ic2 = homeEntrance.getIc();
                                Resources.Theme theme = context3.getTheme();
                                ThreadLocal cache = ResourcesHelper.cache;
                                Drawable drawable = resources.getDrawable(ic2, theme);
                                isVector = drawable != null && StringHelper.contains(drawable.getClass().getName(), "VectorDrawable", false);
                            } else {
                                isVector = false;
                            }
                            supported = isBitmap || isVector;
                        } catch (Exception e) {
                            supported = false;
                        }
                        isImage = Boolean.valueOf(supported);
                        ((Composer) composeScope).updateRememberedValue(isImage);
                    }
                    if (((Boolean) isImage).booleanValue()) {
                        ((Composer) composeScope).startReplaceGroup(70518784);
                        AudioComposeUtils.image(ActivityScopeProvider.painterResource(homeEntrance.getIc(), 0, (Composer) composeScope), homeEntrance.getTitle(), LayoutUtils.size(Checks.padding(Alignment.INSTANCE, 5.0f), this.iconSize), null, defaultScale, 0.0f, null, (Composer) composeScope, 24584, 104);
                        ((Composer) composeScope).end(false);
                    } else {
                        ((Composer) composeScope).startReplaceGroup(70892117);
                        String str = "android.resource://" + context3.getPackageName() + '/' + homeEntrance.getIc();
                        ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_CENTER;
                        ImageLoader.load$default(str, LayoutUtils.size(Checks.padding(Alignment.INSTANCE, 5.0f), this.iconSize), null, scaleType2, false, false, null, 0, 0, null, (Composer) composeScope, 3072, 1012);
                        ((Composer) composeScope).end(false);
                    }
                    ((Composer) composeScope).end(false);
                } else {
                    ((Composer) composeScope).startReplaceGroup(71270596);
                    AudioComposeUtils.image(ActivityScopeProvider.painterResource(R$drawable.ic_default, 0, (Composer) composeScope), homeEntrance.getTitle(), LayoutUtils.size(Checks.padding(Alignment.INSTANCE, 5.0f), this.iconSize), null, defaultScale, 0.0f, null, (Composer) composeScope, 24584, 104);
                    ((Composer) composeScope).end(false);
                }
            }
            // After the title, the node and then the outer replace group are closed, in reverse
            // order of opening.
            String title = homeEntrance.getTitle();
            TextComposables.text(title, Checks.paddingEdges(Alignment.INSTANCE, 0.0f, 10.0f, 0.0f, 0.0f, 13), 0L, ContextRunner.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composeScope, 24624, 0, 262124);
            ((Composer) composeScope).end(true);
            ((Composer) composeScope).end(false);
        }
        return Unit.INSTANCE;
    }
}
