// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.util.Log;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SQLQueryListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A query computed on the stored rows of one table. The table and the class of the answers come
 * from the listener's type argument (FindListener&lt;Opera&gt; reads table "Opera"), or from the
 * table name given to the constructor or to the BQL statement.
 */
public class BmobQuery<T> {
    private static final Pattern BQL = Pattern.compile(
            "(?is)\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+where\\s+(.+?))?"
                    + "(?:\\s+order\\s+by\\s+(.+?))?(?:\\s+limit\\s+(\\d+)(?:\\s*,\\s*(\\d+))?)?\\s*;?\\s*");
    private static final Pattern BQL_TERM = Pattern.compile(
            "(?s)\\s*(\\w+)\\s*(=|!=|<>|<=|>=|<|>)\\s*('(?:[^']|'')*'|\\?|[^\\s]+)\\s*");

    private final String tableName;
    private final List<Object[]> conditions = new ArrayList<>();
    private final List<BmobQuery<?>> ors = new ArrayList<>();
    private String order;
    private int limit = 10;
    private int skip;
    private String include;
    private String keys;
    private String sql;
    private Object[] params = new Object[0];
    private String[] groupBy;
    private boolean groupCount;

    public BmobQuery() {
        this(null);
    }

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    // ---- conditions ----

    private BmobQuery<T> where(String op, String key, Object value) {
        conditions.add(new Object[]{op, key, value});
        return this;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return where("=", key, value);
    }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        return where("!=", key, value);
    }

    public BmobQuery<T> addWhereLessThan(String key, Object value) {
        return where("<", key, value);
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return where(">", key, value);
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        return where(">=", key, value);
    }

    public BmobQuery<T> addWhereContainedIn(String key, Collection<?> values) {
        return where("in", key, values);
    }

    public BmobQuery<T> addWhereNotContainedIn(String key, Collection<?> values) {
        return where("nin", key, values);
    }

    /** The string value of key contains the text (for an array: one element does). */
    public BmobQuery<T> addWhereContains(String key, String value) {
        return where("contains", key, value);
    }

    public BmobQuery<T> addWhereExists(String key) {
        return where("exists", key, null);
    }

    public BmobQuery<T> addWhereDoesNotExists(String key) {
        return where("!exists", key, null);
    }

    /** Objects that the relation field key of the pointed-to object holds. */
    public BmobQuery<T> addWhereRelatedTo(String key, BmobPointer owner) {
        return where("related", key, owner);
    }

    /** Adds the condition that at least one of the queries matches. */
    public BmobQuery<T> or(List<BmobQuery<T>> queries) {
        ors.addAll(queries);
        return this;
    }

    /** Keys to sort by, comma-separated, a leading '-' for descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /** At most 500; 10 when unset. */
    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** Pointer keys to answer with the whole object, comma-separated, "a.b" for nested ones. */
    public BmobQuery<T> include(String include) {
        this.include = include;
        return this;
    }

    /** Keys to answer with, comma-separated; objectId, createdAt and updatedAt always come. */
    public BmobQuery<T> addQueryKeys(String keys) {
        this.keys = keys;
        return this;
    }

    /** Accepted and ignored: every answer comes from the store. */
    public BmobQuery<T> setCachePolicy(CachePolicy policy) {
        return this;
    }

    public BmobQuery<T> groupby(String[] keys) {
        this.groupBy = keys;
        return this;
    }

    public BmobQuery<T> setHasGroupCount(boolean hasGroupCount) {
        this.groupCount = hasGroupCount;
        return this;
    }

    public void setSQL(String sql) {
        this.sql = sql;
    }

    public void setPreparedParams(Object[] params) {
        this.params = params == null ? new Object[0] : params;
    }

    // ---- answers ----

    public Disposable findObjects(FindListener<T> listener) {
        Class<T> clazz = modelClass(listener, FindListener.class);
        List<T> found = new ArrayList<>();
        BmobException error = null;
        try {
            for (JsonObject row : page(select(table(clazz), clazz))) {
                T object = read(row, clazz);
                if (object != null) {
                    found.add(object);
                }
            }
        } catch (BmobException e) {
            error = e;
        }
        BmobException result = error;
        return LocalStore.deliver(() -> listener.done(result == null ? found : null, result));
    }

    public Disposable getObject(String objectId, QueryListener<T> listener) {
        Class<T> clazz = modelClass(listener, QueryListener.class);
        T found = null;
        BmobException error = null;
        try {
            String table = table(clazz);
            for (JsonObject row : LocalStore.rows(table)) {
                if (row.get("objectId").getAsString().equals(objectId)) {
                    found = read(row, clazz);
                }
            }
            if (found == null) {
                error = new BmobException(101, "object not found for objectId " + objectId + " in " + table);
            }
        } catch (BmobException e) {
            error = e;
        }
        T object = found;
        BmobException result = error;
        return LocalStore.deliver(() -> listener.done(object, result));
    }

    /** Counts of the matching rows grouped by the groupby keys, as [{key: value, "_count": n}]. */
    public Disposable findStatistics(Class<?> clazz, QueryListener<JSONArray> listener) {
        JSONArray out = new JSONArray();
        BmobException error = null;
        try {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            String[] keys = groupBy == null ? new String[0] : groupBy;
            JsonObject defaults = LocalStore.defaults(clazz);
            for (JsonObject row : select(table(clazz), clazz)) {
                JsonObject group = new JsonObject();
                for (String key : keys) {
                    JsonElement value = value(row, defaults, key);
                    group.add(key, value == null ? com.google.gson.JsonNull.INSTANCE : value);
                }
                JsonObject known = groups.get(group.toString());
                if (known == null) {
                    known = group;
                    known.addProperty("_count", 0);
                    groups.put(group.toString(), known);
                }
                known.addProperty("_count", known.get("_count").getAsInt() + 1);
            }
            for (JsonObject group : groups.values()) {
                if (!groupCount) {
                    group.remove("_count");
                }
                out.put(new JSONObject(group.toString()));
            }
        } catch (BmobException e) {
            error = e;
        } catch (JSONException e) {
            error = new BmobException(9015, e.getMessage());
        }
        BmobException result = error;
        return LocalStore.deliver(() -> listener.done(result == null ? out : null, result));
    }

    public Disposable doSQLQuery(SQLQueryListener<T> listener) {
        return doSQLQuery(sql, params, listener);
    }

    public Disposable doSQLQuery(String bql, SQLQueryListener<T> listener) {
        return doSQLQuery(bql, params, listener);
    }

    /**
     * Runs a BQL statement of the form {@code select *|keys|count(...) from T [where a = ? and b !=
     * 'x' ...] [order by a desc, b] [limit n[, m]]}; '?' takes the next of values.
     */
    public Disposable doSQLQuery(String bql, Object[] values, SQLQueryListener<T> listener) {
        BmobQueryResult<T> answer = null;
        BmobException error = null;
        try {
            answer = runSql(bql, values == null ? new Object[0] : values, listener);
        } catch (BmobException e) {
            error = e;
        }
        BmobQueryResult<T> result = answer;
        BmobException failure = error;
        return LocalStore.deliver(() -> listener.done(result, failure));
    }

    private BmobQueryResult<T> runSql(String bql, Object[] values, SQLQueryListener<T> listener) throws BmobException {
        Matcher m = bql == null ? null : BQL.matcher(bql);
        if (m == null || !m.matches()) {
            throw new BmobException(9015, "unsupported BQL: " + bql);
        }
        BmobQuery<T> query = new BmobQuery<>(m.group(2));
        int next = 0;
        if (m.group(3) != null) {
            for (String term : m.group(3).split("(?i)\\s+and\\s+")) {
                Matcher t = BQL_TERM.matcher(term);
                if (!t.matches()) {
                    throw new BmobException(9015, "unsupported BQL condition: " + term);
                }
                String literal = t.group(3);
                Object value;
                if (literal.equals("?")) {
                    if (next >= values.length) {
                        throw new BmobException(9015, "missing BQL parameter " + (next + 1));
                    }
                    value = values[next++];
                } else if (literal.startsWith("'")) {
                    value = literal.substring(1, literal.length() - 1).replace("''", "'");
                } else if (literal.equalsIgnoreCase("true") || literal.equalsIgnoreCase("false")) {
                    value = Boolean.parseBoolean(literal.toLowerCase(Locale.US));
                } else if (literal.equalsIgnoreCase("null")) {
                    value = null;
                } else {
                    value = Double.parseDouble(literal);
                }
                String op = t.group(2).equals("<>") ? "!=" : t.group(2);
                if (value == null) {
                    query.where(op.equals("=") ? "!exists" : "exists", t.group(1), null);
                } else {
                    query.where(op, t.group(1), value);
                }
            }
        }
        if (m.group(4) != null) {
            StringBuilder keys = new StringBuilder();
            for (String part : m.group(4).split(",")) {
                String[] words = part.trim().split("\\s+");
                keys.append(keys.length() > 0 ? "," : "")
                        .append(words.length > 1 && words[1].equalsIgnoreCase("desc") ? "-" : "").append(words[0]);
            }
            query.order(keys.toString());
        }
        query.setLimit(500);
        if (m.group(5) != null) {
            if (m.group(6) != null) {
                query.setSkip(Integer.parseInt(m.group(5)));
                query.setLimit(Integer.parseInt(m.group(6)));
            } else {
                query.setLimit(Integer.parseInt(m.group(5)));
            }
        }
        Class<T> clazz = modelClass(listener, SQLQueryListener.class);
        List<JsonObject> rows = query.select(query.tableName, clazz);
        if (m.group(1).trim().toLowerCase(Locale.US).startsWith("count(")) {
            return new BmobQueryResult<>(new ArrayList<>(), rows.size());
        }
        String selected = m.group(1).trim();
        if (!selected.equals("*")) {
            query.addQueryKeys(selected);
        }
        List<T> found = new ArrayList<>();
        if (clazz != null) {
            for (JsonObject row : query.page(rows)) {
                T object = query.read(row, clazz);
                if (object != null) {
                    found.add(object);
                }
            }
        }
        return new BmobQueryResult<>(found, rows.size());
    }

    // ---- evaluation ----

    @SuppressWarnings("unchecked")
    private static <T> Class<T> modelClass(Object listener, Class<?> base) {
        Class<?> type = LocalStore.typeArgument(listener, base);
        return type != null && BmobObject.class.isAssignableFrom(type) && type != BmobObject.class
                ? (Class<T>) type : null;
    }

    private String table(Class<?> clazz) throws BmobException {
        if (tableName != null && clazz != null) {
            return tableName;
        }
        if (clazz == null) {
            throw new BmobException(9015, "BmobQuery: the listener does not name a BmobObject class");
        }
        return LocalStore.tableOf(clazz);
    }

    /** The rows that meet every condition, sorted; clazz gives the defaults of unset columns. */
    List<JsonObject> select(String table, Class<?> clazz) {
        JsonObject defaults = LocalStore.defaults(clazz);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : LocalStore.rows(table)) {
            if (matches(row, defaults)) {
                matched.add(row);
            }
        }
        if (order != null && !order.trim().isEmpty()) {
            Comparator<JsonObject> comparator = null;
            for (String part : order.split(",")) {
                String key = part.trim();
                boolean descending = key.startsWith("-");
                String name = descending ? key.substring(1) : key;
                Comparator<JsonObject> one = (a, b) -> compare(value(a, defaults, name), value(b, defaults, name));
                if (descending) {
                    one = one.reversed();
                }
                comparator = comparator == null ? one : comparator.thenComparing(one);
            }
            matched.sort(comparator);
        }
        return matched;
    }

    private List<JsonObject> page(List<JsonObject> rows) {
        int from = Math.min(Math.max(skip, 0), rows.size());
        int count = Math.min(Math.max(limit, 0), 500);
        return rows.subList(from, Math.min(rows.size(), from + count));
    }

    private boolean matches(JsonObject row, JsonObject defaults) {
        for (Object[] c : conditions) {
            if (!test(row, defaults, (String) c[0], (String) c[1], c[2])) {
                return false;
            }
        }
        if (ors.isEmpty()) {
            return true;
        }
        for (BmobQuery<?> alternative : ors) {
            if (alternative != null && alternative.matches(row, defaults)) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement value(JsonObject row, JsonObject defaults, String key) {
        JsonElement v = row.get(key);
        if (v == null || v.isJsonNull()) {
            v = defaults.get(key);
        }
        return v == null || v.isJsonNull() ? null : v;
    }

    private static boolean test(JsonObject row, JsonObject defaults, String op, String key, Object expected) {
        JsonElement actual = value(row, defaults, key);
        switch (op) {
            case "exists":
                return row.has(key) && !row.get(key).isJsonNull();
            case "!exists":
                return !row.has(key) || row.get(key).isJsonNull();
            case "related": {
                BmobPointer owner = (BmobPointer) expected;
                for (JsonObject candidate : LocalStore.rows(owner.getClassName())) {
                    if (candidate.get("objectId").getAsString().equals(owner.getObjectId())) {
                        return LocalStore.ids(candidate.get(key)).contains(row.get("objectId"));
                    }
                }
                return false;
            }
            case "contains":
                for (JsonElement element : elements(actual)) {
                    if (element.isJsonPrimitive() && element.getAsString().contains((String) expected)) {
                        return true;
                    }
                }
                return false;
            case "in":
            case "nin": {
                boolean any = false;
                for (Object candidate : (Collection<?>) expected) {
                    any |= equal(actual, LocalStore.GSON.toJsonTree(candidate));
                }
                return op.equals("in") == any;
            }
            case "=":
                return equal(actual, LocalStore.GSON.toJsonTree(expected));
            case "!=":
                return !equal(actual, LocalStore.GSON.toJsonTree(expected));
            default: {
                if (actual == null) {
                    return false;
                }
                int c = compare(actual, LocalStore.GSON.toJsonTree(expected));
                return op.equals("<") ? c < 0 : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : c >= 0;
            }
        }
    }

    /** An array's elements, a relation's ids, or the value itself. */
    private static List<JsonElement> elements(JsonElement value) {
        List<JsonElement> out = new ArrayList<>();
        if (value == null) {
            return out;
        }
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(out::add);
        } else if (LocalStore.isType(value, "Relation")) {
            LocalStore.ids(value).forEach(out::add);
        } else {
            out.add(value);
        }
        return out;
    }

    private static boolean equal(JsonElement actual, JsonElement expected) {
        for (JsonElement element : elements(actual)) {
            Object a = scalar(element);
            Object b = scalar(expected);
            if (a instanceof Double && b instanceof Double ? ((Double) a).doubleValue() == (Double) b : a.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /** Numbers as Double, booleans as Boolean, pointers as objectId, dates as their text. */
    private static Object scalar(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "\u0000null";
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive p = value.getAsJsonPrimitive();
            return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        if (LocalStore.isType(value, "Pointer")) {
            return value.getAsJsonObject().get("objectId").getAsString();
        }
        if (LocalStore.isType(value, "Date")) {
            return value.getAsJsonObject().get("iso").getAsString();
        }
        return value.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        Object x = scalar(a);
        Object y = scalar(b);
        if (x instanceof Double && y instanceof String || x instanceof String && y instanceof Double) {
            try {
                return Double.compare(Double.parseDouble(x.toString()), Double.parseDouble(y.toString()));
            } catch (NumberFormatException ignored) {
                return x.toString().compareTo(y.toString());
            }
        }
        if (x.getClass() == y.getClass()) {
            return ((Comparable) x).compareTo(y);
        }
        return x.toString().compareTo(y.toString());
    }

    // ---- reading rows ----

    private T read(JsonObject row, Class<T> clazz) {
        JsonObject shaped = row.deepCopy();
        if (include != null) {
            for (String path : include.split(",")) {
                resolve(shaped, Arrays.asList(path.trim().split("\\.")));
            }
        }
        if (keys != null) {
            List<String> wanted = new ArrayList<>(Arrays.asList("objectId", "createdAt", "updatedAt"));
            for (String key : keys.split(",")) {
                wanted.add(key.trim());
            }
            for (String key : new ArrayList<>(shaped.keySet())) {
                if (!wanted.contains(key)) {
                    shaped.remove(key);
                }
            }
        }
        try {
            return LocalStore.fromJson(shaped, clazz);
        } catch (RuntimeException e) {
            Log.e("BmobLocal", "row " + row.get("objectId") + " does not fit " + clazz.getName(), e);
            return null;
        }
    }

    /** Replaces the pointer at path[0] with the object it points to, then goes on down the path. */
    private static void resolve(JsonObject object, List<String> path) {
        JsonElement value = object.get(path.get(0));
        if (!LocalStore.isType(value, "Pointer")) {
            return;
        }
        JsonObject pointer = value.getAsJsonObject();
        String className = pointer.get("className").getAsString();
        for (JsonObject target : LocalStore.rows(className)) {
            if (target.get("objectId").equals(pointer.get("objectId"))) {
                if (path.size() > 1) {
                    resolve(target, path.subList(1, path.size()));
                }
                object.add(path.get(0), target);
                return;
            }
        }
    }

    /** Accepted for compatibility; the store has no cache. */
    public enum CachePolicy {
        IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK, NETWORK_ELSE_CACHE, CACHE_THEN_NETWORK
    }
}
