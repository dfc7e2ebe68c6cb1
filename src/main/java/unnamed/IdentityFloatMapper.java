/*
 * Float transform that returns every input unchanged, including NaN and infinities.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatTransform {
  @Override
  public final float transform(float x) {
    return x;
  }
}
