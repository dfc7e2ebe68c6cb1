/*
 * Runs one of fifteen bodies chosen by classId, each using the stored text. Most cast the
 * arguments to a Composer and a changed-flags int, and then either render the text through
 * TextRenderer with a set color, size or modifier, or skip the group. Cases 11 and 12 instead pass
 * a User and a BooleanCallback to AdPreloader.updateUserProfile. Case 0 and the default hand the
 * text to Checks.SectionTitle and Assertions.labelText.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

public final class TextBlockLambda implements Function2 {

    public final int classId;
    public final String text;

    public TextBlockLambda(String str, int i) {
        this.classId = i;
        this.text = str;
    }

    // The middle argument is ignored.
    public TextBlockLambda(String str, int marker, int i) {
        this.classId = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit.INSTANCE; the work is done only through side effects.
        Unit unit = Unit.INSTANCE;
        int i2 = this.classId;
        String str = this.text;
        // Any classId outside 0 to 13, including negative ones, runs the default branch.
        switch (i2) {
            case 0:
                // The int argument is unboxed, so null throws, but its value is ignored;
                // updateChangedFlags(1) is passed instead.
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                Checks.SectionTitle(str, composeScope, ContextRunner.updateChangedFlags(1));
                return unit;
            case 1:
                // obj must be a Composer at runtime, as in every rendering case, otherwise the
                // cast throws ClassCastException.
                Composer composer = (Composer) ((ComposeScope) obj);
                int changed = (Integer) obj2;
                // shouldExecute gets the low bit of changed and whether its low two bits differ
                // from 2; for example changed 2 passes 0 and false, and changed 3 passes 1 and
                // true. On false nothing is rendered and skipToGroupEnd is called instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Color comes from the color field of the LocalColorScheme value, and size
                    // from TextSizes.dimension(12).
                    TextRenderer.render(str, null, ((ColorScheme) composer.consume(CompositionLocalsKt.LocalColorScheme)).color, TextSizes.dimension(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer2 = (Composer) ((ComposeScope) obj);
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Uses the gray theme color at size 13.
                    TextRenderer.render(str, null, ColorResources.resolveThemeColor(composer2, R.color.gray), TextSizes.dimension(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer3 = (Composer) ((ComposeScope) obj);
                int changed3 = (Integer) obj2;
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The text is wrapped between a fixed greeting prefix and '!', and rendered
                    // with the default color and size.
                    TextRenderer.render(StringConcat.concat("您好，", str, "!"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                }
                return unit;
            case 4:
                Composer composer4 = (Composer) ((ComposeScope) obj);
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    // Only this branch guards against null text; it reassigns the local copy, so
                    // the text field stays unchanged.
                    if (str == null) {
                        str = "";
                    }
                    TextRenderer.render(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer5 = (Composer) ((ComposeScope) obj);
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    // Uses the gray theme color at size 14.
                    TextRenderer.render(str, null, ColorResources.resolveThemeColor(composer5, R.color.gray), TextSizes.dimension(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 24576, 0, 262122);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer6 = (Composer) ((ComposeScope) obj);
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    // Same call as case 1.
                    TextRenderer.render(str, null, ((ColorScheme) composer6.consume(CompositionLocalsKt.LocalColorScheme)).color, TextSizes.dimension(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 24576, 0, 262122);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) ((ComposeScope) obj);
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    // Same call as case 2.
                    TextRenderer.render(str, null, ColorResources.resolveThemeColor(composer7, R.color.gray), TextSizes.dimension(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 24576, 0, 262122);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer8 = (Composer) ((ComposeScope) obj);
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    // Size 16 with FontHolder.DEFAULT and 10 as the first of four padding values;
                    // it passes 2 and 1 in later integer slots, as case 13 also does.
                    long dimension = TextSizes.dimension(16);
                    FontHolder fontHolder = FontHolder.DEFAULT;
                    TextRenderer.render(str, Checks.paddingFourSidesOrDefault(Alignment.DEFAULT, 10.0f, 0.0f, 0.0f, 0.0f, 14), 0L, dimension, null, fontHolder, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer8, 1597488, 24960, 241580);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer9 = (Composer) ((ComposeScope) obj);
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    // Uses the gray_dark theme color at size 14, with 10 as the first and third
                    // padding values.
                    long resolveThemeColor = ColorResources.resolveThemeColor(composer9, R.color.gray_dark);
                    long dimension2 = TextSizes.dimension(14);
                    TextRenderer.render(str, Checks.paddingFourSidesOrDefault(Alignment.DEFAULT, 10.0f, 0.0f, 10.0f, 0.0f, 10), resolveThemeColor, dimension2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 24624, 0, 262120);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer10 = (Composer) ((ComposeScope) obj);
                int changed10 = (Integer) obj2;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    // The text goes through StringTools.normalizeIndent first. It is then shown
                    // inside a verticalScrollable wrapper built around a layout sized with 400f
                    // and the remembered window insets.
                    String obj3 = StringTools.normalizeIndent(str).toString();
                    TextRenderer.render(obj3, AppHelpers.verticalScrollable(LayoutUtils.sized(Alignment.DEFAULT, 0.0f, 400.0f, 1), AppHelpers.rememberWindowInsets(composer10), false, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262140);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                User user = (User) obj;
                BooleanCallback booleanCallback = (BooleanCallback) obj2;
                Object factory = ActionQueueViewModel.FACTORY;
                // getClass() on each argument throws NullPointerException for null before the
                // profile update runs.
                user.getClass();
                booleanCallback.getClass();
                // The text goes in the second argument slot here and in the third in case 12, with
                // trailing ints 30 and 27.
                AdPreloader.updateUserProfile(user, str, null, booleanCallback, 30);
                return unit;
            case 12:
                User user2 = (User) obj;
                BooleanCallback booleanCallback2 = (BooleanCallback) obj2;
                Object factory2 = ActionQueueViewModel.FACTORY;
                user2.getClass();
                booleanCallback2.getClass();
                AdPreloader.updateUserProfile(user2, null, str, booleanCallback2, 27);
                return unit;
            case 13:
                Composer composer11 = (Composer) ((ComposeScope) obj);
                int changed11 = (Integer) obj2;
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 3) != 2)) {
                    // Default color and size, with the same 2 and 1 integer slots as case 8.
                    TextRenderer.render(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer11, 0, 24960, 241662);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            default:
                // Like case 0, but hands the text to Assertions.labelText.
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                Assertions.labelText(str, composeScope2, ContextRunner.updateChangedFlags(1));
                return unit;
        }
    }
}
