/*
 * Provider whose create wraps a value in a ProvidedValue and records whether that value is null.
 */
package unnamed;

public final class DefaultLocalProvider extends LocalProvider {
	public final int kind;

	public DefaultLocalProvider(int i, Callback0 callback0) {
		this.kind = i;
		super(callback0);
	}

	@Override
	public final ProvidedValue create(Object obj) {
		// Kind 0 attaches the default policy and sets the last flag to true; any other kind passes
		// a null policy and false.
		switch (this.kind) {
			case 0:
				boolean z = obj == null;
				ProvidedValue providedValue = new ProvidedValue(this, obj, z, Policies.defaultPolicy, null, true);
				return providedValue;
			default:
				ProvidedValue providedValue2 = new ProvidedValue(this, obj, obj == null, null, null, false);
				return providedValue2;
		}
	}
}
