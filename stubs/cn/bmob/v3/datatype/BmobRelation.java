// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects to add to or remove from a relation field; saving or updating the owner applies them to
 * the stored {"__type":"Relation","className","objects":[ids]}.
 */
public class BmobRelation implements Serializable {
    private final List<String[]> added = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();

    public void add(BmobObject object) {
        added.add(new String[]{object.getTableName(), object.getObjectId()});
    }

    public void remove(BmobObject object) {
        removed.add(object.getObjectId());
    }

    /** True when there is nothing to apply. */
    public boolean isEmpty() {
        return added.isEmpty() && removed.isEmpty();
    }

    /** The stored relation after this one's additions and removals. */
    public JsonObject applyTo(JsonElement stored) {
        JsonObject out = new JsonObject();
        out.addProperty("__type", "Relation");
        JsonArray ids = new JsonArray();
        String className = null;
        if (stored != null && stored.isJsonObject() && stored.getAsJsonObject().has("objects")) {
            ids = stored.getAsJsonObject().getAsJsonArray("objects").deepCopy();
            if (stored.getAsJsonObject().has("className")) {
                className = stored.getAsJsonObject().get("className").getAsString();
            }
        }
        for (String[] entry : added) {
            className = entry[0];
            JsonPrimitive id = new JsonPrimitive(entry[1]);
            if (entry[1] != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        for (String id : removed) {
            ids.remove(new JsonPrimitive(id));
        }
        out.addProperty("className", className);
        out.add("objects", ids);
        return out;
    }
}
