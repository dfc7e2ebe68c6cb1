/*
 * A composable body for the opera download page. Unless the composer decides to skip, it opens a
 * column layout node padded by 16. It sets the node's policy, locals, key hash and modifier. It
 * then emits children in a fixed order: header, an ad frame hosting the FrameLayout, the item list
 * and a footer. Finally it closes the node with end(true). The fields capture the view model, the
 * opera, the loading and error flags, and the callbacks the children need.
 */
package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

public final class OperaPageContent implements Function2 {
    public final OperaDownloadViewModel viewModel;
    public final Opera opera;
    public final boolean isLoading;
    public final boolean isError;
    public final Callback0 onBack;
    public final ClickCallback onOpen;
    public final Callback0 onSave;
    public final Callback0 onShare;
    public final Callback0 onDelete;
    public final Callback0 onRefresh;
    public final FrameLayout container;
    public final List items;
    public final ClickCallback onItemClick;
    public final boolean showEmpty;
    public final Callback0 onRetry;

    public OperaPageContent(OperaDownloadViewModel viewModel, Opera opera, boolean isLoading, boolean isError, Callback0 onBack, ClickCallback onOpen, Callback0 onSave, Callback0 onShare, Callback0 onDelete, Callback0 onRefresh, FrameLayout container, List items, ClickCallback onItemClick, boolean showEmpty, Callback0 onRetry) {
        this.viewModel = viewModel;
        this.opera = opera;
        this.isLoading = isLoading;
        this.isError = isError;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.container = container;
        this.items = items;
        this.onItemClick = onItemClick;
        this.showEmpty = showEmpty;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        final ComposeScope ui = (ComposeScope)scope;
        final int intValue = (Integer)changed;
        // Only the low two bits of changed matter here: the body composes unless they equal binary
        // 10. For example, changed 2 gives false, while 0, 1 and 3 give true; shouldRecompute then
        // decides using this together with the lowest bit.
        final boolean shouldCompose = (intValue & 0x3) != 0x2;
        final int lowBit = intValue & 0x1;
        final Composer composer = (Composer)ui;
        if (composer.shouldRecompute(lowBit, shouldCompose)) {
            final Alignment companion = Alignment.INSTANCE;
            final Modifier paddedModifier = Checks.padding(companion, 16.0f);
            final RememberedState measurePolicy = RememberUtils.columnPolicy(ComposeSupport.DEFAULT_ARRANGEMENT, Theme.DEFAULT_ALIGNMENT, composer, 0);
            // The composer's compound key is folded to an int and later set on the node.
            final int keyHash = Long.hashCode(composer.compoundKey);
            final SavedState locals = composer.currentLocals();
            final Modifier materialized = ResultKt.materialize(composer, paddedModifier);
            PaddingDefaults.Companion.getClass();
            // startNode must be matched by the end(true) below, with the node either created
            // (while inserting) or reused, before any properties are set.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Dimensions2.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            // The four values are set on the node before any child is emitted, so the children
            // compose inside a fully configured column.
            ComposerHelper.set(composer, Theme.SET_POLICY, measurePolicy);
            ComposerHelper.set(composer, Theme.SET_LOCALS, locals);
            final Integer boxedKeyHash = keyHash;
            ComposerHelper.set(composer, Theme.SET_KEY_HASH, boxedKeyHash);
            ComposerHelper.applyKeyHash(composer);
            ComposerHelper.set(composer, Theme.SET_MODIFIER, materialized);
            final Opera opera = this.opera;
            final String url;
            // A null opera is treated like a missing url.
            if (opera != null) {
                url = opera.url;
            }
            else {
                url = null;
            }
            // hasUrl is true only when the opera exists and its url is neither null nor blank by
            // StringExtKt.isBlank. For example, a null opera, a null url or a blank url all give
            // false.
            final boolean hasUrl = !(url == null || StringExtKt.isBlank(url));
            OperaCard.header(this.viewModel, hasUrl, this.isLoading, this.isError, this.onBack, this.onOpen, this.onSave, this.onShare, this.onDelete, this.onRefresh, composer, 0);
            final Modifier framePadding = Checks.paddingWithDefaults(companion, 0.0f, 8.0f, 0.0f, 8.0f, 5);
            // The ad frame wraps the caller's FrameLayout, so that view must not already be
            // attached elsewhere.
            OperaCard.adFrame(this.container, framePadding, composer, 48, 0);
            OperaCard.itemList(this.items, this.onItemClick, composer, 0);
            OperaCard.footer(this.showEmpty, this.onRetry, composer, 0);
            // Closes the column opened by startNode; every child above belongs to it.
            composer.end(true);
        }
        else {
            // When nothing relevant changed, the previous output is kept and no child is
            // recomposed.
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
