/*
 * Translates a raw map of attribute entries into a map with short string keys, for one of four
 * platform names matched without regard to case. String keys pass through unchanged; numeric keys
 * are truncated to int and looked up in that platform's table, with each table covering its own
 * block of codes (1001–1013, 2001–2009, 3001–3015, 4001–4009). An entry is kept only if its key
 * resolves to a non-empty string and its value is a non-empty String, a Number or a Boolean;
 * everything else is dropped silently.
 */
package com.lorradex.material;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;

import java.util.HashMap;
import java.util.Map;

@ClassMetadata({0x0, 0x1, 0x98, 0x15})
public final class PlatformKeyMapper {
    // Codes outside this table's block return null, which mapKeys then drops.
    private static String gdtKey(int number) {
        switch (number) {
            case 1001: {
                return "a_p_t";
            }
            case 1002: {
                return "i_a_a";
            }
            case 1003: {
                return "i_w_c_c_a";
            }
            case 1004: {
                return "a_s";
            }
            case 1005: {
                return "p";
            }
            case 1006: {
                return "d_c";
            }
            case 1007: {
                return "a_sc";
            }
            case 1008: {
                return "a_p";
            }
            case 1009: {
                return "v_d";
            }
            case 1010: {
                return "p_w";
            }
            case 1011: {
                return "p_h";
            }
            case 1012: {
                return "e_l";
            }
            case 1013: {
                return "b_t";
            }
            default: {
                return null;
            }
        }
    }

    // Several short keys repeat across tables, so one output key can come from different codes
    // depending on the platform.
    private static String ksKey(int number) {
        switch (number) {
            case 2001: {
                return "m_t";
            }
            case 2002: {
                return "i_t";
            }
            case 2003: {
                return "v_d";
            }
            case 2004: {
                return "v_w";
            }
            case 2005: {
                return "v_h";
            }
            case 2006: {
                return "a_sc";
            }
            case 2007: {
                return "a_d_c_d";
            }
            case 2008: {
                return "p_n";
            }
            case 2009: {
                return "ecpm";
            }
            default: {
                return null;
            }
        }
    }

    private static String baiduKey(int number) {
        switch (number) {
            case 3001: {
                return "a_a_t";
            }
            case 3002: {
                return "m_t";
            }
            case 3003: {
                return "a_m_t";
            }
            case 3004: {
                return "s_t";
            }
            case 3005: {
                return "c_w";
            }
            case 3006: {
                return "c_h";
            }
            case 3007: {
                return "c_s_t";
            }
            case 3008: {
                return "d";
            }
            case 3009: {
                return "i_a_p";
            }
            case 3010: {
                return "i_n_w_a_p";
            }
            case 3011: {
                return "r_time";
            }
            case 3012: {
                return "r_text";
            }
            case 3013: {
                return "d_s";
            }
            case 3014: {
                return "a_b_s";
            }
            case 3015: {
                return "r_i";
            }
            default: {
                return null;
            }
        }
    }

    // A String key is returned as is, even for an unmatched platform or an empty string, which
    // mapKeys then drops. A Number goes through intValue, so 1001.9 becomes 1001 and a long beyond
    // int range wraps before lookup. A numeric key with an unmatched platform yields null.
    private static String platformKey(String platform, Object key) {
        if (key instanceof String) {
            return (String) key;
        }
        if (!(key instanceof Number)) {
            return null;
        }
        int number = ((Number) key).intValue();
        if (matchesPlatform(platform, "gdt")) {
            return gdtKey(number);
        }
        if (matchesPlatform(platform, "ks")) {
            return ksKey(number);
        }
        if (matchesPlatform(platform, "baidu")) {
            return baiduKey(number);
        }
        if (matchesPlatform(platform, "sigmob")) {
            return sigmobKey(number);
        }
        return null;
    }

    private static String sigmobKey(int number) {
            switch (number) {
                case 4001: {
                    return "a_p_t";
                }
                case 4002: {
                    return "i_t";
                }
                case 4003: {
                    return "c";
                }
                case 4004: {
                    return "v_d";
                }
                case 4005: {
                    return "v_w";
                }
                case 4006: {
                    return "v_h";
                }
                case 4007: {
                    return "v_c_p";
                }
                case 4008: {
                    return "v_p";
                }
                case 4009: {
                    return "v_c_i_u";
                }
                default: {
                    return null;
                }
            }
        }
    // Always returns a new mutable map, empty for null or empty input. The raw map is untyped, so
    // each entry is checked before the cast. A string key and a numeric code that resolve to the
    // same output key collide, and whichever is iterated later wins, so the result depends on the
    // raw map's iteration order.
    public static Map<String, Object> mapKeys(String platform, Map raw) {
        HashMap<String, Object> mapped = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return mapped;
        }
        for (Object item : raw.entrySet()) {
            if (!(item instanceof Map.Entry)) {
                continue;
            }
            Map.Entry entry = (Map.Entry) item;
            Object rawKey = entry.getKey();
            Object value = entry.getValue();
            String key = platformKey(platform, rawKey);
            if (!TextUtils.isEmpty(key) && isValidValue(value)) {
                mapped.put(key, value);
            }
        }
        return mapped;
    }

    // Zero, false and negative numbers count as valid; only null, empty strings and other types
    // are rejected.
    private static boolean isValidValue(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof String) {
            return !TextUtils.isEmpty((String) value);
        }
        return value instanceof Number || value instanceof Boolean;
    }

    // Case-insensitive equality that is false whenever either side is null or empty.
    private static boolean matchesPlatform(String platform, String expected) {
        return !TextUtils.isEmpty(platform)
            && !TextUtils.isEmpty(expected)
            && platform.equalsIgnoreCase(expected);
    }
}
