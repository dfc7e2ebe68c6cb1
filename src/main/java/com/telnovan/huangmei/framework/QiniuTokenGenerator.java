/*
 * Builds a signed upload token for a storage scope. A JSON policy with a one-hour deadline is
 * Base64-encoded, signed with HMAC-SHA1 through hmacSha1, and joined with an access key.
 */
package com.telnovan.huangmei.framework;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class QiniuTokenGenerator {
    /**
     * Encodes both the key and the message as UTF-8 and returns the raw 20-byte HMAC-SHA1 digest.
     */
    private static byte[] hmacSha1(String value, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        byte[] keyBytes = key.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));
        return rawHmac;
    }

    public static String createToken(String scope) {
        // Returned unchanged if any step throws, so a failure gives an empty token instead of an
        // exception.
        String token = "";
        try {
            JSONObject json = new JSONObject();
            // The deadline is in seconds: at 1,000,000,000,500 ms it becomes 1,000,000,000 + 3600
            // = 1,000,003,600.
            json.put("deadline", (System.currentTimeMillis() / 1000) + 3600);
            json.put("scope", scope);

            // URL-safe, unwrapped Base64 keeps '+', '/' and line breaks out of the token; the
            // signature covers this encoded text, not the raw JSON.
            String ret = Base64.encodeToString(json.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            byte[] sign = hmacSha1(ret, "YOUR_QINIU_SECRET_KEY");
            String encodedSign = Base64.encodeToString(sign, Base64.URL_SAFE | Base64.NO_WRAP);
            // The token is laid out as access key, encoded signature and encoded policy, separated
            // by colons.
            token = "YOUR_QINIU_ACCESS_KEY" + ":" + encodedSign + ":" + ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

}
