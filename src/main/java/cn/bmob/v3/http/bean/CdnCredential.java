/*
 * Holds temporary upload credentials parsed from a JSON reply, accepting several spellings of each
 * key and taking missing secret fields from a nested credentials object. After parse, callers read
 * values through the getters. They use hasOssCredentials and isAliyun to decide on a direct upload
 * and resolveOssHost to get the target host. The bucket falls back to name, and host building
 * falls back to the cn-hangzhou region.
 */
package cn.bmob.v3.http.bean;

import unnamed.UrlBuilder;

/**
 * Bmob CDN 临时凭证（STS 临时令牌）
 * 支持多种字段命名格式，兼容不同后端返回（accessKeyId/AccessKeyId/access_key_id 等）
 */
public class CdnCredential {

    private String name;

    private String domain;

    private String accessKeyId;

    private String accessKeySecret;

    private String securityToken;

    /** OSS 端点 */
    private String endpoint;

    /** Bucket 名称（为空时使用 name），用于 OSS 上传 */
    private String bucket;

    /** 平台标识，如 aliyun */
    private String platform;

    /**
     * OSS 地域，构造端点时使用；为空时默认 cn-hangzhou。
     */
    private String region;

    /**
     * Kept as the raw string from the reply; nothing here parses or checks it.
     */
    private String expiration;

    /** 上传大小阈值（字节） */
    private long uploadThreshold = 1024 * 1024 * 10;

    /** 上传路径前缀 */
    private String uploadPrefix;

    /** 上传作用域 */
    private String uploadScope;

    /**
     * 从 JSONObject 解析，兼容多种字段命名
     */
    public static CdnCredential parse(org.json.JSONObject data) throws org.json.JSONException {
        // For each field, the first key found in the listed order wins, so a reply holding both
        // accessKeyId and AccessKeyId uses accessKeyId. Absent keys leave fields null, and
        // uploadThreshold keeps its default of 10485760 bytes (1024 * 1024 * 10).
        CdnCredential c = new CdnCredential();

        if (data.has("name")) c.name = data.getString("name");
        if (data.has("domain")) c.domain = data.getString("domain");

        // accessKeyId 兼容
        if (data.has("accessKeyId")) c.accessKeyId = data.getString("accessKeyId");
        else if (data.has("access_key_id")) c.accessKeyId = data.getString("access_key_id");
        else if (data.has("accessKey")) c.accessKeyId = data.getString("accessKey");
        else if (data.has("AccessKeyId")) c.accessKeyId = data.getString("AccessKeyId");

        // accessKeySecret 兼容
        if (data.has("accessKeySecret")) c.accessKeySecret = data.getString("accessKeySecret");
        else if (data.has("access_key_secret")) c.accessKeySecret = data.getString("access_key_secret");
        else if (data.has("AccessKeySecret")) c.accessKeySecret = data.getString("AccessKeySecret");
        else if (data.has("secretAccessKey")) c.accessKeySecret = data.getString("secretAccessKey");

        // endpoint / host 兼容
        if (data.has("endpoint")) c.endpoint = data.getString("endpoint");
        else if (data.has("host")) c.endpoint = data.getString("host");

        // securityToken 兼容
        if (data.has("securityToken")) c.securityToken = data.getString("securityToken");
        else if (data.has("security_token")) c.securityToken = data.getString("security_token");
        else if (data.has("stsToken")) c.securityToken = data.getString("stsToken");
        else if (data.has("SecurityToken")) c.securityToken = data.getString("SecurityToken");

        if (data.has("bucket")) c.bucket = data.getString("bucket");
        if (data.has("region")) c.region = data.getString("region");
        if (data.has("uploadPrefix")) c.uploadPrefix = data.getString("uploadPrefix");
        if (data.has("uploadScope")) c.uploadScope = data.getString("uploadScope");
        if (data.has("platform")) c.platform = data.getString("platform");
        if (data.has("expiration")) c.expiration = data.getString("expiration");
        else if (data.has("Expiration")) c.expiration = data.getString("Expiration");

        // 兼容 sts / credentials / credential 嵌套
        org.json.JSONObject nested = null;
        // Only the first of sts, credentials and credential whose value is an object is used; a
        // key holding a string or array is passed over.
        if (data.has("sts") && data.opt("sts") instanceof org.json.JSONObject) nested = data.getJSONObject("sts");
        else if (data.has("credentials") && data.opt("credentials") instanceof org.json.JSONObject) nested = data.getJSONObject("credentials");
        else if (data.has("credential") && data.opt("credential") instanceof org.json.JSONObject) nested = data.getJSONObject("credential");
        if (nested != null) {
            // The nested object goes through the same parse, so its own key spellings and deeper
            // nesting are handled too. Only the four secret fields are copied, and only where the
            // top level left them null or empty; a top-level accessKeyId "a" stays even if the
            // nested one differs.
            CdnCredential nestedCred = parse(nested);
            if (android.text.TextUtils.isEmpty(c.accessKeyId)) c.accessKeyId = nestedCred.accessKeyId;
            if (android.text.TextUtils.isEmpty(c.accessKeySecret)) c.accessKeySecret = nestedCred.accessKeySecret;
            if (android.text.TextUtils.isEmpty(c.securityToken)) c.securityToken = nestedCred.securityToken;
            if (android.text.TextUtils.isEmpty(c.expiration)) c.expiration = nestedCred.expiration;
        }

        return c;
    }

