/*
 * Wraps one insertion-ordered LinkedHashMap that serves three roles: class-keyed initializer
 * registration, string-keyed values limited to scalar, String and array types, and StoreKey-keyed
 * entries that can be fetched, created on demand or removed by name. Because the map keeps
 * insertion order, toArray, build and removeMatching see entries in the order they were added. An
 * instance must stay in one role, since each method casts keys or values to the types of its own
 * role.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedStore {

    public final LinkedHashMap entries;

    public KeyedStore(int kind) {
        // Every kind value, including the default branch, creates the same empty LinkedHashMap.
        switch (kind) {
            case 1:
                entries = new LinkedHashMap();
                return;
            case 2:
                entries = new LinkedHashMap();
                return;
            default:
                entries = new LinkedHashMap();
                return;
        }
    }

    public final void addInitializer(KClassImpl kClassImpl, Function1 initializer) {
        Map map = this.entries;
        // A second initializer for a class that is already present is rejected through
        // throwIllegalArgument with a message naming the class; the first initializer stays
        // stored.
        if (!map.containsKey(kClassImpl)) {
            map.put(kClassImpl, new Initializer(kClassImpl, initializer));
        } else {
            MultiHandler.throwIllegalArgument(CommonUtils.concatThree("A `initializer` with the same `clazz` has already been added: ", kClassImpl.getQualifiedName(), "."));
        }
    }

    public final WorkData build() {
        // The entries map is passed to the WorkData constructor, and Dispatchers.serialize runs on
        // the new instance before it is returned.
        WorkData instance = new WorkData(this.entries);
        Dispatchers.serialize(instance);
        return instance;
    }

    public final CacheLogger toArray() {
        Collection colInit = this.entries.values();
        // Values are copied in insertion order into an Initializer array. Any value that is not an
        // Initializer makes Collection.toArray throw ArrayStoreException. Arrays.copyOf then makes
        // a same-length copy, which is wrapped in a CacheLogger.
        Initializer[] initializers_result = (Initializer[]) colInit.toArray(new Initializer[0]);
        return new CacheLogger(Arrays.copyOf(initializers_result, initializers_result.length));
    }

    public final void putValue(String key, Object _value) {
        Object initValue;
        // A null value is stored as null and skips all type checks.
        if (_value == null) {
            initValue = null;
        } else {
            KClassImpl kClassValue = ClassRef.forClass(_value.getClass());
            // A value whose class matches one of these listed classes (scalar types, String, and
            // boxed or String arrays) is stored unchanged.
            if (kClassValue.equals(ClassRef.forClass(Boolean.TYPE)) || kClassValue.equals(ClassRef.forClass(Byte.TYPE)) || kClassValue.equals(ClassRef.forClass(Integer.TYPE)) || kClassValue.equals(ClassRef.forClass(Long.TYPE)) || kClassValue.equals(ClassRef.forClass(Float.TYPE)) || kClassValue.equals(ClassRef.forClass(Double.TYPE)) || kClassValue.equals(ClassRef.forClass(String.class)) || kClassValue.equals(ClassRef.forClass(Boolean[].class)) || kClassValue.equals(ClassRef.forClass(Byte[].class)) || kClassValue.equals(ClassRef.forClass(Integer[].class)) || kClassValue.equals(ClassRef.forClass(Long[].class)) || kClassValue.equals(ClassRef.forClass(Float[].class)) || kClassValue.equals(ClassRef.forClass(Double[].class)) || kClassValue.equals(ClassRef.forClass(String[].class))) {
                initValue = _value;
            } else {
                // Primitive arrays are converted element by element into the matching boxed array,
                // so int[]{1, 2} is stored as Integer[]{1, 2}.
                if (kClassValue.equals(ClassRef.forClass(boolean[].class))) {
                    boolean[] _boolArray = (boolean[]) _value;
                    String tag = DataLog.TAG;
                    int risedSize = _boolArray.length;
                    Boolean[] boolResult = new Boolean[risedSize];
                    for (int i = 0; i < risedSize; i++) {
                        boolResult[i] = Boolean.valueOf(_boolArray[i]);
                    }
                    _value = boolResult;
                } else {
                    if (kClassValue.equals(ClassRef.forClass(byte[].class))) {
                        byte[] _byteArray = (byte[]) _value;
                        String tag = DataLog.TAG;
                        int riseSize1 = _byteArray.length;
                        Byte[] byteResult = new Byte[riseSize1];
                        for (int i2 = 0; i2 < riseSize1; i2++) {
                            byteResult[i2] = Byte.valueOf(_byteArray[i2]);
                        }
                        _value = byteResult;
                    } else {
                        if (kClassValue.equals(ClassRef.forClass(int[].class))) {
                            int[] _intArray = (int[]) _value;
                            String tag = DataLog.TAG;
                            int riseSize2 = _intArray.length;
                            Integer[] intResult = new Integer[riseSize2];
                            for (int i3 = 0; i3 < riseSize2; i3++) {
                                intResult[i3] = Integer.valueOf(_intArray[i3]);
                            }
                            _value = intResult;
                        } else {
                            if (kClassValue.equals(ClassRef.forClass(long[].class))) {
                                long[] _longArray = (long[]) _value;
                                String tag = DataLog.TAG;
                                int riseSize3 = _longArray.length;
                                Long[] longResult = new Long[riseSize3];
                                for (int i4 = 0; i4 < riseSize3; i4++) {
                                    longResult[i4] = Long.valueOf(_longArray[i4]);
                                }
                                _value = longResult;
                            } else {
                                if (kClassValue.equals(ClassRef.forClass(float[].class))) {
                                    float[] _floatArray = (float[]) _value;
                                    String tag = DataLog.TAG;
                                    int riseSize4 = _floatArray.length;
                                    Float[] floatResult = new Float[riseSize4];
                                    for (int i5 = 0; i5 < riseSize4; i5++) {
                                        floatResult[i5] = Float.valueOf(_floatArray[i5]);
                                    }
                                    _value = floatResult;
                                } else {
                                    if (kClassValue.equals(ClassRef.forClass(double[].class))) {
                                        double[] _doubleArray = (double[]) _value;
                                        String tag = DataLog.TAG;
                                        int riseSize5 = _doubleArray.length;
                                        Double[] doubleResult = new Double[riseSize5];
                                        for (int i6 = 0; i6 < riseSize5; i6++) {
                                            doubleResult[i6] = Double.valueOf(_doubleArray[i6]);
                                        }
                                        _value = doubleResult;
                                    } else {
                                        // Any other type is reported through throwIllegalArgument,
                                        // naming the key and its class. The method then returns
                                        // and nothing is stored for that key.
                                        CoroutineErrors.throwIllegalArgument("Key ", key, " has invalid type ", kClassValue);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                initValue = _value;
            }
        }
        this.entries.put(key, initValue);
    }

    public final void putAll(HashMap map) {
        // Every entry goes through putValue, so the same type rules apply. Entries handled before
        // a rejected value stay stored.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            putValue(key, value);
        }
    }

    public final KeyedEntry remove(StoreKey key2) {
        // Returns the removed entry, or null if the key was not present.
        return (KeyedEntry) this.entries.remove(key2);
    }

    public final List removeMatching(String cellName) {
        // Matches are first gathered into a separate map and removed afterwards, because removing
        // from entries while iterating its entrySet would throw ConcurrentModificationException.
        LinkedHashMap map = new LinkedHashMap();
        LinkedHashMap keyedEntry = this.entries;
        Iterator iterator = keyedEntry.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) iterator.next();
            // Keys are compared by their name field, so every key carrying that name is removed,
            // not only the first.
            if (ComposeKt.areEqual(((StoreKey) currentEntry.getKey()).name, cellName)) {
                map.put(currentEntry.getKey(), currentEntry.getValue());
            }
        }
        LinkedHashMap iterable = map;
        for (Object name : iterable.keySet()) {
            keyedEntry.remove(name);
        }
        // The removed values come back in their original insertion order.
        return CollectionUtils.toList((Iterable) map.values());
    }

    public final KeyedEntry getOrPut(StoreKey key3) {
        KeyedEntry original = (KeyedEntry) this.entries.get(key3);
        // A missing key gets a new KeyedEntry stored under it, so later calls with an equal key
        // return that same instance.
        if (original == null) {
            KeyedEntry newEntry = new KeyedEntry(key3);
            this.entries.put(key3, newEntry);
            return newEntry;
        }
        return original;
    }
}
