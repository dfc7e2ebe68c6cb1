/*
 * Function object that re-invokes one of five composable functions with a stored modifier and
 * style, chosen by arity. Values 0 to 3 pick a fixed function, and any other value picks the last
 * one. Every branch passes the stored changed flags with bit 0 set through
 * Dispatchers.updateChangedFlags and returns Unit.
 */
package unnamed;

public final class ComposeCallWrapper implements Function2 {
  public ComposeCallWrapper(Modifier modifier, StyleConfig state, int changed, int arity) {
    this.arity = arity;
    this.modifier = modifier;
    this.state = state;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Modifier modifier = this.modifier;
    StyleConfig arg = this.state;
    int changed = this.changed;
    ComposeScope scope = (ComposeScope) object;
    ((Integer) object2).getClass();
    switch (arity) {
      case 0: {
        AudioComposeUtils.drawPanelWithHolder(modifier, arg, scope, Dispatchers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      }
      case 1: {
        AudioComposeUtils.drawHolderContent(modifier, arg, scope, Dispatchers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      }
      case 2: {
        PanelComposables.content(modifier, arg, scope, Dispatchers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      }
      case 3: {
        ComposableLambdaKt.renderPrimary(modifier, arg, scope, Dispatchers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      }
      default: {
        ComposableLambdaKt.renderSecondary(modifier, arg, scope, Dispatchers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
      }
    }
  }

  public final StyleConfig state;
  public final Modifier modifier;
  public final int arity;

  public final int changed;
}
