package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

public final class ColumnCodes {
    /**
     * The static block fills a local map with column codes 101 to 104 and assigns it to
     * columnCodes.
     */
    public static JSONObject columnCodes;

    static {
        HashMap map = new HashMap();
        CommonUtils.putTwo(101, map, "col_wifi", 102, "col_bs");
        map.put("col_lbs", 103);
        map.put("col_apl", 104);
        columnCodes = new JSONObject(map);
    }
}
