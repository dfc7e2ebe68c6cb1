/*
 * Computes the OSS version-1 request signature and writes it, together with the headers it covers,
 * into a header map supplied by the caller. sign first adds the security token, Date, Content-Type
 * and Content-MD5 headers. It then builds the canonical x-oss- header block and the canonical
 * resource from bucket, object key and query, and signs the assembled string with HMAC-SHA1 keyed
 * by the access key secret. The Base64 result becomes the Authorization header "OSS id:signature".
 * gmtDate formats the current time in the GMT pattern that the date argument can take.
 */
package cn.bmob.v3.datatype.up;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.IllegalStateThrower;
import unnamed.UrlBuilder;

/**
 * 阿里云 OSS 标准 Authorization: OSS accessKeyId:Base64(HMAC-SHA1(secret, canonical))
 */
final class OssV1Signer {

    private OssV1Signer() {
    }

    /**
     * Builds a new formatter on each call because SimpleDateFormat is not thread-safe; Locale.US
     * keeps day and month names in English and the zone is fixed to GMT.
     */
    public static String gmtDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    /**
     * 按 OSS v1 规则填充 headers 中的 Date、Content-Type、Content-MD5、x-oss-security-token、Authorization
     */
    public static void sign(String method,
                     String contentMD5,
                     String contentType,
                     String date,
                     String bucket,
                     String objectKey,
                     String postQueryString,
                     String accessKeyId,
                     String accessKeySecret,
                     String securityToken,
                     Map<String, String> headers) {

        // The token header must be added before canonicalization so it is part of the signed
        // x-oss- block. A null or empty contentType or contentMD5 is left out of the headers but
        // still passed as an empty string into the string to sign.
        if (!TextUtils.isEmpty(securityToken)) {
            headers.put("x-oss-security-token", securityToken);
        }
        headers.put("Date", date);
        if (!TextUtils.isEmpty(contentType)) {
            headers.put("Content-Type", contentType);
        }
        if (!TextUtils.isEmpty(contentMD5)) {
            headers.put("Content-MD5", contentMD5);
        }

        String canonicalizedHeaders = buildCanonicalizedOssHeaders(headers);
        String canonicalizedResource = buildCanonicalizedResource(bucket, objectKey, postQueryString);

        // The string to sign is fed in the order method, Content-MD5, Content-Type, date,
        // canonical headers, canonical resource; changing the order or any value changes the
        // signature.
        StringBuilder sb = UrlBuilder.start(method, "\n");
        sb.append(nullToEmpty(contentMD5));
        sb.append("\n");
        UrlBuilder.appendAll(sb, nullToEmpty(contentType), "\n", date, "\n");

        String signature = hmacSha1Base64(accessKeySecret,
                UrlBuilder.finish(sb, canonicalizedHeaders, canonicalizedResource));
        headers.put("Authorization", "OSS " + accessKeyId + ":" + signature);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Keeps only keys that start with x-oss- in any letter case, lowercases them, trims values and
     * sorts by key through the TreeMap, ending each line with a newline. Example:
     * X-OSS-Security-Token mapped to " t " gives "x-oss-security-token:t" plus a newline. Keys
     * differing only in case collapse into one entry, and with no such keys the block is empty.
     */
    private static String buildCanonicalizedOssHeaders(Map<String, String> headers) {
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            if (key == null) {
                continue;
            }
            String lower = key.toLowerCase(Locale.US);
            if (lower.startsWith("x-oss-")) {
                String value = entry.getValue() != null ? entry.getValue().trim() : "";
                oss.put(lower, value);
            }
        }
        if (oss.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : oss.entrySet()) {
            builder.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
        }
        return builder.toString();
    }

    /**
     * Example: bucket b, key photos/a.jpg and query uploadId=7&partNumber=2 give
     * /b/photos/a.jpg?partNumber=2&uploadId=7. A key that already starts with a slash gets no
     * second one, a bucket with no key ends in a slash, and no bucket gives just / plus any query.
     * Query items are sorted as whole strings, and empty items from a doubled & are dropped.
     */
    private static String buildCanonicalizedResource(String bucket, String objectKey, String postQueryString) {
        StringBuilder sb = new StringBuilder();
        sb.append('/');
        if (!TextUtils.isEmpty(bucket)) {
            sb.append(bucket);
            if (!TextUtils.isEmpty(objectKey)) {
                if (!objectKey.startsWith("/")) {
                    sb.append('/');
                }
                sb.append(objectKey);
            } else {
                sb.append('/');
            }
        }
        if (!TextUtils.isEmpty(postQueryString)) {
            List<String> params = new ArrayList<>();
            for (String item : postQueryString.split("&")) {
                if (!TextUtils.isEmpty(item)) {
                    params.add(item);
                }
            }
            Collections.sort(params);
            sb.append('?');
            for (int i = 0; i < params.size(); i++) {
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(params.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * On any failure, including a null secret, the exception goes to IllegalStateThrower.report
     * and null is returned.
     */
    private static String hmacSha1Base64(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            IllegalStateThrower.report("OSS HMAC-SHA1 failed", e);
            return null;
        }
    }
}
