/*
 * Two composables built on a UiComposer restart group. renderToggle keeps a remembered
 * BooleanState whose target follows checked. While that state's current or target value is true,
 * it remembers a transform origin and a position provider and passes them, with a content lambda,
 * to PopupLayout.renderFrame. renderBar fills in a menu row's colors and padding from the theme
 * and delegates to MenuItemLayout.render. Each method either applies defaults and renders, or
 * skips and reuses the caller's arguments, then stores a restart block holding the resolved values
 * so the composer can call it again.
 */
package unnamed;

/** Composables for a popup shown while its visibility flag is set, and for one of its rows. */
public abstract class ComposeSwitches {
	/**
	 * Shared default for renderToggle's popup properties, used in place of the content argument
	 * whenever defaults are applied.
	 */
	public static final ToggleState enabledState = new ToggleState(true);

	/** Shows the popup while {@code checked} is set or its visibility transition has not finished. */
	public static final void renderToggle(
		boolean checked,
		Callback0 onCheckedChange,
		Modifier2 modifier,
		long colors,
		InsetsState shape,
		ToggleState content,
		ShapeSpec interactionSource,
		long border,
		float properties,
		StyleConfig overrides,
		ComposeScope current,
		int changed) {
		UiComposer composer = (UiComposer) current;
		composer.startRestartGroup(1725609375);
		// The caller's changed bits are merged with whether checked differs from the last pass (4
		// if it does, 2 if not); shouldUpdate below reads this mask.
		int dirty = changed | (composer.changedFlag(checked) ? 4 : 2) | 0x364b2d80;
		ToggleState popupProperties;
		Modifier2 popupModifier;
		InsetsState popupInsets;
		ShapeSpec popupShape;
		if (composer.shouldUpdate(dirty & 1, (0x12492493 & dirty) != 306783378)) {
			composer.startDefaults();
			// Defaults are skipped when the caller sets bit 1 of changed and the composer still
			// holds valid defaults; the four object arguments are then used as given.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				popupModifier = modifier;
				popupInsets = shape;
				popupProperties = content;
				popupShape = interactionSource;
			} else {
				// zero offset, packed as two float bit patterns
				long zeroBits = Float.floatToRawIntBits(0.0F);
				// The long holds one float bit pattern in the high 32 bits and one in the low 32
				// bits, with the low half masked so it cannot sign-extend; 0.0F has raw bits 0, so
				// colors becomes 0L.
				colors = Float.floatToRawIntBits(0.0F) & 0xffffffffL | zeroBits << 32;
				popupInsets = AppHelpers.rememberWindowInsets(composer);
				float spacing = ContentPaddings.defaultSpacing;
				popupShape = ShapeSpecs.rememberShape(MenuTokens.containerShape, composer);
				// border and properties are overwritten here, so the caller's values for them only
				// reach the popup on the skip path.
				border = Colors.rememberColor(MenuTokens.containerColor, composer);
				properties = ContentPaddings.defaultSpacing;
				EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
				popupProperties = ComposeSwitches.enabledState;
				popupModifier = emptyModifier;
			}
			composer.endDefaults();
			Object remembered = composer.rememberedValue();
			EmptyMarker empty = ComposerConstants.EMPTY;
			// Created once with FALSE and reused on later passes, so the popup's shown state
			// outlives a single recomposition.
			if (remembered == empty) {
				remembered = new BooleanState(Boolean.FALSE);
				composer.updateRememberedValue(remembered);
			}
			BooleanState expandedState = (BooleanState) remembered;
			Boolean target = checked;
			// target follows checked on every pass and current is read next, so after checked
			// turns false the popup stays composed until current is also false.
			expandedState.target.setValue(target);
			if (!(Boolean) expandedState.current.getValue() && !(Boolean) expandedState.target.getValue()) {
				// Different group keys in the two branches keep the empty branch and the popup
				// branch in distinct groups.
				composer.startReplaceableGroup(1166965571);
				composer.endReplaceableGroup(false);
			} else {
				composer.startReplaceableGroup(1165905588);
				Object rememberedOrigin = composer.rememberedValue();
				if (rememberedOrigin == empty) {
					long center = OriginPoint.CENTER;
					// The origin state is created once at OriginPoint.CENTER, and the same object
					// goes to the provider's callback and to the content lambda.
					rememberedOrigin = StateFlowFactory.createMutableState(new OriginPoint(center));
					composer.updateRememberedValue(rememberedOrigin);
				}
				MutableValue transformOrigin = (MutableValue) rememberedOrigin;
				ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocalError.density);
				boolean densityChanged = composer.changed(density);
				boolean offsetChanged = composer.changed(colors);
				Object rememberedProvider = composer.rememberedValue();
				// The position provider is rebuilt when density or offset changes or on first use.
				// Otherwise the remembered one is passed on.
				if (densityChanged || offsetChanged || rememberedProvider == empty) {
					rememberedProvider = new Density2(colors, density, new Callback1(transformOrigin, 1));
					composer.updateRememberedValue(rememberedProvider);
				}
				// The content lambda captures the resolved modifier, expanded state, origin,
				// insets, shape, border, properties and overrides; onCheckedChange and
				// popupProperties go to the frame itself.
				PopupLayout.renderFrame((Density2) rememberedProvider, onCheckedChange, popupProperties,
						ContentLambda.build(-917492520, new ContentLambdaBody(popupModifier, expandedState,
								transformOrigin, popupInsets, popupShape, border, properties, overrides), composer),
						composer, 3504, 0);
				composer.endReplaceableGroup(false);
			}
		} else {
			composer.skipToGroupEnd();
			popupModifier = modifier;
			popupInsets = shape;
			popupProperties = content;
			popupShape = interactionSource;
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			// The block is built from the resolved values, including any defaults written into
			// colors, border and properties, so a restart reuses them; changed is passed on
			// unchanged.
			scope.updateBlock = new RenderToggleBlock(checked, onCheckedChange, popupModifier, colors, popupInsets,
					popupProperties, popupShape, border, properties, overrides, changed);
		}
	}
	/** Renders one row of the popup, using default colors and padding unless given. */
	public static final void renderBar(
		StyleConfig actions,
		Callback0 onPrimaryAction,
		Modifier2 modifier,
		boolean isActive, 
		ItemColorSet content,
		InsetValues elevation,
		ComposeScope current,
		int changed) {
		UiComposer composer = (UiComposer) current;
		composer.startRestartGroup(-532959117);
		// Only onPrimaryAction is compared here, by instance: 32 if it changed, 16 if not, merged
		// into the caller's bits.
		int dirty = changed | (composer.changedInstance(onPrimaryAction) ? 32 : 16) | 0x6cb6d80;
		// enabled starts true and takes isActive only when defaults are skipped, so on the default
		// path isActive is ignored.
		boolean enabled = true;
		Modifier2 itemModifier;
		ItemColorSet itemColors;
		InsetValues itemPadding;
		if (composer.shouldUpdate(dirty & 1, (0x2492493 & dirty) != 38347922)) {
			composer.startDefaults();
			int dirtyArgs;
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				dirtyArgs = dirty & ~0x380000;
				itemModifier = modifier;
				enabled = isActive;
				itemColors = content;
				itemPadding = elevation;
			} else {
				float spacing = ContentPaddings.defaultSpacing;
				ThemeColors scheme = (ThemeColors) composer.consume(Colors.localScheme);
				// The color set comes from the scheme read through Colors.localScheme; each of the
				// three disabled colors is its token color with that token's alpha applied.
				itemColors = scheme.menuItemColors;
				// built once and cached on the color scheme
				if (itemColors == null) {
					itemColors = new ItemColorSet(Colors.fromToken(scheme, MenuItemTokens.labelColor),
							Colors.fromToken(scheme, MenuItemTokens.leadingIconColor),
							Colors.fromToken(scheme, MenuItemTokens.trailingIconColor),
							ColorMath.withAlpha(Colors.fromToken(scheme, MenuItemTokens.disabledLabelColor),
									MenuItemTokens.disabledLabelAlpha),
							ColorMath.withAlpha(Colors.fromToken(scheme, MenuItemTokens.disabledLeadingIconColor),
									MenuItemTokens.disabledLeadingIconAlpha),
							ColorMath.withAlpha(Colors.fromToken(scheme, MenuItemTokens.disabledTrailingIconColor),
									MenuItemTokens.disabledTrailingIconAlpha));
					scheme.menuItemColors = itemColors;
				}
				dirtyArgs = dirty & ~0x380000;
				itemPadding = ContentPaddings.contentPadding;
				itemModifier = EmptyModifier.INSTANCE;
			}
			composer.endDefaults();
			// The row is drawn only on the update path, with the resolved arguments.
			MenuItemLayout.render(actions, onPrimaryAction, itemModifier, enabled, itemColors, itemPadding, composer,
					dirtyArgs & 0xffffffe);
		} else {
			composer.skipToGroupEnd();
			itemModifier = modifier;
			enabled = isActive;
			itemColors = content;
			itemPadding = elevation;
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			// As in renderToggle, the restart block stores the resolved modifier, enabled flag,
			// colors and padding.
			scope.updateBlock = new RenderBarBlock(actions, onPrimaryAction, itemModifier, enabled, itemColors,
					itemPadding, changed);
		}
	}
}
