/*
 * Stores encrypted image bytes as files in a cache directory, each named by the hash of its
 * encrypted content, and keeps a key-value index that maps that name to encrypted JSON metadata
 * (request id, creation time, format, file size). A caller first builds a PendingImage with
 * createEntry, which encrypts and hashes the bytes, then passes it to updateIndexFor, which writes
 * the file through a temp file and a rename and then records the index entry. listEntries
 * reconciles the index and the directory on every scan: it drops entries whose file or metadata
 * fails the checks, re-encrypts plain metadata, and deletes files the index does not list.
 * evictExpired builds on that scan to remove entries older than maxAgeMillis and to trim the
 * oldest when 100 or more remain. All file, storage and encryption access goes through the
 * Environment2 held in environment, which the constructor lets a caller replace.
 */
package com.lorradex.material;

import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;

import com.lorradex.util.HashUtil;
import com.lorradex.util.JsonCipher;
import com.lorradex.ipc.EncryptionService;
import com.lorradex.service.ServiceLocator;
import com.lorradex.files.CacheDirProvider;
import com.lorradex.storage.StorageHelper;
import com.lorradex.prefs.Response2;
import com.lorradex.core.AppInfo;
import com.lorradex.annotation.ClassMetadata;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@ClassMetadata({0x0, 0x1, 0x98, 0xda})
/**
 * 图片缓存管理器
 * 
 * 功能说明：
 * 1. 使用键值存储管理图片索引
 * 2. 文件名使用加密后数据的哈希值
 * 3. 支持缓存淘汰（30天过期，100张图片上限）
 */
public final class ImageCache {
    // 常量定义
    public static final long maxAgeMillis = 2592000000L; // 30天

   // Orders entries oldest first by createTs. listEntries returns its lists in this order, and
   // evictExpired relies on that when it trims from index 0.
   public static final Comparator<CacheFile> createTimeComparator = new Comparator<CacheFile>() {
        @Override
        public int compare(CacheFile file1, CacheFile file2) {
            return Long.compare(file1.createTs, file2.createTs);
        }
    };
    // Never null after construction, because a null constructor argument falls back to
    // DefaultEnvironment.
    public final Environment2 environment;

    public ImageCache(Environment2 environment) {
        this.environment = environment != null ? environment : new DefaultEnvironment();
    }

    public ImageCache() {
        this(new DefaultEnvironment());
    }

    private String normalizeFormat(String format) {
        // A null or empty format is stored and reported as "jpeg", both when metadata is written
        // and when it is parsed.
        if (TextUtils.isEmpty(format)) {
            return "jpeg";
        } else {
            return format;
        }
    }

