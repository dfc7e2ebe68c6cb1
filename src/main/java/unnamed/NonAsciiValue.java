/*
 * Runtime-visible annotation carrying a string value, with non-ASCII values allowed only by opting
 * in, since the flag defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValue {
  String value();

  boolean allowUnsafeNonAsciiValues() default false;
}
