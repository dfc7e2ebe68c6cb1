/*
 * Loads a character table from the classpath resource /cfg/ts.tab into two maps and converts
 * strings one char at a time in either direction. loadConversionTable must run first: it builds
 * primary and secondary and caches the instance in sharedInstance. mapChars and reverseMapChars
 * then read those maps on the instance it returns.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's character table for simplified / traditional Chinese (/cfg/ts.tab), loaded once per
 * process. Split out of the MultiRoleHandler group (its loadConversionTable, mapChars and
 * reverseMapChars role), whose other roles are library internals; DeviceCompatHelper's text
 * helpers call it under this name.
 */
public final class AppLanguageSwitcher {
    /**
     * Set only by a successful load. It stays null after a failed one, so the next call reads the
     * resource again.
     */
    public static AppLanguageSwitcher sharedInstance;

    public final int kind;

    public Object primary;

    public Object secondary;

    /**
     * kind is stored and the boolean is ignored; primary and secondary stay null until
     * loadConversionTable fills them.
     */
    public AppLanguageSwitcher(int kind, boolean b) {
        this.kind = kind;
    }

    public static AppLanguageSwitcher loadConversionTable() throws IOException {
        if (sharedInstance == null) {
            AppLanguageSwitcher instance = new AppLanguageSwitcher(0, false);
            ArrayList list = new ArrayList();
            BufferedReader reader = new BufferedReader(new InputStreamReader(AppLanguageSwitcher.class.getResourceAsStream("/cfg/ts.tab"), "UTF-8"));
            while (true) {
                // Each read returns one UTF-16 unit after UTF-8 decoding, so a character outside
                // the BMP counts as two entries.
                int read = reader.read();
                if (read == -1) {
                    break;
                }
                list.add((char) read);
            }
            reader.close();
            // The table stores pairs: even index maps to the following odd index
            if (list.size() % 2 == 0) {
                instance.primary = new HashMap();
                instance.secondary = new HashMap();
                // primary maps each even-index character to the next one, and secondary maps the
                // reverse. With duplicates, the later pair wins.
                for (int i = 0; i < list.size(); i = i + 2) {
                    ((HashMap) instance.primary).put(list.get(i), list.get(i + 1));
                    ((HashMap) instance.secondary).put(list.get(i + 1), list.get(i));
                }
                sharedInstance = instance;
            } else {
                Log.e("AppLanguageSwitcher", "The conversion table may be damaged or not exists");
                // Callers get null here and must check it before calling mapChars or
                // reverseMapChars.
                return null;
            }
        }
        return sharedInstance;
    }

    public String mapChars(String str) {
        char[] charArray = new char[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // Lookup uses secondary, the odd-to-even map. Characters without an entry are kept,
            // and each UTF-16 unit is mapped alone.
            Object mapped = ((HashMap) this.secondary).get(Character.valueOf(ch));
            if (mapped != null) {
                ch = ((Character) mapped).charValue();
            }
            charArray[i] = ch;
        }
        // The output always has the input's length; with the table ab, mapChars of xb gives xa.
        return new String(charArray);
    }

    public String reverseMapChars(String str) {
        char[] word = new char[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char character = str.charAt(i);
            // Lookup uses primary, the even-to-odd map. Unmapped characters pass through
            // unchanged.
            Character mapped = (Character) ((HashMap) this.primary).get(character);
            word[i] = mapped == null ? character : mapped.charValue();
        }
        // With the table ab, reverseMapChars of ax gives bx.
        return new String(word);
    }
}
