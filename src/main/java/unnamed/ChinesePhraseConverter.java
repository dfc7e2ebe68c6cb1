/*
 * Converts text between the two Chinese scripts with a phrase table, loaded once per direction.
 * getInstance builds and caches a converter. Its constructor loads the table into store and
 * computes extra, the set of prefixes shared by several keys. convert walks the input and holds
 * characters back while they form a shared prefix. A buffer that can no longer grow goes to
 * convertPrefix, which emits a matching suffix and copies the rest character by character. Both
 * fields are typed Object and cast back on each use, so they must hold a Properties and a HashSet
 * of strings.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * The app's phrase-table converter between simplified and traditional Chinese
 * (zh2Hant.properties / zh2Hans.properties beside this class). Split out of the ChineseConverter
 * group (its getInstance, phrase-table constructor, convert and convertPrefix role), whose other
 * roles are library internals.
 */
public class ChinesePhraseConverter {
    /**
     * One lazily built converter per phrase table. The index matches converterFiles: 0 loads
     * zh2Hant.properties and 1 loads zh2Hans.properties.
     */
    public static final ChinesePhraseConverter[] instances = new ChinesePhraseConverter[2];
    /**
     * Resource names are resolved relative to this class's package by getResourceAsStream.
     */
    public static final String[] converterFiles = new String[2];

    static {
        converterFiles[0] = "zh2Hant.properties";
        converterFiles[1] = "zh2Hans.properties";
    }

    /**
     * The shared-prefix HashSet built by the constructor; convert tests the buffer against it on
     * every character.
     */
    public Object extra;
    /**
     * The loaded Properties table, mapping phrases in one script to the other.
     */
    public Object store;

    /**
     * Loads s1 as a classpath phrase table into store, and extra gets the set of key prefixes
     * shared by two or more keys.
     */
    public ChinesePhraseConverter(String s1, int cp) {
        Properties phrases = new Properties();
        store = phrases;
        extra = new HashSet<String>();

        BufferedReader phrasesIn = null;
        InputStream phraseStream = ChinesePhraseConverter.class
                .getResourceAsStream(s1);
        // A missing resource leaves the table empty, so convert returns its input unchanged.
        if (phraseStream != null) {
            try {

                // InputStreamReader without a charset decodes with the platform default
                // charset.
                phrasesIn = new BufferedReader(new InputStreamReader(
                        phraseStream));
                phrases.load(phrasesIn);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                // Other read errors are printed, and the constructor goes on with whatever keys
                // were loaded.
                e.printStackTrace();
            } finally {
                // The stream is closed even when reading failed, and errors from closing are
                // ignored.
                try {
                    if (phrasesIn != null)
                        phrasesIn.close();
                    phraseStream.close();
                } catch (IOException e) {
                }
            }
        }

        // count how many keys share each prefix
        HashMap tmpCount = new HashMap();
        // Every key adds one to each of its prefixes, itself included. Keys are distinct, so a
        // count above 1 means at least two keys start with that prefix. Example: keys "ab" and
        // "abc" give "a"=2, "ab"=2, "abc"=1, so extra becomes {"a", "ab"}. A single-character
        // key that no other key extends has count 1 and is not kept.
        for (String phrase : (Set<String>) (Set) ((Properties) store).keySet()) {
            if (phrase.length() >= 1) {
                int j = 0;
                while (j < phrase.length()) {
                    // Incrementing j before substring gives prefixes from length 1 up to the full
                    // key. For example, "abc" yields "a", "ab" and "abc".
                    String prefix = phrase.substring(0, ++j);
                    if (tmpCount.containsKey(prefix)) {
                        Integer pCount = (Integer) tmpCount.get(prefix);
                        tmpCount.put(prefix, new Integer(
                                pCount.intValue() + 1));
                    } else {
                        tmpCount.put(prefix, new Integer(1));
                    }
                }
            }
        }
        // keep prefixes shared by more than one key
        for (String prefix : (Set<String>) tmpCount.keySet()) {
            Integer count = (Integer) tmpCount.get(prefix);
            // Strictly above 1: a prefix used by only one key needs no buffering.
            if (count.intValue() > 1)
                ((HashSet) extra).add(prefix);
        }
    }

    // Greedy phrase-table conversion; shared prefixes are buffered until they can no longer grow
    public String convert(String s) {
        // The buffer keeps growing while it is a shared prefix, checked before the key test, so a
        // longer key wins over a shorter one that is also a prefix. When the next character can
        // neither extend a shared prefix nor form a key, everything before it is flushed and it
        // starts a new buffer. Example: keys ab→X and abc→Y on input "abd": "a" and "ab" are
        // shared, "abd" is neither, so "ab" is flushed as X and "d" is kept. The final flush emits
        // "d", giving "Xd".
        Properties phrases = (Properties) store;
        StringBuilder result = new StringBuilder();
        StringBuilder unknownBuf = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            unknownBuf.append(c + "");
            if (((HashSet) extra).contains(unknownBuf
                    .toString())) {
                // Keep buffering, because a longer key may still follow.
                continue;
            } else if (phrases.containsKey(unknownBuf.toString())) {
                // A complete key that no other key extends is emitted at once, and the buffer
                // starts again empty.
                result.append(phrases.get(unknownBuf.toString()));
                unknownBuf.setLength(0);
            } else {
                // can not expand
                StringBuilder remaindedunknown = new StringBuilder(
                        unknownBuf.subSequence(0,
                                unknownBuf.length() - 1));
                unknownBuf.delete(0, unknownBuf.length() - 1);
                convertPrefix(result, remaindedunknown);
            }
        }
        // convert rest unknonw chars
        convertPrefix(result, unknownBuf);
        return result.toString();
    }

    /**
     * Emits the whole buffer's mapping if it is a key. Otherwise it emits the first character
     * unchanged and retries with the rest. Only suffixes are tried, never shorter leading parts.
     * Example: with only b→Y, "ab" gives "aY". An empty buffer appends nothing.
     */
    public void convertPrefix(StringBuilder result, StringBuilder unknownBuf) {
        Properties phrases = ((Properties) store);
        while (unknownBuf.length() > 0) {
            // Each pass checks the whole remaining buffer first. So with keys a→X and ab→Y, the
            // buffer "ab" gives Y, not X followed by b.
            if (phrases.containsKey(unknownBuf.toString())) {
                result.append(phrases.get(unknownBuf.toString()));
                unknownBuf.setLength(0);
            } else {
                result.append(unknownBuf.charAt(0) + "");
                unknownBuf.delete(0, 1);
            }
        }
    }

    /**
     * Returns null for any type outside 0..1. The inner check under the class lock keeps
     * concurrent first callers from each loading the table.
     */
    public static ChinesePhraseConverter getInstance(int type) {
        if (type < 0 || type >= 2) {
            return null;
        }

        // This unsynchronised first check lets later calls return the cached converter without
        // taking the lock.
        if (instances[type] == null) {
            synchronized (ChinesePhraseConverter.class) {
                if (instances[type] == null) {
                    instances[type] = new ChinesePhraseConverter(
                            converterFiles[type], 0);
                }
            }
        }

        return instances[type];
    }
}
