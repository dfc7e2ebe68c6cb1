/*
 * Assigns values to object fields through reflection, converting them to the field's declared type
 * when they can't be stored as they are. setFieldFromMap looks a value up by name and first tries
 * a direct assignment; if that fails it falls back to setField. setField tries to build the value
 * with the type's constructor and otherwise calls convert. convert turns the value into its string
 * form and hands it to the Converter registered for the target class in the shared static map.
 */
package com.lorradex.zrw;

import com.lorradex.wtm.BooleanConverter;
import com.lorradex.wtm.ByteConverter;
import com.lorradex.wtm.CharacterConverter;
import com.lorradex.wtm.DoubleConverter;
import com.lorradex.wtm.FloatConverter;
import com.lorradex.wtm.IntegerConverter;
import com.lorradex.wtm.LongConverter;
import com.lorradex.wtm.ShortConverter;
import com.lorradex.zs.ClassMetadata;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@ClassMetadata(value = {0, 1, 1565, 57})
public class FieldInjector {

    // Does nothing when the field or the value is null. Any failure while assigning is swallowed,
    // so the field silently keeps its previous value.
    public static void setField(Object obj, Field field, Object objValue) {
        if (field != null && objValue != null) {
            Class<?> type = field.getType();
            Object value;
            try {
                // If this attempt throws for any reason, the value is produced by convert instead.
                value = type.getConstructor().newInstance(objValue);
            } catch (Throwable e) {
                value = convert(type, objValue);
            }
            try {
                field.setAccessible(true);
                field.set(obj, value);
            } catch (Throwable ee) {
                // ignore
            }
        }
    }

    // A missing key or a null entry leaves the field untouched; a null params map throws a
    // NullPointerException from get.
    public static void setFieldFromMap(Object obj, Map<String, Object> params, Field field, String name) {
        if (field != null) {
            Object value = params.get(name);
            if (value != null) {
                // This call is outside the try, so a failure to make the field accessible
                // propagates to the caller.
                field.setAccessible(true);
                try {
                    field.set(obj, value);
                } catch (Throwable e) {
                    // A direct set fails on a type mismatch, for example a String "5" into an int
                    // field, so the value is retried through conversion.
                    setField(obj, field, value);
                }
            }
        }
    }


    // For type int.class and value Integer 42, strValue is "42" and the int converter receives
    // (int.class, "42"). A type with no registered converter gets the original object back
    // unchanged, not its string.
    public static Object convert(Class<?> type, Object value) {
        String strValue = String.valueOf(value);
        Object obj;
        if (String.class.equals(type)) {
            obj = strValue;
        } else {
            Converter converter = converters.get(type);
            if (converter == null) {
                obj = value;
            } else {
                obj = converter.convert(type, strValue);
            }
        }
        return obj;
    }

    // Keys cover both wrapper and primitive classes, because Field.getType reports int.class
    // rather than Integer.class for a primitive field. The map is public and mutable, so other
    // code can register more types.
    public static final Map<Class, Converter> converters = new HashMap<>();

    static {
        Converter intConverter = new IntegerConverter();
        Converter shortConverter = new ShortConverter();
        Converter longConverter = new LongConverter();
        Converter byteConverter = new ByteConverter();
        Converter doubleConverter = new DoubleConverter();
        Converter floatConverter = new FloatConverter();
        Converter boolConverter = new BooleanConverter();
        Converter charConverter = new CharacterConverter();
        converters.put(Integer.class, intConverter);
        converters.put(int.class, intConverter);
        converters.put(Short.class, shortConverter);
        converters.put(short.class, shortConverter);
        converters.put(Long.class, longConverter);
        converters.put(long.class, longConverter);
        converters.put(Byte.class, byteConverter);
        converters.put(byte.class, byteConverter);
        converters.put(Double.class, doubleConverter);
        converters.put(double.class, doubleConverter);
        converters.put(Float.class, floatConverter);
        converters.put(float.class, floatConverter);
        converters.put(Boolean.class, boolConverter);
        converters.put(boolean.class, boolConverter);
        converters.put(Character.class, charConverter);
        converters.put(char.class, charConverter);
    }

}
