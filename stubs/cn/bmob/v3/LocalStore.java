// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The device-side store behind the replacement: one JSON file per table under
 * filesDir/bmob/, objects converted with Gson, callbacks posted to the main thread.
 */
public final class LocalStore {
    static final String USER_TABLE = "_User";
    private static final String TAG = "BmobLocal";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Map<String, JsonObject>> TABLES = new HashMap<>();
    private static final Map<Class<?>, JsonObject> DEFAULTS = new HashMap<>();
    private static final TypeAdapterFactory FACTORY = new BmobTypes();
    static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(FACTORY).create();
    private static File dir;
    /** The application whose files the tables and dir were read from. */
    private static Context owner;

    private LocalStore() {
    }

    // ---- threading ----

    /** Runs the delivery on the main thread unless the returned Disposable was disposed first. */
    public static Disposable deliver(Runnable delivery) {
        Disposable disposable = Disposable.empty();
        // Every callback is posted to the main looper even though the store work has already run
        // synchronously on the calling thread, so a listener never runs before the call returns.
        // Disposing only skips the callback and cannot undo a write already made.
        MAIN.post(() -> {
            if (!disposable.isDisposed()) {
                delivery.run();
            }
        });
        return disposable;
    }

    // ---- ids and times ----

    static String newObjectId() {
        StringBuilder sb = new StringBuilder(10);
        for (int i = 0; i < 10; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static Date parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return password;
        }
    }

    // ---- files ----

    /** The store of the current application: another application starts from its own files. */
    static synchronized File dir() {
        Context context = Bmob.getApplicationContext();
        if (context != owner) {
            owner = context;
            dir = null;
            TABLES.clear();
        }
        if (dir == null) {
            File root = new File(context.getFilesDir(), "bmob");
            boolean fresh = !root.exists();
            root.mkdirs();
            dir = root;
            if (fresh) {
                seed();
            }
        }
        return dir;
    }

