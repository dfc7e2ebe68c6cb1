// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.http.bean;

import com.google.gson.JsonElement;

/** A server answer: {"result": {"code", "message"}, "data": ...}. */
public class Api {
    private Result result;
    private JsonElement data;

    public Result getResult() {
        return result;
    }

    public JsonElement getData() {
        return data;
    }
}
