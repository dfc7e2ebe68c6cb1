/*
 * Composable text field content in two near-identical variants chosen by id. Each variant decides
 * from the change flags whether to run and builds a modifier with a minimum size of 280 by 56,
 * adding semantics with the default error message when in error. It then picks the error or normal
 * colour and wraps the field settings in a remembered decoration lambda. Finally it calls the
 * shared textField with the stored text, change callback, style, keyboard, actions, line limits,
 * transform and interaction.
 */
package unnamed;

import com.prinolio.yue.R;

public final class TextFieldContent implements Function2 {
	public final int id;
	public final Modifier modifier;
	/**
	 * When true, the modifier gets error semantics and the field uses the error colour.
	 */
	public final boolean isError;
	public final FieldColors colors;
	public final String text;
	public final ClickCallback onChange;
	public final boolean enabled;
	public final TextStyleSpec style;
	public final KeyboardSpec keyboard;
	public final ActionSpec actions;
	public final boolean singleLine;
	public final int maxLines;
	public final int minLines;
	public final TransformSpec transform;
	public final KeyedValue interaction;
	public final Function2 leading;
	public final Function2 trailing;
	public final ShapeSpec shape;

	public TextFieldContent(Modifier modifier, boolean z, FieldColors colors, String str, ClickCallback onClick, boolean z2, TextStyleSpec textStyleSpec, KeyboardSpec keyboardSpec, ActionSpec actionSpec, boolean z3, int i, int i2, TransformSpec transformSpec, KeyedValue keyedValue, Function2 function2, Function2 function22, ShapeSpec shapeSpec, int i3) {
		this.id = i3;
		this.modifier = modifier;
		this.isError = z;
		this.colors = colors;
		this.text = str;
		this.onChange = onClick;
		this.enabled = z2;
		this.style = textStyleSpec;
		this.keyboard = keyboardSpec;
		this.actions = actionSpec;
		this.singleLine = z3;
		this.maxLines = i;
		this.minLines = i2;
		this.transform = transformSpec;
		this.interaction = keyedValue;
		this.leading = function2;
		this.trailing = function22;
		this.shape = shapeSpec;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		Modifier modifier = this.modifier;
		boolean z2 = this.isError;
		switch (i) {
			case 0: {
				ComposeScope scope = (ComposeScope) p0;
				int intValue = ((Number) p1).intValue();
				// Active is false only when the low two bits of the flags equal 2.
				boolean active = (intValue & 3) != 2;
				int changed = 1 & intValue;
				Composer composer = (Composer) scope;
				if (composer.shouldRun(changed, active)) {
					// Only variant 0 opens and closes an empty group and chains EmptyModifier onto
					// the given modifier before using it.
					composer.startGroup(-903106918);
					composer.endGroup(false);
					Modifier combined = modifier.then(EmptyModifier.INSTANCE);
					String s = CallbackBase.stringResource(composer, R.string.default_error_message);
					// Semantics are added first and minSize is applied on top, so fields in error
					// and normal fields both keep the 280 by 56 minimum.
					Modifier sized = LayoutUtils.minSize(z2 ? Semantics.semantics(combined, false, new SemanticsLambda(s, 20)) : combined, 280.0f, 56.0f);
					FieldColors colors = this.colors;
					// With isError true the errorColor long is used, otherwise normalColor; the
					// value is wrapped in a ColorValue for textField.
					long color = z2 ? colors.errorColor : colors.normalColor;
					ColorValue colorValue = new ColorValue(color);
					Function2 trailing = this.trailing;
					ShapeSpec shape = this.shape;
					String str = this.text;
					boolean enabled = this.enabled;
					boolean singleLine = this.singleLine;
					TransformSpec transform = this.transform;
					KeyedValue keyedValue = this.interaction;
					boolean isError = this.isError;
					Function2 leading = this.leading;
					// The decoration lambda is remembered under a fixed key, and this variant
					// passes colours before shape.
					StyleConfig composableLambda = ComposableLambdaKt.rememberLambda(-1189274459, new FieldDecorationLambda(str, enabled, singleLine, transform, keyedValue, isError, leading, trailing, colors, shape), composer);
					// onChange goes to the field so edits return to the caller, and the null fills
					// the slot between transform and interaction.
					TextFields.textField(str, this.onChange, sized, enabled, this.style, this.keyboard, this.actions, singleLine, this.maxLines, this.minLines, transform, null, keyedValue, colorValue, composableLambda, composer, 0, 196608, 4096);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				ComposeScope scope2 = (ComposeScope) p0;
				int intValue2 = ((Number) p1).intValue();
				boolean active2 = (intValue2 & 3) != 2;
				int changed2 = 1 & intValue2;
				Composer composer2 = (Composer) scope2;
				if (composer2.shouldRun(changed2, active2)) {
					// Variant 1 uses the given modifier directly, without the empty group and
					// without chaining EmptyModifier.
					String s2 = CallbackBase.stringResource(composer2, R.string.default_error_message);
					Modifier sized2 = LayoutUtils.minSize(z2 ? Semantics.semantics(modifier, false, new SemanticsLambda(s2, 20)) : modifier, 280.0f, 56.0f);
					FieldColors colors2 = this.colors;
					long color2 = z2 ? colors2.errorColor : colors2.normalColor;
					ColorValue colorValue2 = new ColorValue(color2);
					Function2 trailing2 = this.trailing;
					ShapeSpec shape2 = this.shape;
					String str2 = this.text;
					boolean enabled2 = this.enabled;
					boolean singleLine2 = this.singleLine;
					TransformSpec transform2 = this.transform;
					KeyedValue keyedValue2 = this.interaction;
					boolean isError2 = this.isError;
					Function2 leading2 = this.leading;
					// This variant uses a different remember key and passes shape before colours
					// to the decoration lambda.
					StyleConfig composableLambda2 = ComposableLambdaKt.rememberLambda(1451491557, new FieldDecorationLambda(str2, enabled2, singleLine2, transform2, keyedValue2, isError2, leading2, trailing2, shape2, colors2), composer2);
					TextFields.textField(str2, this.onChange, sized2, enabled2, this.style, this.keyboard, this.actions, singleLine2, this.maxLines, this.minLines, transform2, null, keyedValue2, colorValue2, composableLambda2, composer2, 0, 196608, 4096);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
