/*
 * Renders a message object as indented text in protocol buffer text style: name: value lines and
 * nested { } blocks. appendMessageFields finds fields by reflection over the message class's
 * getters, has-methods and setters, decides which are set, and passes each to appendField.
 * appendField formats scalars, strings and byte strings, recurses into nested messages and map
 * entries two spaces deeper, and repeats the field name once per list or map element. appendIndent
 * writes leading spaces from a shared 80-space buffer, and every field starts a new line in the
 * caller's StringBuilder.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Filled with spaces once at class load; appendIndent copies slices of it instead of building
     * new strings.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends the spaces in chunks of at most 80, e.g. 170 gives 80 + 80 + 10; zero or a negative
     * indent appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int indent) {
        if (indent <= 0) {
            return;
        }
        while (indent > 80) {
            sb.append(SPACES, 0, 80);
            indent -= 80;
        }
        sb.append(SPACES, 0, indent);
    }

    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        String name2;
        // Lists and maps are flattened: each element or entry is printed as a separate field with
        // the same name, so an empty collection prints nothing.
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                appendField(sb, indent, name, item);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(sb, indent);
        // Converts camelCase to snake_case: fooBarBaz becomes foo_bar_baz, and a leading capital
        // is lowered without an underscore, so FooBar becomes foo_bar. Digit-only names such as
        // unknown field numbers pass unchanged.
        if (name.isEmpty()) {
            name2 = name;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    builder.append("_");
                }
                builder.append(Character.toLowerCase(c));
            }
            name2 = builder.toString();
        }
        sb.append(name2);
        if (value instanceof String) {
            sb.append(": \"");
            String str = (String) value;
            boolean hasBackslash = false;
            boolean hasSingleQuote = false;
            boolean hasDoubleQuote = false;
            boolean escaped = false;
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // Any character below space or above '~' switches the whole string to byte
                // escaping of its UTF-8 form, and scanning stops there.
                if (c < ' ' || c > '~') {
                    str = ContentScaleHolder.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                    escaped = true;
                    break;
                }
                if (c == '"') {
                    hasDoubleQuote = true;
                } else if (c == '\'') {
                    hasSingleQuote = true;
                } else if (c == '\\') {
                    hasBackslash = true;
                }
            }
            // the byte escaping already covers quotes and backslashes
            if (!escaped) {
                // Backslashes are doubled before quotes are escaped, so the backslashes added for
                // quotes are not doubled again: a\' becomes a\\\'.
                if (hasBackslash) {
                    str = str.replace("\\", "\\\\");
                }
                if (hasSingleQuote) {
                    str = str.replace("'", "\\'");
                }
                if (hasDoubleQuote) {
                    str = str.replace("\"", "\\\"");
                }
            }
            sb.append(str);
            sb.append('"');
            return;
        }
        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(ContentScaleHolder.escapeBytes(((ByteString) value).toByteArray()));
            sb.append('"');
            return;
        }
        // A nested message opens a brace block whose fields sit two spaces deeper; the closing
        // brace goes on its own line at the outer indent.
        if (value instanceof GeneratedMessage) {
            sb.append(" {");
            appendMessageFields((GeneratedMessage) value, sb, indent + 2);
            sb.append("\n");
            appendIndent(sb, indent);
            sb.append("}");
            return;
        }
        // Anything else that is not a map entry is appended after ": " using its string form.
        if (!(value instanceof Map.Entry)) {
            sb.append(": ").append(value);
            return;
        }
        // A map entry prints as a block holding key and value fields, each formatted by this same
        // method.
        sb.append(" {");
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        appendField(sb, indent + 2, "key", entry.getKey());
        appendField(sb, indent + 2, "value", entry.getValue());
        sb.append("\n");
        appendIndent(sb, indent);
        sb.append("}");
    }

    /**
     * Only methods declared on the message's own class are examined; inherited ones are not.
     */
    public static void appendMessageFields(GeneratedMessage message, StringBuilder sb, int indent) {
        HashSet<String> hashSet = new HashSet<String>();
        HashMap<String, Method> hashMap = new HashMap<String, Method>();
        TreeMap<String, Method> treeMap = new TreeMap<String, Method>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Classification: non-static methods starting with set are noted by name alone, while
            // public no-argument has and get methods keep their Method. Names shorter than 3
            // characters are ignored.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        // The TreeMap orders getters by name, so fields print alphabetically by getter name, not
        // by field number.
        for (Map.Entry<String, Method> entry : treeMap.entrySet()) {
            String str = entry.getKey().substring(3);
            // A repeated field is a getter returning List whose name ends in List but not
            // OrBuilderList and is not just List; it prints without needing a setter or a
            // has-method.
            if (str.endsWith("List") && !str.endsWith("OrBuilderList") && !str.equals("List")) {
                Method m = entry.getValue();
                if (m != null && m.getReturnType().equals(List.class)) {
                    appendField(sb, indent, UrlBuilder.formatName(4, 0, str), GeneratedMessage.invokeGetter(m, message));
                    continue;
                }
            }
            // A map field needs a public, non-deprecated getter returning Map; otherwise it falls
            // through to the setter rule below.
            if (str.endsWith("Map") && !str.equals("Map")) {
                Method m2 = entry.getValue();
                if (m2 != null && m2.getReturnType().equals(Map.class) && !m2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(m2.getModifiers())) {
                    appendField(sb, indent, UrlBuilder.formatName(3, 0, str), GeneratedMessage.invokeGetter(m2, message));
                    continue;
                }
            }
            // Other getters print only when a matching setter exists; a getXBytes getter is
            // skipped when getX also exists, so the same field is not printed twice.
            if (!hashSet.contains("set" + str)
                    || str.endsWith("Bytes") && treeMap.containsKey("get" + str.substring(0, str.length() - 5))) {
                continue;
            }
            Method getter = entry.getValue();
            Method hasMethod = hashMap.get("has" + str);
            if (getter != null) {
                Object value = GeneratedMessage.invokeGetter(getter, message);
                boolean hasValue;
                // Without a has-method, presence means differing from the type's default: false,
                // 0, +0.0, "", an empty ByteString, the default instance, or enum ordinal 0.
                if (hasMethod == null) {
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !((Boolean) value).booleanValue();
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        // Raw bits make -0.0 count as set, while +0.0 counts as unset.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.EMPTY);
                    } else if (value instanceof DefaultInstance) {
                        isDefault = value == ((GeneratedMessage) value).invokeMethod(MethodToInvoke.GET_DEFAULT_INSTANCE);
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum<?>) value).ordinal() == 0;
                    } else {
                        // Value types not listed above are always treated as set.
                        isDefault = false;
                    }
                    hasValue = !isDefault;
                } else {
                    hasValue = (Boolean) GeneratedMessage.invokeGetter(hasMethod, message);
                }
                if (hasValue) {
                    appendField(sb, indent, str, value);
                }
            }
        }
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                // Unknown fields are named by their field number, the tag shifted right by 3 to
                // drop the wire type, e.g. tag 26 prints as field 3.
                appendField(sb, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
