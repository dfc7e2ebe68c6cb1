/*
 * Composable content for a drama list card. A padded, full-width column holds a title bar drawn
 * from elevation and painter, a row with the title and subtitle, a gap, and a control row. The
 * control row holds a weighted box that shows a selection panel when selected, a 48.0F clickable
 * accent surface that runs onClick, and a weighted row with an optional "+ 列表" pill that runs
 * listClick and a queue button that runs cardClick. invoke emits every layout node with the same
 * start, create-or-reuse and set-properties sequence, and it must close every node and group it
 * opens.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

public final class DramaListItem implements TwoArgFunction {
   public final float elevation;
   public final OneArgFunction painter;
   public final String title;
   public final String subtitle;
   public final NoArgFunction onClick;
   /**
    * When true, the play box gets a selection panel built from style, expanded, leadingIcon and
    * trailingIcon; when false, it gets an empty group.
    */
   public final boolean selected;
   public final ItemStyle style;
   public final boolean expanded;
   public final NoArgFunction leadingIcon;
   public final NoArgFunction trailingIcon;
   public final boolean enabled;
   /**
    * Controls only whether the "+ 列表" pill appears; the queue button that runs cardClick is always
    * emitted.
    */
   public final boolean showList;
   public final NoArgFunction listClick;
   public final NoArgFunction cardClick;

   public DramaListItem(
      float elevation,
      OneArgFunction painter,
      String title,
      String subtitle,
      NoArgFunction onClick,
      boolean selected,
      ItemStyle style,
      boolean expanded,
      NoArgFunction leadingIcon,
      NoArgFunction trailingIcon,
      boolean enabled,
      boolean showList,
      NoArgFunction listClick,
      NoArgFunction cardClick
   ) {
      this.elevation = elevation;
      this.painter = painter;
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.selected = selected;
      this.style = style;
      this.expanded = expanded;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.enabled = enabled;
      this.showList = showList;
      this.listClick = listClick;
      this.cardClick = cardClick;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      ExpandingRectShape rectShape = ColorResources.rectShape;
      ComposeScope scope = (ComposeScope) o;
      int changed = (Integer) o1;
      BoxAlignment iconAlignment = Theme.iconAlignment;
      // Example: changed values of 2 or 6 both have low bits equal to 2, so shouldRun is false and
      // forceFlag is 0; a changed value of 3 gives shouldRun true and forceFlag 1.
      boolean shouldRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposeScopeImpl composer = (ComposeScopeImpl) scope;
      // When shouldExecute returns false, the else branch calls skipToGroupEnd instead of emitting
      // any of the nodes below.
      if (composer.shouldExecute(forceFlag, shouldRun)) {
         // Every modifier chain below starts from this shared empty modifier.
         EmptyModifier modifier = EmptyModifier.instance;
         UiModifier fillModifier = LayoutUtils.fillWidth(modifier, 1.0F);
         // The outer column fills the width and is padded with 14.0F and 12.0F.
         UiModifier paddedModifier = Checks.paddingSymmetric(fillModifier, 14.0F, 12.0F);

         // The policy, key hash, local map and materialized modifier are all taken before
         // startNode and then written into the node; every node below repeats this pattern.
         ColumnMeasure rowPolicy = RememberUtils.columnMeasure(ComposeSupport.columnArrangement, Theme.columnAlignment, composer, 0);
         int rowCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap rowLocalMap = composer.currentLocalMap();
         UiModifier rowModifier = ModifierMaterializer.materialize(composer, paddedModifier);
         PaddingDefaults.instance.getClass();
         composer.startNode();
         NodeFactory factory = NodeConstructors.layoutNode;
         // While the composer is inserting, a new node is created from the shared layout-node
         // factory; otherwise useNode reuses the existing node, and the setters below apply to
         // whichever node is current.
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, rowPolicy);
         ESetter.set(composer, Theme.setLocalMap, rowLocalMap);
         ESetter.set(composer, Theme.setCompositeKeyHash, rowCompositionLocal);
         ESetter.updateKeyHash(composer);
         ESetter.set(composer, Theme.setModifier, rowModifier);
         UiModifier imageModifier = LayoutUtils.fillWidth(modifier, 1.0F);
         // The title bar spans the full width and is drawn from elevation and painter.
         ComposeKt.titleBar(this.elevation, this.painter, imageModifier, composer, 384);
         UiModifier columnModifier = LayoutUtils.fillWidth(modifier, 1.0F);
         UiModifier columnPadded = Checks.paddingWithDefaults(columnModifier, 4.0F, 0.0F, 2);
         SpacingArrangement rowArrangement = ComposeSupport.rowArrangement;

         // The text row fills the width, carries 4.0F padding from paddingWithDefaults, and uses
         // the shared row arrangement with textRowAlignment.
         RowPolicy columnPolicy = RowLayout.rowPolicy(rowArrangement, Theme.textRowAlignment, composer, 0);
         int columnCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap columnLocalMap = composer.currentLocalMap();
         UiModifier columnModifierFinal = ModifierMaterializer.materialize(composer, columnPadded);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, columnPolicy);
         ESetter.set(composer, Theme.setLocalMap, columnLocalMap);
         KeyHashUpdater.apply(columnCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
         ESetter.set(composer, Theme.setModifier, columnModifierFinal);
         long titleFontSize = ContextRunner.sp(11);
         long titleColor = ColorResources.colorResource(composer, R.color.gray_dark);
         // The title is drawn at 11 sp in gray_dark.
         TextComposer.text(
            this.title, null, titleColor, titleFontSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
         );
         // A spacer with weight 1.0F sits between the title and the green subtitle.
         UiModifier titleSpacer = UnusedModifier.weight(modifier, 1.0F);
         AudioComposeUtils.drawSpacer(composer, titleSpacer);
         long subtitleFontSize = ContextRunner.sp(11);
         long subtitleColor = ColorResources.colorResource(composer, R.color.green);
         TextComposer.text(
            this.subtitle, null, subtitleColor, subtitleFontSize, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
         );
         // Closes the text row; the outer column stays open until the last end call.
         composer.end(true);
         // A gap of 10.0F separates the text row from the control row.
         UiModifier rowSpacer = LayoutUtils.gap(modifier, 10.0F);
         AudioComposeUtils.drawSpacer(composer, rowSpacer);
         UiModifier playTextModifier = LayoutUtils.fillWidth(modifier, 1.0F);
         RowAlignment controlAlignment = Theme.controlRowAlignment;
         // The control row fills the width and uses controlRowAlignment; it holds the play box,
         // the accent surface and the right-hand row.
         RowPolicy playTextPolicy = RowLayout.rowPolicy(rowArrangement, controlAlignment, composer, 48);
         int playTextCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap playTextLocalMap = composer.currentLocalMap();
         UiModifier playTextModifierFinal = ModifierMaterializer.materialize(composer, playTextModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, playTextPolicy);
         ESetter.set(composer, Theme.setLocalMap, playTextLocalMap);
         KeyHashUpdater.apply(playTextCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
         ESetter.set(composer, Theme.setModifier, playTextModifierFinal);
         BoxAlignment playAlignment = Theme.playAlignment;
         UiModifier playModifier = UnusedModifier.weight(modifier, 1.0F);
         // The play box takes weight 1.0F and aligns its content with playAlignment.
         BoxPolicy playPolicyFinal = IconLayout.boxPolicy(playAlignment, false);
         int playCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap playLocalMap = composer.currentLocalMap();
         UiModifier playModifierFinal = ModifierMaterializer.materialize(composer, playModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, playPolicyFinal);
         ESetter.set(composer, Theme.setLocalMap, playLocalMap);
         KeyHashUpdater.apply(playCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
         ESetter.set(composer, Theme.setModifier, playModifierFinal);
         // Each branch opens a group with its own key, so the composer can tell a selected card
         // from an unselected one; the end(false) after the if closes either group.
         if (this.selected) {
            int groupKey = 398660526;
            composer.startGroup(groupKey);
            ItemStyle selectedStyle = this.style;
            boolean bypass = this.expanded;
            NoArgFunction leadingIcon = this.leadingIcon;
            NoArgFunction trailingIcon = this.trailingIcon;
            int flags = 0;
            ComposeKt.selectionPanel(selectedStyle, bypass, leadingIcon, trailingIcon, composer, flags);
         } else {
            int groupKey = 394709328;
            composer.startGroup(groupKey);
         }

         composer.end(false);
         // end(false) closes the selection group, and end(true) closes the play box node.
         composer.end(true);

         // A 48.0F button clipped to baseShape and filled with colorAccent; clicking it runs
         // onClick, and its content is built from enabled.
         CornerShape bounded = ShapeFactory.baseShape;
         long iconColor = ColorResources.colorResource(composer, R.color.colorAccent);
         SurfaceComposer.surface(
            ComposableLayout.clickable(
               ESetter.clip(LayoutUtils.size(modifier, 48.0F), bounded),
               false,
               null,
               this.onClick,
               15
            ),
            bounded,
            iconColor,
            0L,
            0.0F,
            4.0F,
            null,
            LambdaFactory.composableLambda(-1006035555, new FlagLambda(this.enabled, 2), composer),
            composer,
            12779520,
            88
         );
         UiModifier horizontalSpacer = UnusedModifier.weight(modifier, 1.0F);
         // The right-hand row spaces its children 8.0F apart and takes weight 1.0F inside the
         // control row.
         SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new SwitchLambda(23));

         RowPolicy horizontalPolicy = RowLayout.rowPolicy(arrangement, controlAlignment, composer, 54);
         int horizontalCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap horizontalLocalMap = composer.currentLocalMap();
         UiModifier horizontalModifier = ModifierMaterializer.materialize(composer, horizontalSpacer);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, horizontalPolicy);
         ESetter.set(composer, Theme.setLocalMap, horizontalLocalMap);
         KeyHashUpdater.apply(horizontalCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
         ESetter.set(composer, Theme.setModifier, horizontalModifier);
         // As with the selection group, both branches open a keyed group, and the end(false) below
         // closes it.
         if (this.showList) {
            int listKey = -554841094;
            composer.startGroup(listKey);
            // The pill is clipped to an 18.0F rounded shape, given a background and made clickable
            // for listClick, then padded with 10.0F and 7.0F.
            UiModifier listModifier = ComposableLayout.clickable(
               ESetter.background(ESetter.clip(modifier, ShapeFactory.rounded(18.0F)), ContextRunner.color(301989888), rectShape),
               false,
               null,
               this.listClick,
               15
            );
            UiModifier listPadded = Checks.paddingSymmetric(listModifier, 10.0F, 7.0F);

            BoxPolicy listPolicy = IconLayout.boxPolicy(iconAlignment, false);
            int listCompositionLocal = Long.hashCode(composer.keyHash);
            LocalMap listLocalMap = composer.currentLocalMap();
            UiModifier listModifierFinal = ModifierMaterializer.materialize(composer, listPadded);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ESetter.set(composer, Theme.setMeasurePolicy, listPolicy);
            ESetter.set(composer, Theme.setLocalMap, listLocalMap);
            KeyHashUpdater.apply(listCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
            ESetter.set(composer, Theme.setModifier, listModifierFinal);
            long listTextColor = ColorResources.colorResource(composer, R.color.gray_dark);
            long listFontSize = ContextRunner.sp(12);
            int listFontStyle = 1;
            // The label uses TextWeight.emphasized at 12 sp in gray_dark.
            TextComposer.text(
               "+ 列表", null, listTextColor, listFontSize, null, TextWeight.emphasized, null, 0L, null,
               null, 0L, 0, false, listFontStyle, 0, null, null, composer, 1597446,
               24576, 245674
            );
            composer.end(true);
         } else {
            int listKey = -560652850;
            composer.startGroup(listKey);
         }

         composer.end(false);
         // The queue button is 38.0F, clipped to baseShape and given the same background as the
         // pill; clicking it runs cardClick.
         UiModifier playButtonModifier = ComposableLayout.clickable(
            ESetter.background(ESetter.clip(LayoutUtils.size(modifier, 38.0F), bounded), ContextRunner.color(301989888), rectShape),
            false,
            null,
            this.cardClick,
            15
         );

         BoxPolicy playButtonPolicy = IconLayout.boxPolicy(iconAlignment, false);
         int playButtonCompositionLocal = Long.hashCode(composer.keyHash);
         LocalMap playButtonLocalMap = composer.currentLocalMap();
         UiModifier playButtonModifierFinal = ModifierMaterializer.materialize(composer, playButtonModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ESetter.set(composer, Theme.setMeasurePolicy, playButtonPolicy);
         ESetter.set(composer, Theme.setLocalMap, playButtonLocalMap);
         KeyHashUpdater.apply(playButtonCompositionLocal, composer, Theme.setCompositeKeyHash, composer);
         ESetter.set(composer, Theme.setModifier, playButtonModifierFinal);
         PainterValue playIcon = ActivityScopeProvider.painter(R$drawable.ic_queue_list, 0, composer);
         long tintColor = ColorResources.colorResource(composer, R.color.gray_dark);

         TintFilter tintFilter = new TintFilter(tintColor, 5);
         int playSize = 440;
         // The ic_queue_list icon is drawn at 20.0F, tinted gray_dark, with "播放列表" as its
         // description.
         AudioComposeUtils.drawIconButton(playIcon, "播放列表", LayoutUtils.size(modifier, 20.0F), null, null, 0.0F, tintFilter, composer, playSize, 56);
         // These four end(true) calls close, in order, the queue button box, the right-hand row,
         // the control row and the outer column; adding or removing a node needs a matching change
         // here.
         composer.end(true);
         composer.end(true);
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      return UnitResult.instance;
   }
}