    /**
     * 删除文件
     */
    private void removeFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // Only plain files are deleted. A missing cache directory, or a directory that has the
        // key's name, leaves things as they are.
        File cacheDir = environment.getCacheDir();
        File file = cacheDir == null ? null : new File(cacheDir, fileName);
        if (file != null && file.isFile()) {
            environment.deleteFile(file);
        }
    }

    /**
     * 验证图片key是否有效（32位小写十六进制）
     */
    private boolean isValidKey(String imageKey) {
        if (imageKey == null) {
            return false;
        }

        String key = imageKey;
        // Keys must be exactly 32 characters of 0-9 or a-f, so uppercase hex fails. Because the
        // key doubles as a file name, this also keeps path separators and ".tmp" names out of
        // every file operation keyed by it.
        if (key.length() != 32) {
            return false;
        }

        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取所有缓存信息
     */
    private List<CacheFile> listEntries(boolean verifyDigest) {
        // Any failure to open or read the storage returns an empty list before any file is
        // touched, so a storage error does not empty the cache directory.
        Storage properties = environment.openStorage();
        if (properties == null) {
            return Collections.emptyList();
        }

        Map<?, ?> map;
        try {
            map = properties.getAll();
        } catch (Throwable exception) {
            return Collections.emptyList();
        }
        if (map == null) {
            return Collections.emptyList();
        }

        // An empty index means no file is wanted, so deleteUnlisted(null) removes every plain file
        // in the cache directory before an empty list is returned.
        if (map.isEmpty()) {
            deleteUnlisted(null);
            return sortByTime(Collections.<CacheFile>emptyList());
        }

        Map<String, CacheFile> validFiles = new HashMap<>();
        File cacheDirectory = environment.getCacheDir();
        if (cacheDirectory == null) {
            return Collections.emptyList();
        }
        
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = String.valueOf(entry.getKey());
            // An entry is kept only if parseEntry accepts it. An accepted entry whose metadata is
            // stored plain gets it rewritten encrypted by saveMetadata.
            CacheFile cacheFile = parseEntry(cacheDirectory, key, entry.getValue(), verifyDigest);
            if (cacheFile != null) {
                validFiles.put(key, cacheFile);
                saveMetadata(properties, key, entry.getValue());
            } else {
                // A rejected entry loses its index entry. A non-hex key gets no file here, but any
                // stray file of that name is still removed by deleteUnlisted below.
                File imageFile = isValidKey(key) ? new File(cacheDirectory, key) : null;
                removeFileEntry(properties, key, imageFile);
            }
        }

        // Runs after the loop so that the set of kept keys is complete. Every .tmp file, and any
        // plain file not named by a kept key, is deleted.
        deleteUnlisted(validFiles.keySet());
        return sortByTime(validFiles.values());
    }

    /**
     * 删除指定key的图片
     */
    public boolean delete(String key) {
        // Goes through deleteKey, so a non-hex key returns false and the storage is committed only
        // when the entry was removed.
        return deleteKey(key);
    }

    private List<CacheFile> sortByTime(Collection<CacheFile> files) {
        // Copies into a new ArrayList so that evictExpired can call remove on the result.
        List<CacheFile> sortedList = new ArrayList<>(files);
        Collections.sort(sortedList, createTimeComparator);
        return sortedList;
    }

    /**
     * 检查JSON是否经过加密
     */
    private boolean isEncrypted(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        // The encrypted form is a JSON object with cypher equal to 2 and a non-empty message.
        // Anything else is treated as plain metadata.
        return jsonObject.optInt("cypher", 0) == 2 && !TextUtils.isEmpty(jsonObject.optString("message"));
    }

    /**
     * 写入图片文件并更新索引
     */
    public boolean updateIndexFor(PendingImage pendingImage) {
        // Expects a PendingImage from createEntry, whose key is the hash of its bytes.
        if (pendingImage == null || TextUtils.isEmpty(pendingImage.key)) {
            return false;
        }
        byte[] bytes = pendingImage.bytes;
        if (bytes == null || bytes.length == 0) {
            return false;
        }

        try {
            File cacheDirectory = environment.getCacheDir();
            if (cacheDirectory == null) {
                return false;
            }

            File imageFile = new File(cacheDirectory, pendingImage.key);
            // An existing file is reused only if its content still hashes to the key. A mismatch
            // fails the call instead of overwriting the file.
            if (imageFile.exists() && !TextUtils.equals(pendingImage.key, HashUtil.hashFile(imageFile))) {
                return false;
            }

            if (!imageFile.exists()) {
                // 先写入临时文件再重命名
                File tempFile = new File(cacheDirectory, pendingImage.key + ".tmp");
                // Writing to key + ".tmp" and then renaming means the key name only ever points at
                // a fully written file. A leftover .tmp is removed by the next listEntries scan.
                if (!writeBytes(tempFile, pendingImage.bytes) || !renameFile(tempFile, imageFile)) {
                    tempFile.delete();
                    // If the write or the rename failed, the call can still go on when a file
                    // under the key exists at this point and hashes correctly.
                    if (!imageFile.isFile() || !TextUtils.equals(pendingImage.key, HashUtil.hashFile(imageFile))) {
                        return false;
                    }
                }
            }

            // The stored size is the encrypted length, which parseEntry later compares with
            // File.length().
            return updateIndex(pendingImage.key, pendingImage.requestId, pendingImage.createTs,
                    pendingImage.format, pendingImage.bytes.length);
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 判断是否有有效缓存
     */
    public boolean hasEntries() {
        // Uses the shallow scan with no re-hash. The scan still prunes stale entries and stray
        // files, so this check has side effects.
        return !listEntries(false).isEmpty();
    }

    /**
     * 缓存淘汰
     */
    public CleanupResult evictExpired(long nowMs, boolean deepVerify) {
        // When deepVerify is set, every file is re-hashed during the scan, and any file whose
        // content no longer matches its key is dropped.
        List<CacheFile> files = listEntries(deepVerify);
        ArrayList<EvictionRecord> evictions = new ArrayList<>();

        // 删除过期项
        long minCreateTs = nowMs - maxAgeMillis;
        // Walks backwards so that remove(i) does not shift items not yet visited. Example: nowMs =
        // 3,000,000,000 gives minCreateTs = 408,000,000, so an entry created at 400,000,000 is
        // deleted with reason 8002. An entry whose deletion fails stays in the list.
        for (int i = files.size() - 1; i >= 0; i--) {
            CacheFile fileItem = files.get(i);
            if (fileItem.createTs < minCreateTs && deleteKey(fileItem.key)) {
                files.remove(i);
                evictions.add(new EvictionRecord(fileItem, 8002));
            }
        }

        // 达到100张时，按最旧顺序最多删除30张
        if (files.size() >= 100) {
            // Trimming happens only when 100 or more entries survive the age pass. Up to 30 are
            // removed from the front, which holds the oldest. Example: with 105 entries and every
            // deletion succeeding, 75 remain. When a deletion fails, that entry is skipped and the
            // next oldest is tried.
            int deleteCount = 0;
            for (int i = 0; i < files.size() && deleteCount < 30; i++) {
                CacheFile fileItem = files.get(i);
                if (deleteKey(fileItem.key)) {
                    files.remove(i);
                    evictions.add(new EvictionRecord(fileItem, 8001));
                    deleteCount++;
                    // Keeps the index on the element that slid into slot i after the remove.
                    i--; // 调整索引
                }
            }
        }

        // files holds the surviving entries, oldest first, and events lists each removal with its
        // reason code.
        return new CleanupResult(files, evictions);
    }

    /**
     * 批量删除
     */
    public boolean deleteKeys(Collection<String> keys) {
        // Returns true if at least one key was removed, and invalid keys are skipped. All index
        // removals share one commit at the end, which is made only if something was deleted.
        if (keys == null || keys.isEmpty()) {
            return false;
        }

        try {
            File cacheDirectory = environment.getCacheDir();
            if (cacheDirectory == null) {
                return false;
            }
            
            // A null storage still lets the files be deleted. Only the index update is skipped.
            Storage storage = environment.openStorage();
            boolean hasDeletion = false;
            for (String key : keys) {
                if (deleteEntry(cacheDirectory, storage, key)) {
                    hasDeletion = true;
                }
            }

            if (hasDeletion && storage != null) {
                storage.commit();
            }
            return hasDeletion;
        } catch (Throwable exception) {
            return false;
        }
    }

    /**
     * 根据key删除图片
     */
    private boolean deleteKey(String key) {
        if (!isValidKey(key)) {
            return false;
        }

        try {
            File cacheDirectory = environment.getCacheDir();
            if (cacheDirectory == null) {
                return false;
            }
            
            Storage storage = environment.openStorage();
            // Fails without committing when the key is invalid, when a directory holds its name,
            // or when the file cannot be deleted.
            if (!deleteEntry(cacheDirectory, storage, key)) {
                return false;
            }

            if (storage != null) {
                storage.commit();
            }
            return true;
        } catch (Throwable exception) {
            return false;
        }
    }

    /**
     * 删除单个缓存项
     */
    private boolean deleteEntry(File cacheDirectory, Storage storage, String key) {
        if (!isValidKey(key)) {
            return false;
        }

        File imageFile = new File(cacheDirectory, key);
        
        // 如果文件存在但不是有效文件，拒绝删除
        if (imageFile.exists() && !imageFile.isFile()) {
            return false;
        }
        
        // 删除文件
        if (imageFile.exists() && !environment.deleteFile(imageFile)) {
            return false;
        }
        
        // 删除索引
        if (storage != null) {
            // The removal is only staged here. Callers commit it.
            storage.remove(key);
        }

        return true;
    }

    /**
     * 重命名文件
     */
    private boolean renameFile(File sourceFile, File targetFile) {
        return environment.moveFile(sourceFile, targetFile);
    }

    /**
     * 删除文件
     */
    private boolean deleteFile(File file) {
        try {
            // Returns true when nothing is left to delete, meaning the file is null or missing. A
            // path that exists but is not a plain file returns false.
            if (file != null && file.isFile()) {
                return environment.deleteFile(file);
            }
            return file == null || !file.exists();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 关闭资源
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 忽略
        }
    }

    /**
     * 写入字节到文件
     */
    private boolean writeBytes(File targetFile, byte[] bytes) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(targetFile);
            outputStream.write(bytes);
            outputStream.flush();
            // sync() asks the OS to flush the bytes to the device before true is returned, so the
            // content is on disk before updateIndexFor renames the file.
            outputStream.getFD().sync();
            return true;
        } catch (Throwable throwable) {
            return false;
        } finally {
            closeQuietly(outputStream);
        }
    }

    /**
     * 创建待写入条目
     */
    public PendingImage createEntry(byte[] bytes, String format, String requestId, long createTs) {
        // createTs must be positive, because parseEntry would reject a non-positive time.
        if (bytes == null || bytes.length == 0 || createTs <= 0) {
            return null;
        }

        try {
            // 加密数据
            byte[] finalBytes = environment.encrypt(bytes);
            if (finalBytes == null || finalBytes.length == 0) {
                return null;
            }

            // 生成key（哈希）
            String key = HashUtil.hashBytes(finalBytes);
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            return new PendingImage(
                key,
                finalBytes,
                requestId == null ? "" : requestId,
                createTs,
                normalizeFormat(format)
            );
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 更新索引
     */
    private boolean updateIndex(String imageKey, String requestId, long createTs, String format, long fileSize) {
        Storage properties = environment.openStorage();
        // Without storage the file just written would never be listed, so it is deleted and the
        // call fails.
        if (properties == null) {
            removeFile(imageKey);
            return false;
        }

        try {
            // An existing index entry is kept as it is and counts as success. Its metadata is not
            // rewritten.
            if (properties.contains(imageKey)) {
                return true;
            }

            JSONObject metadata = new JSONObject();
            // Invalid values are rejected before anything is written. removeEntry also deletes the
            // file that updateIndexFor wrote.
            if (createTs <= 0 || fileSize <= 0) {
                removeEntry(properties, imageKey);
                return false;
            }

            metadata.put("request_id", requestId == null ? "" : requestId);
            metadata.put("create_ts", createTs);
            metadata.put("format", normalizeFormat(format));
            metadata.put("file_size", fileSize);

            // unwrapResponse returns the encrypted cypher-2 form, so this method never writes
            // plain metadata.
            String encryptedData = unwrapResponse(metadata);
            if (TextUtils.isEmpty(encryptedData)) {
                removeEntry(properties, imageKey);
                return false;
            }

            properties.putString(imageKey, encryptedData);
            properties.commit();

            // 读回检查
            String readBack = properties.getString(imageKey, null);
            boolean isConsistent = TextUtils.equals(encryptedData, readBack);
            if (!isConsistent) {
                removeEntry(properties, imageKey);
            }
            return isConsistent;
        } catch (Throwable throwable) {
            removeEntry(properties, imageKey);
            return false;
        }
    }

    /**
     * 加密元数据，返回加密后的JSON字符串
     */
    private String unwrapResponse(JSONObject value) {
        if (value == null) {
            return null;
        }

        try {
            // Encrypts value with JsonCipher. The result is returned as a string only if it has
            // the shape that isEncrypted checks, and otherwise null is returned.
            JSONObject decryptedObj = JsonCipher.encrypt(value);
            return (decryptedObj == null || decryptedObj.optInt("cypher", 0) != 2 || TextUtils.isEmpty(decryptedObj.optString("message")))
                ? null : decryptedObj.toString();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 解析索引值，必要时解密
     */
    private JSONObject parseResponse(Object value) {
        if (value == null) {
            return null;
        }

        // Both encrypted and plain JSON strings parse. Any parse or decrypt failure returns null,
        // which makes listEntries drop the entry.
        String dataString = String.valueOf(value);
        if (TextUtils.isEmpty(dataString)) {
            return null;
        }

        try {
            JSONObject jsonResponse = new JSONObject(dataString);
            if (isEncrypted(jsonResponse)) {
                String decryptedString = JsonCipher.decrypt(jsonResponse.optString("message"));
                return TextUtils.isEmpty(decryptedString) ? null : new JSONObject(decryptedString);
            }
            return jsonResponse;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 解析缓存项
     */
    private CacheFile parseEntry(File cacheDirectory, String key, Object value, boolean deepVerify) {
        // A null result makes listEntries delete both the index entry and the file, so each check
        // here also acts as a deletion rule.
        if (!isValidKey(key)) {
            return null;
        }

        File imageFile = new File(cacheDirectory, key);
        try {
            JSONObject metadata = parseResponse(value);
            if (metadata == null) {
                return null;
            }

            long declaredCreateTs = metadata.optLong("create_ts", 0);
            long actualFileSize = imageFile.length();
            // A missing file_size defaults to the actual file length and so passes the size
            // comparison. Only an explicit mismatch or a non-positive value fails.
            long declaredFileSize = metadata.optLong("file_size", actualFileSize);

            // request_id and create_ts must both be present, although only create_ts is
            // range-checked.
            if (!metadata.has("request_id")) {
                return null;
            }
            if (!metadata.has("create_ts")) {
                return null;
            }

            // Example: metadata with file_size 2048 and a 2047-byte file is rejected at the size
            // comparison.
            if (!imageFile.isFile()) {
                return null;
            } else if (declaredFileSize <= 0) {
                return null;
            } else if (actualFileSize != declaredFileSize) {
                return null;
            }

            if (declaredCreateTs <= 0) {
                return null;
            } else if (deepVerify && !TextUtils.equals(key, HashUtil.hashFile(imageFile))) {
                return null;
            }

            return new CacheFile(
                key,
                metadata.optString("request_id"),
                declaredCreateTs,
                normalizeFormat(metadata.optString("format", "jpeg")),
                declaredFileSize,
                imageFile
            );
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 将未加密的元数据加密后写回索引
     */
    private void saveMetadata(Storage properties, String imageKey, Object value) {
        // Called for each accepted entry. Plain metadata is rewritten encrypted with its own
        // commit, encrypted metadata is left untouched, and any failure leaves the old value.
        if (properties == null || TextUtils.isEmpty(imageKey) || value == null) {
            return;
        }

        try {
            JSONObject sourceObj = new JSONObject(String.valueOf(value));
            if (isEncrypted(sourceObj)) {
                return;
            }

            String encryptedData = unwrapResponse(sourceObj);
            if (!TextUtils.isEmpty(encryptedData)) {
                properties.putString(imageKey, encryptedData);
                properties.commit();
            }
        } catch (Throwable throwable) {
            // 忽略
        }
    }

    /**
     * 删除文件及索引
     */
    private void removeEntry(Storage properties, String key) {
        // Deletes the file first, then removes the index entry with its own commit. Errors are
        // ignored and do not change the caller's result.
        removeFile(key);
        if (properties == null || key == null) {
            return;
        }
        try {
            properties.remove(key);
            properties.commit();
        } catch (Throwable e) {
            // 忽略
        }
    }

    /**
     * 删除文件并清理索引
     */
    private void removeFileEntry(Storage properties, String key, File file) {
        // Unlike removeEntry, this takes the file explicitly. The file is null for non-hex keys,
        // in which case deleteFile does nothing.
        deleteFile(file);
        if (properties == null || key == null) {
            return;
        }
        try {
            properties.remove(key);
            properties.commit();
        } catch (Throwable e) {
            // 忽略
        }
    }

    /**
     * 删除未列出的文件
     */
    private void deleteUnlisted(Set<String> keys) {
        try {
            File cacheDir = environment.getCacheDir();
            if (cacheDir == null) {
                return;
            }
            
            File[] files = cacheDir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }

            // A null set means no file is wanted, so every plain file is deleted.
            if (keys == null) {
                keys = new HashSet<>();
            }

            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }

                String fileName = file.getName();
                // .tmp files are removed even when their base key is listed, which clears what is
                // left of updateIndexFor's temp-write step.
                if (fileName.endsWith(".tmp") || !keys.contains(fileName)) {
                    deleteFile(file);
                }
            }
        } catch (Throwable e) {
            // 忽略
        }
    }

    // 内部类
    @ClassMetadata({0x0, 0x1, 0x98, 0x5be})
    public static final class PrefsStorage implements Storage {
        // Each Storage call is forwarded unchanged to prefs.
        public final Response2 prefs;

        private PrefsStorage(Response2 prefs) {
            this.prefs = prefs;
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Override
        public Map<?, ?> getAll() {
            return prefs.getAll();
        }

        @Override
        public void commit() {
            prefs.commit();
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        @Override
        public void remove(String key) {
            prefs.remove(key);
        }

        @Override
        public void putString(String key, String value) {
            prefs.putString(key, value);
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x5de})
    public static final class DefaultEnvironment implements Environment2 {
        private DefaultEnvironment() {
        }

        @Override
        public Storage openStorage() {
            try {
                // The storage is opened by the app id under the same name as the cache directory.
                // Failures return null, which listEntries treats as empty and updateIndex treats
                // as failure.
                Response2 prefs = StorageHelper.open(AppInfo.getInstance().getAppId(), "g_a_m_i");
                return prefs == null ? null : new PrefsStorage(prefs);
            } catch (Throwable throwable) {
                return null;
            }
        }

        @Override
        public File getCacheDir() {
            try {
                Context context = com.lorradex.core.AppConfig.getContext();
                if (context == null) {
                    return null;
                }
                Context appContext = context.getApplicationContext();
                // Prefers the application context and falls back to the given context when that is
                // null.
                File baseDir = CacheDirProvider.getBaseDir(appContext != null ? appContext : context);
                if (baseDir == null) {
                    return null;
                }
                File cacheDir = new File(baseDir, "g_a_m_i");
                if (cacheDir.isDirectory()) {
                    return cacheDir;
                }
                // A non-directory file under that name makes the cache unusable, so null is
                // returned and the file is not replaced.
                if (cacheDir.exists()) {
                    return null;
                }
                // Checking isDirectory after a failed mkdirs still accepts a directory that exists
                // by that point.
                return cacheDir.mkdirs() || cacheDir.isDirectory() ? cacheDir : null;
            } catch (Throwable throwable) {
                return null;
            }
        }

        @Override
        public byte[] encrypt(byte[] bytes) {
            // Looks the service up on every call. A null result when the service is not registered
            // makes createEntry fail.
            EncryptionService encryptService = (EncryptionService) ServiceLocator.getService("encrypt_service");
            return encryptService == null ? null : encryptService.encrypt(bytes);
        }

        @Override
        public boolean moveFile(File sourceFile, File targetFile) {
            try {
                // Os.rename uses rename(2), which replaces an existing target and works only
                // within one file system. Both files sit in the cache directory here.
                Os.rename(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
                return true;
            } catch (ErrnoException exception) {
                return false;
            }
        }

        @Override
        public boolean deleteFile(File file) {
            return file.delete();
        }
    }

    // Changes made with putString and remove are persisted by commit, and ImageCache commits after
    // its changes. getAll is expected to map keys to JSON strings.
    public interface Storage {
        String getString(String key, String defaultValue);

        Map<?, ?> getAll();

        void commit();

        boolean contains(String key);

        void remove(String key);

        void putString(String key, String value);
    }

    // Every side effect of ImageCache goes through this interface. A null from openStorage or
    // getCacheDir makes each operation return empty or false.
    public interface Environment2 {
        Storage openStorage();

        File getCacheDir();

        byte[] encrypt(byte[] bytes);

        boolean moveFile(File sourceFile, File targetFile);

        boolean deleteFile(File file);
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x3a2})
    public static final class PendingImage {
        // key is the hash of bytes, and the bytes are already encrypted. Produced by createEntry
        // and consumed by updateIndexFor.
        public final String key;
        public final byte[] bytes;
        public final String requestId;
        public final long createTs;
        public final String format;

        public PendingImage(String key, byte[] bytes, String requestId, long createTs, String format) {
            this.key = key;
            this.bytes = bytes;
            this.requestId = requestId;
            this.createTs = createTs;
            this.format = format;
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0xf2})
    public static final class CleanupResult {
        // The surviving entries, oldest first, after evictExpired.
        public final List<CacheFile> files;
        public final List<EvictionRecord> events;

        public CleanupResult(List<CacheFile> files, List<EvictionRecord> events) {
            this.files = files;
            this.events = events;
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x48b})
    public static final class EvictionRecord {
        public final CacheFile file;
        // evictExpired sets 8002 for age expiry and 8001 for count trimming.
        public final int reason;

        public EvictionRecord(CacheFile file, int reason) {
            this.file = file;
            this.reason = reason;
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x3a8})
    public static final class CacheFile {
        public final String key;
        public final String requestId;
        public final long createTs;
        public final String format;
        // The declared file_size, which parseEntry checked against the file length at scan time.
        public final long size;
        public final File file;

        public CacheFile(String key, String requestId, long createTs, String format, long size, File file) {
            this.key = key;
            this.requestId = requestId;
            this.createTs = createTs;
            this.format = format;
            this.size = size;
            this.file = file;
        }
    }
}
