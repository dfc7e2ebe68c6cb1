package unnamed;

import android.os.Environment;

import com.telnovan.huangmei.data.model.Acc;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Where an accompaniment track is saved: one name per URL, in the same downloads folder as operas. */
public final class AccFiles {
    private AccFiles() {
    }

    /** 伴奏_ plus the first six hex digits of the URL's MD5, e.g. 伴奏_1a2b3c.mp3. */
    public static String fileNameOf(Acc acc) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(acc.getUrl().getBytes(StandardCharsets.UTF_8));
            String hex = String.format("%032x", new BigInteger(1, digest));
            return "伴奏_" + hex.substring(0, 6) + ".mp3";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's path below API 29, when downloads are written straight to shared storage. */
    public static String localPath(String fileName) {
        return localFile(fileName).getPath();
    }

    public static File localFile(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "huangmei/" + fileName);
    }
}
