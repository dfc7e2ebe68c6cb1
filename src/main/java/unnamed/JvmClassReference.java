/*
 * Wraps a java.lang.Class as a ReflectedClass that produces Kotlin-style qualified and simple
 * names, tests instances and compares by the boxed type. A static table maps function interface
 * classes to their arity, so isInstanceOf can check function objects by parameter count instead of
 * by class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class JvmClassReference implements ReflectedClass, TargetClassProvider {
	// function interface class -> its arity
	public static final Map wrapperIndex;
	public final Class jClass;

	static {
        // Position in this list is the arity: Callback0 gets 0, ClickCallback 1, Callback8 8,
        // Callback12 12 and Callback22 22.
        Iterable wrapperTypes = ListUtils.listOf(new Class[]{Callback0.class, ClickCallback.class,
                Callback2.class, Callback3.class, Callback4.class,
                Callback5.class, Callback6.class, FunctionMarker.class,
                Callback8.class, FunctionMarker.class, FunctionMarker.class,
                FunctionMarker.class, Callback12.class, FunctionMarker.class,
                FunctionMarker.class, FunctionMarker.class, FunctionMarker.class,
                FunctionMarker.class, FunctionMarker.class, FunctionMarker.class,
                FunctionMarker.class, FunctionMarker.class, Callback22.class});

        ArrayList pairs = new ArrayList(CollectionUtils.sizeOrDefault(wrapperTypes));
        int index = 0;

        for (Object wrapperTypeObj : wrapperTypes) {
            int next = index + 1;
            // index only goes negative after passing Integer.MAX_VALUE; the throw null after the
            // helper stops the loop even if the helper returns.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Class wrapperType = (Class) wrapperTypeObj;
            Integer arity = index;

            ValuePair pair = new ValuePair(wrapperType, arity);
            pairs.add(pair);
            index = next;
        }

        wrapperIndex = MapUtils.toMap(pairs);
	}

	public JvmClassReference(Class jClass) {
		super();
		// Null check: a null class throws NullPointerException.
		jClass.getClass();
		this.jClass = jClass;
	}

	@Override
	public final Class getJClass() {
		return this.jClass;
	}

	public final String getQualifiedName() {
		final Class jClass = this.jClass;
		jClass.getClass();
		final boolean anonymous = jClass.isAnonymousClass();
		String arrayMatch2 = null;
		// Anonymous and local classes have no qualified name, so null is returned.
		if (anonymous || jClass.isLocalClass()) {
			return null;
		}
		if (jClass.isArray()) {
			Class ccl = jClass.getComponentType();
			// A primitive component whose name ClassNames maps gets Array appended to that name;
			// any other array reports kotlin.Array.
			if (ccl.isPrimitive()) {
				String className = ClassNames.kotlinQualifiedName(ccl.getName());
				if (className != null) {
					arrayMatch2 = className.concat("Array");
				}
			}
			if (arrayMatch2 == null) {
				return "kotlin.Array";
			}
			return arrayMatch2;
		}
		String className = ClassNames.kotlinQualifiedName(jClass.getName());
		if (className == null) {
			// Classes that ClassNames does not map fall back to the Java canonical name.
			return jClass.getCanonicalName();
		}
		return className;
	}

	public final String getSimpleName() {
		final Class jClass = this.jClass;
		jClass.getClass();
		final boolean anonymous = jClass.isAnonymousClass();
		String arrayName = null;
		if (anonymous) {
			return null;
		}
		if (jClass.isLocalClass()) {
			String simpleName = jClass.getSimpleName();
			Method m = jClass.getEnclosingMethod();
			if (m != null) {
				// Removes the prefix up to the enclosing method name and $ and keeps the full
				// simple name if that delimiter is absent; for example, run$Helper inside run
				// gives Helper.
				return StringUtils.substringAfter(simpleName, m.getName() + "$", simpleName);
			}
			Constructor c = jClass.getEnclosingConstructor();
			if (c != null) {
				return StringUtils.substringAfter(simpleName, c.getName() + "$", simpleName);
			}
			// With no enclosing method or constructor, everything after the first $ is returned,
			// or the whole name if there is none.
			int dollarIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
			if (dollarIndex == -1) {
				return simpleName;
			}
			dollarIndex++;
			return simpleName.substring(dollarIndex, simpleName.length());
		}
		if (jClass.isArray()) {
			final Class componentType = jClass.getComponentType();
			if (componentType.isPrimitive()) {
				String ccl = ClassNames.kotlinSimpleName(componentType.getName());
				if (ccl != null) {
					arrayName = ccl.concat("Array");
				}
			}
			if (arrayName == null) {
				return "Array";
			}
			return arrayName;
		}
		String str5 = ClassNames.kotlinSimpleName(jClass.getName());
		if (str5 == null) {
			return jClass.getSimpleName();
		}
		return str5;
	}

	public final boolean isInstanceOf(Object obj) {
		final Class jClass = this.jClass;
		jClass.getClass();
		final Map map = wrapperIndex;
		map.getClass();
		final Integer num = (Integer) map.get(jClass);
		// Function interfaces are checked by arity rather than by class.
		if (num != null) {
			return MapUtils.isFunctionOfArity(num.intValue(), obj);
		}
		// Class.isInstance is always false for a primitive class, so primitives are swapped for
		// their object type first.
		return (jClass.isPrimitive() ? StateFlowFactory.javaObjectType(ClassRef.kotlinClass(jClass)) : jClass)
				.isInstance(obj);
	}

	public final boolean equals(Object obj) {
		// equals and hashCode both go through javaObjectType, so they stay consistent with each
		// other.
		final boolean equalIntervals = (obj instanceof JvmClassReference) &&
			StateFlowFactory.javaObjectType(this).equals(StateFlowFactory.javaObjectType((ReflectedClass) obj));
		return equalIntervals;
	}

	public final int hashCode() {
		return StateFlowFactory.javaObjectType(this).hashCode();
	}

	public final String toString() {
		final Class jClass = this.jClass;
		final String jClass2 = jClass.toString();
		// The description is always the class's toString followed by this fixed note.
		final String str = " (Kotlin reflection is not available)";
		final String description = jClass2 + str;
		return description;
	}
}