    /** Fills an empty store from the JSON file named by the system property bmob.seed. */
    private static void seed() {
        String path = System.getProperty("bmob.seed");
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return;
        }
        try {
            JsonObject all = JsonParser.parseString(Files.readString(new File(path).toPath())).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                if (!entry.getValue().isJsonArray()) {
                    continue; // a comment
                }
                Map<String, JsonObject> rows = table(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    JsonObject row = element.getAsJsonObject().deepCopy();
                    String id = row.has("objectId") ? row.get("objectId").getAsString() : newObjectId();
                    String time = now();
                    row.addProperty("objectId", id);
                    if (!row.has("createdAt")) {
                        row.addProperty("createdAt", time);
                    }
                    if (!row.has("updatedAt")) {
                        row.addProperty("updatedAt", row.get("createdAt").getAsString());
                    }
                    rows.put(id, row);
                }
                write(entry.getKey());
            }
            Log.i(TAG, "seeded store from " + path);
        } catch (Exception e) {
            Log.e(TAG, "bad seed file " + path, e);
        }
    }

    /** The rows of one table, keyed by objectId in insertion order; callers hold the class lock. */
    static synchronized Map<String, JsonObject> table(String name) {
        File root = dir();
        Map<String, JsonObject> rows = TABLES.get(name);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            TABLES.put(name, rows);
            File file = new File(root, name + ".json");
            if (file.isFile()) {
                try {
                    JsonObject stored = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
                        rows.put(entry.getKey(), entry.getValue().getAsJsonObject());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "unreadable table " + file, e);
                }
            }
        }
        return rows;
    }

    static synchronized void write(String name) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonObject> entry : table(name).entrySet()) {
            out.add(entry.getKey(), entry.getValue());
        }
        try {
            // Every write rewrites the whole table file from the in-memory map, so data lives only
            // in this application's files directory and never reaches a server.
            Files.writeString(new File(dir(), name + ".json").toPath(), out.toString());
        } catch (IOException e) {
            Log.e(TAG, "cannot write table " + name, e);
        }
    }

    // ---- writes ----

    /** Inserts the object's fields as a new row and sets its objectId, createdAt and updatedAt. */
    static synchronized JsonObject insert(BmobObject object) {
        String table = object.getTableName();
        JsonObject row = toRow(object, null);
        String id = newObjectId();
        String time = now();
        row.addProperty("objectId", id);
        row.addProperty("createdAt", time);
        row.addProperty("updatedAt", time);
        table(table).put(id, row);
        write(table);
        object.setObjectId(id);
        object.createdAt = time;
        object.updatedAt = time;
        object.clearOperations();
        return row;
    }

    /** Merges the object's non-null fields, increments and relation changes into the stored row. */
    static synchronized JsonObject merge(BmobObject object, String objectId) throws BmobException {
        String table = object.getTableName();
        JsonObject row = table(table).get(objectId);
        if (row == null) {
            throw new BmobException(101, "object not found for objectId " + objectId + " in " + table);
        }
        JsonObject changes = toRow(object, row);
        changes.remove("objectId");
        changes.remove("createdAt");
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            row.add(entry.getKey(), entry.getValue());
        }
        String time = now();
        row.addProperty("updatedAt", time);
        write(table);
        object.updatedAt = time;
        object.clearOperations();
        return row;
    }

    static synchronized void remove(String table, String objectId) throws BmobException {
        if (table(table).remove(objectId) == null) {
            throw new BmobException(101, "object not found for objectId " + objectId + " in " + table);
        }
        write(table);
    }

    /**
     * The row form of an object: its Gson fields (BmobObject fields as pointers), a hashed
     * password, increments applied to the stored value and relation fields applied to the stored
     * relation.
     */
    private static JsonObject toRow(BmobObject object, JsonObject stored) {
        JsonObject row = toJson(object);
        if (row.has("password") && row.get("password").isJsonPrimitive()) {
            row.addProperty("password", hash(row.get("password").getAsString()));
        }
        for (Map.Entry<String, Number> op : object.increments().entrySet()) {
            JsonElement old = stored != null ? stored.get(op.getKey()) : null;
            double base = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() ? old.getAsDouble() : 0;
            double sum = base + op.getValue().doubleValue();
            // The increment is added to the value in this device's row rather than sent to the
            // Bmob server as an Increment operation. A whole-number sum such as 3 + 2 is stored as
            // the long 5, while 2.5 + 1 stays the double 3.5.
            row.add(op.getKey(), sum == Math.rint(sum) ? new JsonPrimitive((long) sum) : new JsonPrimitive(sum));
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() != BmobRelation.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    BmobRelation relation = (BmobRelation) field.get(object);
                    if (relation == null || relation.isEmpty()) {
                        continue;
                    }
                    JsonElement old = stored != null ? stored.get(field.getName()) : null;
                    row.add(field.getName(), relation.applyTo(old));
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "relation field " + field, e);
                }
            }
        }
        return row;
    }

    // ---- conversion ----

    /** All non-null fields of the object, with nested BmobObjects written as pointers. */
    public static JsonObject toJson(Object object) {
        TypeAdapter<Object> adapter = delegate(object.getClass());
        JsonElement tree = adapter.toJsonTree(object);
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    /** Reads a row into the given class; pointers left unresolved give objects with only objectId. */
    public static <T> T fromJson(JsonObject row, Class<T> clazz) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        // Columns stored as null (such as a user's authData) read as unset fields.
        copy.entrySet().removeIf(e -> e.getValue().isJsonNull());
        return LocalStore.<T>delegate(clazz).fromJsonTree(copy);
    }

    @SuppressWarnings("unchecked")
    private static <T> TypeAdapter<T> delegate(Class<?> clazz) {
        return (TypeAdapter<T>) GSON.getDelegateAdapter(FACTORY, TypeToken.get(clazz));
    }

    /** Default field values of a model class, so that unset columns compare like Java defaults. */
    static synchronized JsonObject defaults(Class<?> clazz) {
        JsonObject known = DEFAULTS.get(clazz);
        if (known == null) {
            known = new JsonObject();
            if (clazz != null) {
                try {
                    java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    known = toJson(constructor.newInstance());
                } catch (Throwable ignored) {
                    // a model without a no-argument constructor has no defaults
                }
            }
            DEFAULTS.put(clazz, known);
        }
        return known;
    }

    public static String tableOf(Class<?> clazz) {
        return BmobUser.class.isAssignableFrom(clazz) ? USER_TABLE : clazz.getSimpleName();
    }

    public static JsonObject pointer(String className, String objectId) {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", className);
        pointer.addProperty("objectId", objectId);
        return pointer;
    }

    static boolean isType(JsonElement element, String type) {
        return element != null && element.isJsonObject() && element.getAsJsonObject().has("__type")
                && type.equals(element.getAsJsonObject().get("__type").getAsString());
    }

    // ---- generic type of a listener ----

    /** The class bound to the type parameter of {@code base} by the listener's class, or null. */
    public static Class<?> typeArgument(Object listener, Class<?> base) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = listener.getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
                if (raw == base) {
                    Type arg = args[0];
                    while (arg instanceof TypeVariable && bound.containsKey(arg) && bound.get(arg) != arg) {
                        arg = bound.get(arg);
                    }
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    return null;
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** Gson adapters for the Bmob value types as they are stored in rows. */
    private static final class BmobTypes implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw == BmobRelation.class) {
                return (TypeAdapter<T>) new TypeAdapter<BmobRelation>() {
                    @Override
                    public void write(JsonWriter out, BmobRelation value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public BmobRelation read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                };
            }
            if (raw == BmobPointer.class) {
                TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
                return (TypeAdapter<T>) new TypeAdapter<BmobPointer>() {
                    @Override
                    public void write(JsonWriter out, BmobPointer value) throws IOException {
                        json.write(out, value == null ? JsonNull.INSTANCE : pointer(value.getClassName(), value.getObjectId()));
                    }

                    @Override
                    public BmobPointer read(JsonReader in) throws IOException {
                        JsonElement e = json.read(in);
                        if (e == null || !e.isJsonObject()) {
                            return null;
                        }
                        JsonObject o = e.getAsJsonObject();
                        String className = o.has("className") ? o.get("className").getAsString() : null;
                        return new BmobPointer(className, o.has("objectId") ? o.get("objectId").getAsString() : null);
                    }
                };
            }
            if (raw == BmobDate.class) {
                TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
                return (TypeAdapter<T>) new TypeAdapter<BmobDate>() {
                    @Override
                    public void write(JsonWriter out, BmobDate value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                            return;
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("__type", "Date");
                        o.addProperty("iso", value.getDate());
                        json.write(out, o);
                    }

                    @Override
                    public BmobDate read(JsonReader in) throws IOException {
                        JsonElement e = json.read(in);
                        if (e == null || e.isJsonNull()) {
                            return null;
                        }
                        String iso = e.isJsonObject() ? e.getAsJsonObject().get("iso").getAsString() : e.getAsString();
                        return new BmobDate(parseTime(iso));
                    }
                };
            }
            if (BmobObject.class.isAssignableFrom(raw)) {
                TypeAdapter<T> full = gson.getDelegateAdapter(this, type);
                TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
                return new TypeAdapter<T>() {
                    @Override
                    public void write(JsonWriter out, T value) throws IOException {
                        BmobObject object = (BmobObject) value;
                        if (object == null || object.getObjectId() == null) {
                            out.nullValue();
                            return;
                        }
                        json.write(out, pointer(object.getTableName(), object.getObjectId()));
                    }

                    @Override
                    public T read(JsonReader in) throws IOException {
                        JsonElement e = json.read(in);
                        if (e == null || !e.isJsonObject()) {
                            return null;
                        }
                        JsonObject o = e.getAsJsonObject();
                        if (isType(o, "Pointer")) {
                            JsonObject idOnly = new JsonObject();
                            idOnly.add("objectId", o.get("objectId"));
                            o = idOnly;
                        }
                        o.remove("password");
                        // An included object's null columns read as unset too, as in fromJson.
                        o.entrySet().removeIf(entry -> entry.getValue().isJsonNull());
                        return full.fromJsonTree(o);
                    }
                };
            }
            return null;
        }
    }

    static List<JsonObject> rows(String table) {
        synchronized (LocalStore.class) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject row : table(table).values()) {
                copy.add(row.deepCopy());
            }
            return copy;
        }
    }

    static JsonArray ids(JsonElement relation) {
        if (isType(relation, "Relation") && relation.getAsJsonObject().has("objects")) {
            return relation.getAsJsonObject().getAsJsonArray("objects");
        }
        return new JsonArray();
    }
}
