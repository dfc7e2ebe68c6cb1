/*
 * Turns an AdRequest's material fields into a JSON object and encrypts it with an RSA public key
 * taken from AppConfig, returning Base64 text. encodeEvent is the entry point: fillEventFields
 * copies the request's fixed fields, putMapEntries adds the network-specific map from
 * PlatformKeyMapper, and encrypt seals the UTF-8 bytes in 117-byte chunks. The shared instance
 * from getInstance loads the key once in its constructor, and getPublicKey retries the load under
 * a lock if that failed.
 */
package com.lorradex.material;

import android.text.TextUtils;
import android.util.Base64;

import com.lorradex.ad.AdRequest;
import com.lorradex.core.AppConfig;
import com.lorradex.annotation.ClassMetadata;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata({0x0, 0x1, 0x98, 0x48})
/**
 * 事件包加密器，生成服务端可解密的 RSA 密文。
 */
public class ReportEncryptor {
    // Published through double-checked locking. volatile makes the fully constructed object
    // visible to other threads.
    public static volatile ReportEncryptor instance;
    public volatile Key publicKey;

    private ReportEncryptor() {
        try {
            byte[] decodedKey = Base64.decode(AppConfig.getInstance().getPublicKey(), Base64.DEFAULT);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedKey);
            this.publicKey = KeyFactory.getInstance("RSA").generatePublic(x509KeySpec);
        } catch (Exception ignored) {
        }
    }

    private Key getPublicKey() throws Exception {
        // Read once into a local so the fast path makes a single volatile read. If the constructor
        // failed to load the key, the load is retried here and any failure is thrown to the
        // caller, which encodeEvent turns into null.
        Key key = publicKey;
        if (key != null) {
            return key;
        }
        synchronized (this) {
            if (publicKey == null) {
                byte[] decodedKey = Base64.decode(AppConfig.getInstance().getPublicKey(), Base64.DEFAULT);
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedKey);
                publicKey = KeyFactory.getInstance("RSA").generatePublic(x509KeySpec);
            }
            return publicKey;
        }
    }

    private void fillEventFields(JSONObject bodyObject, AdRequest adRequest) throws JSONException {
        if (bodyObject == null || adRequest == null) {
            return;
        }
        putValue(bodyObject, "t", adRequest.getTitle());
        putValue(bodyObject, "d", adRequest.getDescription());
        putValue(bodyObject, "ic_u", adRequest.getIconUrl());
        putValue(bodyObject, "im_u", adRequest.getImageUrl());
        putValue(bodyObject, "v_u", adRequest.getVideoUrl());
        putValue(bodyObject, "an", adRequest.getAppName());
        putValue(bodyObject, "p_n", adRequest.getPackageName());
        putValue(bodyObject, "b_t", adRequest.getButtonText());
        putValue(bodyObject, "e", adRequest.getEcpm());
        putValue(bodyObject, "v_d", adRequest.getVideoDuration());
        putValue(bodyObject, "aun", adRequest.getAuthorName());
        putValue(bodyObject, "p_s", adRequest.getPackageSize());
        putValue(bodyObject, "p_u", adRequest.getPrivacyUrl());
        putValue(bodyObject, "v_n", adRequest.getVersionName());
        putValue(bodyObject, "d_u", adRequest.getDownloadUrl());
        // The array string is never empty (at least "[]"), so image_list is written even when the
        // request has no images.
        JSONArray imageArray = new JSONArray();
        List<String> imageList = adRequest.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            for (String image : imageList) {
                imageArray.put(image);
            }
        }
        putValue(bodyObject, "image_list", imageArray.toString());
    }

    public String encrypt(byte[] data) throws Exception {
        if (data == null) {
            return null;
        }
        
        Key key = getPublicKey();
        Cipher cipher =  Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key);
        int inputLength = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // 按 117 字节分块加密
        for (int offset = 0, groupIndex = 0; inputLength - offset > 0; offset = 117 * (++groupIndex)) {
            byte[] cache;
            // 117 bytes is the PKCS#1 v1.5 plaintext limit for a 128-byte modulus, and each
            // doFinal yields one block as long as the key's modulus. Example: a 300-byte input
            // becomes chunks of 117, 117 and 66 bytes, and their three blocks are concatenated
            // before Base64.
            if (inputLength - offset > 117) {
                cache = cipher.doFinal(data, offset, 117);
            } else {
                cache = cipher.doFinal(data, offset, inputLength - offset);
            }

            out.write(cache, 0, cache.length);
        }

        byte[] encryptedData = out.toByteArray();
        out.close();
        // NO_WRAP keeps the result on a single line.
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }

    /**
     * 将非 Pangle 的素材字段编码为 JSON 并 RSA 加密为 Base64 字符串。
     */
    public String encodeEvent(AdRequest adRequest) {
        // Returns null for a null request and for one excluded network name. A JSON error stops
        // filling but keeps the fields already added.
        if (adRequest == null || "pangle".equals(adRequest.getNetworkName())) {
            return null;
        }
        JSONObject bodyObject = new JSONObject();
        try {
            fillEventFields(bodyObject, adRequest);
            putMapEntries(bodyObject, PlatformKeyMapper.mapKeys(adRequest.getNetworkName(), adRequest.getRawData()));
        } catch (JSONException ignored) {
        }
        if (bodyObject.length() <= 0) {
            return null;
        }
        try {
            return encrypt(bodyObject.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            return null;
        }
    }

    public static ReportEncryptor getInstance() {
        if (instance == null) {
            synchronized (ReportEncryptor.class) {
                if (instance == null) {
                    instance = new ReportEncryptor();
                }
            }
        }
        return instance;
    }

    private void putMapEntries(JSONObject bodyObject, Map<String, Object> entryMap) throws JSONException {
        if (bodyObject == null || entryMap == null || entryMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Object> entry : entryMap.entrySet()) {
            // Skips null or empty keys and null or empty-string values. Only strings, numbers and
            // booleans are kept, each stored in its string form, and any other type is dropped.
            if (entry == null || TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof String && TextUtils.isEmpty((String) value)) {
                continue;
            }
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                putValue(bodyObject, entry.getKey(), String.valueOf(value));
            }
        }
    }

    private void putValue(JSONObject bodyObject, String name, String value) throws JSONException {
        // Empty values are never written, so an absent field and an empty one look the same to the
        // receiver.
        if (bodyObject == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        bodyObject.putOpt(name, value);
    }

    private void putValue(JSONObject bodyObject, String name, double value) throws JSONException {
        // NaN, infinite and non-positive values are omitted, so 0.0 is never written.
        if (Double.isNaN(value) || Double.isInfinite(value) || value <= 0.0D) {
            return;
        }
        putValue(bodyObject, name, String.valueOf(value));
    }

    private void putValue(JSONObject bodyObject, String name, long value) throws JSONException {
        // Zero and negative values are omitted, which keeps unset counters out of the body.
        if (value <= 0L) {
            return;
        }
        putValue(bodyObject, name, String.valueOf(value));
    }
}