    public String getAccessKeyId() { return accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    /**
     * Null or empty bucket falls back to name, which may itself be null.
     */
    public String getBucket() { return android.text.TextUtils.isEmpty(bucket) ? name : bucket; }
    public String getDomain() { return domain; }
    public String getEndpoint() { return endpoint; }
    public String getExpiration() { return expiration; }
    public String getName() { return name; }
    public String getPlatform() { return platform; }
    public String getRegion() { return region; }
    public String getSecurityToken() { return securityToken; }
    public String getUploadPrefix() { return uploadPrefix; }
    public String getUploadScope() { return uploadScope; }
    public long getUploadThreshold() { return uploadThreshold; }

    public void setPlatform(String platform) { this.platform = platform; }
    public void setUploadThreshold(long uploadThreshold) {
        // Zero or negative values are ignored and the previous threshold stays.
        if (uploadThreshold > 0) this.uploadThreshold = uploadThreshold;
    }

    /**
     * 是否是阿里云 OSS
     */
    public boolean isAliyun() {
        // True when platform is "aliyun" in any letter case, or when region and name are both
        // non-empty even if platform is unset or different.
        return "aliyun".equalsIgnoreCase(platform) || (region != null && !region.isEmpty() && !android.text.TextUtils.isEmpty(name));
    }

    /**
     * 是否包含足够使用临时凭证直传 OSS 的信息
     */
    public boolean hasOssCredentials() {
        // The security token is not required here; only key id and secret must be non-empty.
        return !android.text.TextUtils.isEmpty(accessKeyId)
                && !android.text.TextUtils.isEmpty(accessKeySecret);
    }

    /**
     * 生成用于 OSS 直传的 Host（含 bucket 前缀 + 地域端点）。
     *
     * 若后端提供了 endpoint，则去掉协议与路径后以其为准，
     * 仅当其以 "oss-" 开头且未携带 bucket 前缀时补上 bucket；
     * 否则返回 bucket + ".oss-" + 地域 + ".aliyuncs.com"。
     */
    public String resolveOssHost() {
        String bucketName = getBucket();
        // The default region matters only in the final fallback below, which is used when no
        // endpoint is given.
        String r = android.text.TextUtils.isEmpty(region) ? "cn-hangzhou" : region;

        if (!android.text.TextUtils.isEmpty(endpoint)) {
            String ep = endpoint.trim();
            // 去掉可能已经自带的协议前缀
            if (ep.startsWith("https://")) ep = ep.substring(8);
            else if (ep.startsWith("http://")) ep = ep.substring(7);
            // Drops any path after the host; a slash at index 0 is not cut, because slash must be
            // greater than 0.
            int slash = ep.indexOf('/');
            if (slash > 0) ep = ep.substring(0, slash);

            // 已经带 bucket 前缀，原样返回
            if (!android.text.TextUtils.isEmpty(bucketName) && ep.startsWith(bucketName + ".")) {
                // Endpoint already carries the bucket, e.g. bucket "b" with endpoint
                // "b.oss-cn-beijing.aliyuncs.com".
                return ep;
            }
            // endpoint 是地域端点，补 bucket 前缀
            if (!android.text.TextUtils.isEmpty(bucketName)) {
                if (ep.startsWith("oss-")) {
                    return UrlBuilder.concat(bucketName, ".", ep);
                }
            }
            // Other endpoints, such as custom domains, come back trimmed and without a bucket, as
            // does any endpoint when neither bucket nor name is known.
            return ep;
        }

        // No endpoint given: e.g. bucket "b" with an empty region gives
        // "b.oss-cn-hangzhou.aliyuncs.com".
        return bucketName + ".oss-" + r + ".aliyuncs.com";
    }

    @Override
    public String toString() {
        // Prints only the lengths of the secret and the token, not their values; expiration and
        // uploadScope are left out.
        return "CdnCredential{" +
                "name='" + name + '\'' +
                ", domain='" + domain + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucket='" + getBucket() + '\'' +
                ", region='" + region + '\'' +
                ", platform='" + platform + '\'' +
                ", uploadThreshold=" + uploadThreshold +
                ", uploadPrefix='" + uploadPrefix + '\'' +
                ", accessKeySecretLen=" + (accessKeySecret == null ? 0 : accessKeySecret.length()) +
                ", securityTokenLen=" + (securityToken == null ? 0 : securityToken.length()) +
                '}';
    }
}
