/*
 * Composable body that lays out a padded surface and remembers its content lambda across
 * recompositions. The lambda is rebuilt only when one of the five captured inputs changes or
 * nothing is remembered yet; otherwise the earlier instance is passed on. When the composer allows
 * skipping, the whole group is skipped.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ComposeSectionContent implements ComposeFunction {
   public final UnaryFunction content;
   public final boolean enabled;
   public final boolean expanded;
   public final Set keys;
   public final List items;

   public ComposeSectionContent(List items, boolean expanded, boolean enabled, Set keys, UnaryFunction content) {
      this.items = items;
      this.expanded = expanded;
      this.enabled = enabled;
      this.keys = keys;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changedFlags) {
      int flags = (Integer)changedFlags;
      boolean shouldCompose;
      // Composition is skippable only when bit 16 is set and bit 1 is clear: flags 16 gives 16 and
      // false, while flags 17 or 0 give true.
      if ((flags & 17) != 16) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      UiComposer ui = (UiComposer)composer;
      if (ui.shouldRun(flags & 1, shouldCompose)) {
         PaddingSpec padding = Checks.padding(0.0F, 0.0F, 0.0F, 80.0F, 7);
         SpacingSpec spacing = LayoutUtils.defaultSpacing;
         boolean itemsChanged = ui.changed((Object)this.items);
         boolean expandedChanged = ui.changedFlag(this.expanded);
         boolean enabledChanged = ui.changedFlag(this.enabled);
         boolean keysChanged = ui.changed((Object)this.keys);
         UnaryFunction content = this.content;
         boolean contentChanged = ui.changedInstance(content);
         Object body = ui.rememberedValue();
         // The bitwise | runs every changed check, even after one of them returns true.
         if (itemsChanged | expandedChanged | enabledChanged | keysChanged | contentChanged || body == ComposerSentinel.EMPTY) {
            body = new ComposeSectionContent4(this.items, this.expanded, this.enabled, this.keys, this.content);
            ui.updateRememberedValue(body);
         }

         SurfaceLayout.render(spacing, null, padding, null, null, null, false, null, (UnaryFunction)body, ui, 390, 506);
      } else {
         ui.skipGroup();
      }

      return UnitValue.INSTANCE;
   }
}
