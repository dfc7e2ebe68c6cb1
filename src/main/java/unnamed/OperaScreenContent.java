/*
 * Composable item content for the opera screen. It holds the screen's state values and callbacks
 * and, when recomposition is needed, draws a rounded Surface that hosts an OperaScreenSection
 * built from those same fields. The changed bitmask decides whether it draws or skips the group,
 * and the item scope argument is only null-checked.
 */
package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

public final class OperaScreenContent implements ComposeFunction {
   /**
    * All fifteen fields are handed unchanged, in constructor order, to OperaScreenSection.
    */
   public final OperaScreenState scope;
   public final Opera opera;
   public final boolean loading;
   public final boolean refreshing;
   public final NoArgFunction onBack;
   public final OneArgFunction onGenreClick;
   public final NoArgFunction onSearch;
   public final NoArgFunction onRetry;
   public final NoArgFunction onLoadMore;
   public final NoArgFunction onRefresh;
   public final FrameLayout container;
   public final List items;
   public final OneArgFunction onItemClick;
   public final boolean empty;
   public final NoArgFunction onClose;

   public OperaScreenContent(OperaScreenState scope, Opera opera, boolean loading, boolean refreshing, NoArgFunction onBack, OneArgFunction onGenreClick, NoArgFunction onSearch, NoArgFunction onRetry, NoArgFunction onLoadMore, NoArgFunction onRefresh, FrameLayout container, List items, OneArgFunction onItemClick, boolean empty, NoArgFunction onClose) {
      this.scope = scope;
      this.opera = opera;
      this.loading = loading;
      this.refreshing = refreshing;
      this.onBack = onBack;
      this.onGenreClick = onGenreClick;
      this.onSearch = onSearch;
      this.onRetry = onRetry;
      this.onLoadMore = onLoadMore;
      this.onRefresh = onRefresh;
      this.container = container;
      this.items = items;
      this.onItemClick = onItemClick;
      this.empty = empty;
      this.onClose = onClose;
   }

   @Override
   public final Object invoke(Object itemScopeArg, Object composerArg, Object changedArg) {
      ItemScope itemScope = (ItemScope) itemScopeArg;
      ComposeScope composeScope = (ComposeScope) composerArg;
      int changed = (Integer) changedArg;
      // getClass() throws NullPointerException on a null item scope; the value is not used
      // otherwise.
      itemScope.getClass();
      boolean render;
      // render is false only when bit 0 is clear and bit 4 is set: changed=16 gives false, while
      // 17 or 0 give true. render and bit 0 are then passed to shouldRender.
      if ((changed & 17) == 16) {
         render = false;
      } else {
         render = true;
      }

      GroupComposer composer = (GroupComposer) composeScope;
      if (composer.shouldRender(changed & 1, render)) {
         CornerShape shape = CornerSizes.rounded(5.0F);
         long color = Colors.background;
         // The section lambda, under its fixed key, is rebuilt from this item's fields on each
         // render, so the section always receives the same values this item holds.
         Surfaces.Surface(Checks.padding(LayoutUtils.fraction(LayoutDefaults.center, 1.0F), 8.0F), shape, color, 0L, 0.0F, 8.0F, null, LambdaFactory.composableLambda(1846721183, new OperaScreenSection(this.scope, this.opera, this.loading, this.refreshing, this.onBack, this.onGenreClick, this.onSearch, this.onRetry, this.onLoadMore, this.onRefresh, this.container, this.items, this.onItemClick, this.empty, this.onClose), composer), composer, 12779910, 88);
      } else {
         // When no redraw is needed, the whole group is skipped.
         composer.skipCurrentGroup();
      }

      return UnitValue.INSTANCE;
   }
}
