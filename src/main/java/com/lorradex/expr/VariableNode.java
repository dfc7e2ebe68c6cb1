/*
 * Variable node that looks up a dotted path, with optional array indexes, in the JSON object
 * stored under "default_key" in the data map given to evaluate.
 */
package com.lorradex.expr;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UrlBuilder;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 396})
public class VariableNode implements ExpressionNode {


    public final String name;

    public VariableNode(String value) {
        this.name = value;
    }

    @Override
    public ResultType getType() {
        return NodeType.VARIABLE;
    }

    @Override
    public String render() {
        return this.name;
    }

    @Override
    public String toString() {
        return UrlBuilder.concat(new StringBuilder("VariableNode [literals="), name, "]");
    }

    // An empty or null name yields null. Otherwise the name is split at every dot into path
    // segments.
    public Object resolve(String variableName, JSONObject dataJson) {
        if (TextUtils.isEmpty(variableName)) return null;
        String[] path = variableName.split("\\.");
        return resolvePath(path, 0, dataJson);
    }

    // Walks one segment per call. With {"user":{"tags":["a","b"]}}, "user.tags[1]" reads user,
    // then element 1 of tags, giving "b". Only the first "[" and first "]" of a segment are used,
    // and a non-numeric or out-of-range index yields null.
    private Object resolvePath(String[] path, int index, JSONObject json) {
        if (path == null || path.length <= 0) return null;
        if (index >= path.length) return null;
        if (json == null) return null;
        String key = path[index];

        // handle array index
        int openBracketIndex = key.indexOf("[");
        int closeBracketIndex = key.indexOf("]");
        Object value;
        if (openBracketIndex >= 0 && closeBracketIndex >= 0 && openBracketIndex <= closeBracketIndex) {
            String arrayKey = key.substring(0, openBracketIndex);
            int arrayIndex;
            try {
                arrayIndex = Integer.parseInt(key.substring(openBracketIndex + 1, closeBracketIndex));
            } catch (NumberFormatException e) {
                return null;
            }

            Object array = json.opt(arrayKey);
            if (array instanceof JSONArray) {
                value = ((JSONArray) array).opt(arrayIndex);
            } else {
                value = null;
            }
        } else {
            value = json.opt(key);
        }

        // The last segment returns its raw value, which may be a JSONArray or JSONObject.NULL.
        if (index == path.length - 1) {
            return value;
        }

        // An intermediate string is parsed as JSON so encoded objects can be followed:
        // {"meta":"{\"id\":5}"} with "meta.id" gives 5. A string that fails to parse is returned
        // itself, ending the walk early.
        if (value instanceof String) {
            try {
                JSONObject _json = new JSONObject((String) value);
                return resolvePath(path, index + 1, _json);
            } catch (JSONException ex) {
                return value;
            }
        }
        if (value instanceof JSONObject) {
            return resolvePath(path, index + 1, (JSONObject) value);
        }
        return null;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataJson) {
        // An empty or null map gives null. JSONObject.NULL is turned into a Java null, so callers
        // see a missing key and an explicit JSON null alike.
        if (dataJson == null || dataJson.size() <= 0) return null;
        JSONObject json = dataJson.get("default_key");
        Object value = resolve(name, json);
        return value == JSONObject.NULL ? null : value;
    }
}
