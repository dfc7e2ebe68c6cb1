/*
 * Composable content for two layout containers, chosen by id. Id 0 emits a column-style node with
 * a top arrangement and start alignment; any other id emits a box-style node that fills the full
 * width fraction and is padded. Both follow the same steps: decide from the change flags whether
 * to run, create or reuse the layout node, update its policy, locals, hash and modifier, call the
 * stored content, then close the group.
 */
package unnamed;

public final class LayoutContentLambda implements Function2 {
	public final int id;
	public final StyleConfig content;

	public LayoutContentLambda(StyleConfig composableLambda, int i) {
		this.id = i;
		this.content = composableLambda;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int i2 = this.id;
		Unit unit = Unit.INSTANCE;
		NodeFactory nodeFactory = Dimensions2.nodeFactory;
		StyleConfig styleConfig = this.content;
		EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
		switch (i2) {
			case 0: {
				ComposeScope scope = (ComposeScope) p0;
				int intValue = ((Number) p1).intValue();
				// Active is false only when the low two bits of the flags equal 2; for example,
				// flags 2 give false, while 0, 1 or 3 give true.
				boolean active = (intValue & 3) != 2;
				int changed = intValue & 1;
				Composer composer = (Composer) scope;
				if (composer.shouldRun(changed, active)) {
					RememberedState compositionLocal = RememberUtils.columnPolicy(ComposeSupport.topArrangement, Theme.startAlignment, composer, 0);
					int hash = ComposeKt.currentHash(composer);
					SavedState locals = composer.currentLocals();
					Modifier modifier = ResultKt.materialize(composer, emptyModifier);
					ComposeNode.Companion.getClass();
					composer.startNode();
					// A new node is created only while the composer is inserting; on recomposition
					// the existing node is reused.
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					ComposerHelper.update(composer, Theme.setPolicy, compositionLocal);
					ComposerHelper.update(composer, Theme.setLocals, locals);
					ItemKeyFactory setDescription = Theme.setHash;
					// The hash is written only on insert or when the remembered value differs from
					// the current hash.
					if (composer.inserting || !ComposeKt.areEqual(composer.rememberedValue(), hash)) {
						CommonUtils.applyHash(hash, composer, hash, setDescription);
					}
					ComposerHelper.update(composer, Theme.setModifier, modifier);
					Integer flags = 6;
					styleConfig.invoke(ColumnScopeInstance.INSTANCE, composer, flags);
					composer.endGroup(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				ComposeScope scope2 = (ComposeScope) p0;
				int intValue2 = ((Number) p1).intValue();
				boolean active2 = (intValue2 & 3) != 2;
				int changed2 = intValue2 & 1;
				Composer composer2 = (Composer) scope2;
				if (composer2.shouldRun(changed2, active2)) {
					Modifier padded = Paddings.padding(SizeModifiers.fillFraction(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 0.0f, 10);
					LayoutPolicy policy = IconLayout.boxPolicy(Theme.topStartAlignment, false);
					int hash2 = ComposeKt.currentHash(composer2);
					SavedState locals2 = composer2.currentLocals();
					Modifier materialized = ResultKt.materialize(composer2, padded);
					ComposeNode.Companion.getClass();
					composer2.startNode();
					if (composer2.inserting) {
						composer2.createNode(nodeFactory);
					} else {
						composer2.useNode();
					}
					ComposerHelper.update(composer2, Theme.setPolicy, policy);
					ComposerHelper.update(composer2, Theme.setLocals, locals2);
					ItemKeyFactory setDescription = Theme.setHash;
					if (composer2.inserting || !ComposeKt.areEqual(composer2.rememberedValue(), hash2)) {
						CommonUtils.applyHash(hash2, composer2, hash2, setDescription);
					}
					ComposerHelper.update(composer2, Theme.setModifier, materialized);
					// Unlike the column case, the content is called without a scope argument.
					styleConfig.invoke(composer2, 0);
					composer2.endGroup(true);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
