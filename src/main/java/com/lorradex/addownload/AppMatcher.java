/*
 * Keeps a short-lived list of packages added in the last 30 minutes and attributes a
 * DownloadRecord to one of them. addPackage stores each package's label, version and the current
 * time in an InstalledApp and appends it, so the list stays in time order. addPackage,
 * removePackage, match and findAppInstalledAfter each call purgeExpired first, which drops entries
 * older than 30 minutes from the head. match compares every entry added no earlier than the record
 * against the record's name, package and version, and returns the best match paired with its code
 * from MATCH_CODES. Iteration over the list and changes to it happen while holding its lock.
 */
package com.lorradex.addownload;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.lorradex.core.AppContext;
import com.lorradex.helper.Utils;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.DownloadRecord;

import java.util.Iterator;
import java.util.LinkedList;

@ClassMetadata(version = {0, 1, 189, 72})
public class AppMatcher {

    // Package-name segments that sharesDomainToken skips; when one of them also sits at the
    // current position in the other name, that position moves past it.
    public static final String[] IGNORED_TOKENS = {"com", "android", "ss"};

    // Codes returned by match, indexed like its candidates array: slot 0 (exact label) pairs with
    // 3101 and slot 5 (equal version code) with 3203. A lower index wins.
    public static final int[] MATCH_CODES = {3101, 3102, 3103, 3201, 3202, 3203};

    // Copy of one package's data taken when it was added. versionName and appLabel are stored in
    // lower case so match can compare them with a lower-cased record value; packageName keeps its
    // case.
    @ClassMetadata(version = {0, 1, 189, 167})
    public static class InstalledApp {

        public final String packageName;

        public final int versionCode;

        public final String versionName;

        public final String appLabel;

        // Set with System.currentTimeMillis in loadApp, so it is the time the entry was created,
        // not the package's own install time. purgeExpired and the record-time checks read it.
        public final long installTime;

        private InstalledApp(String packageName, int versionCode, String versionName, String appLabel, long installTime) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName != null ? versionName.toLowerCase() : null;
            this.appLabel = appLabel != null ? appLabel.toLowerCase() : null;
            this.installTime = installTime;
        }
    }

    // Created on first use by getInstance with double-checked locking; volatile makes the finished
    // object visible to threads that skip the lock.
    public static volatile AppMatcher instance;

    public static AppMatcher getInstance() {
        if (instance == null) {
            synchronized (AppMatcher.class) {
                if (instance == null) {
                    instance = new AppMatcher();
                }
            }
        }
        return instance;
    }

    // Entries are in insertion order, which is also installTime order because each is stamped when
    // it is added. purgeExpired relies on this to stop at the first fresh entry.
    public final LinkedList<InstalledApp> apps = new LinkedList<>();

    private AppMatcher() {
    }

    // Adding the same package twice keeps two entries. A package that PackageManager cannot read
    // is not added.
    public void addPackage(String pkg) {
        purgeExpired();
        if (TextUtils.isEmpty(pkg)) return;
        InstalledApp app = loadApp(pkg);
        if (app == null) return;
        synchronized (apps) {
            apps.add(app);
        }
    }

    // Removes only the first, oldest entry with an equal package name; the comparison is
    // case-sensitive.
    public void removePackage(String pkg) {
        purgeExpired();
        if (TextUtils.isEmpty(pkg)) return;
        synchronized (apps) {
            Iterator<InstalledApp> iterator = apps.iterator();
            while (iterator.hasNext()) {
                if (pkg.equals(iterator.next().packageName)) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    // Returns null for a null record, an empty list, no candidate, or any exception thrown along
    // the way.
    public Pair<InstalledApp, Integer> match(DownloadRecord record) {
        if (record == null) return null;
        try {
            purgeExpired();
            if (apps.isEmpty()) return null;

            String appName = record.getAppName();
            String pkg = record.getPackageName();
            String versionName = record.getVersionName();
            int versionCode = record.getVersionCode();

            // Fetched at most once per call, and only when one of the record's fields is empty.
            // The values filled in from it carry over to the entries checked after it.
            PackageInfo pi = null;
            InstalledApp[] candidates = new InstalledApp[MATCH_CODES.length];
            synchronized (apps) {
                for (InstalledApp app : apps) {
                    // Entries added before the record was created cannot belong to it.
                    if (app.installTime < record.getCreateTime()) continue;
                    // 1. 应用名称
                    if (TextUtils.isEmpty(appName)) {
                        if (pi == null) pi = Utils.getInstalledInfo(record);
                        if (pi != null) {
                            try {
                                appName = (String) AppContext.getContext().getPackageManager().getApplicationLabel(pi.applicationInfo);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Either label match ends the scan at once, so later entries are never looked
                    // at, even an exact match that follows a containment match.
                    if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(app.appLabel)) {
                        appName = appName.toLowerCase();
                        if (appName.equals(app.appLabel)) {
                            candidates[0] = app;
                            break;
                        }
                        if (appName.contains(app.appLabel) || app.appLabel.contains(appName)) {
                            candidates[1] = app;
                            break;
                        }
                    }
                    // 2. 包名
                    if (TextUtils.isEmpty(pkg)) {
                        if (pi == null) pi = Utils.getInstalledInfo(record);
                        if (pi != null) pkg = pi.packageName;
                    }
                    if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(app.packageName)) {
                        pkg = pkg.toLowerCase();
                        // Containment either way fills slot 2 and ends the scan, e.g. record
                        // com.foo.bar against entry com.foo.bar.lite.
                        if (pkg.contains(app.packageName) || app.packageName.contains(pkg)) {
                            candidates[2] = app;
                            break;
                        }
                        // Once any entry has filled slot 3, later entries skip the token and
                        // version checks. The entry that fills slot 3 also skips its own version
                        // checks.
                        if (candidates[3] != null) continue;
                        if (sharesDomainToken(pkg, app.packageName)) {
                            candidates[3] = app;
                            continue;
                        }
                    }
                    // 3. 版本名称
                    if (candidates[4] == null) {
                        if (TextUtils.isEmpty(versionName)) {
                            if (pi == null) pi = Utils.getInstalledInfo(record);
                            if (pi != null) versionName = pi.versionName;
                        }
                        if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(app.versionName)) {
                            versionName = versionName.toLowerCase();
                            if (versionName.equals(app.versionName)) {
                                candidates[4] = app;
                                continue;
                            }
                        }
                        // 4. 版本号
                        if (candidates[5] == null) {
                            // A non-positive code counts as missing. If the fallback still leaves
                            // it non-positive, an entry with the same value still fills slot 5.
                            if (versionCode <= 0) {
                                if (pi == null) pi = Utils.getInstalledInfo(record);
                                if (pi != null) versionCode = pi.versionCode;
                            }
                            if (versionCode == app.versionCode) {
                                candidates[5] = app;
                                continue;
                            }
                        }
                    }
                }
            }
            // Returns the lowest filled slot. Example: if one entry filled slot 4 and a later
            // entry shared tokens (slot 3), the result is the later entry with 3201.
            for (int i = 0, size = MATCH_CODES.length; i < size; i++) {
                if (candidates[i] != null) {
                    return new Pair<>(candidates[i], MATCH_CODES[i]);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    // Returns the oldest entry stamped strictly after the record's creation time, without
    // comparing any names. An entry stamped at exactly that time is skipped here, although match
    // accepts it.
    public InstalledApp findAppInstalledAfter(DownloadRecord record) {
        if (record == null) return null;
        purgeExpired();
        synchronized (apps) {
            for (InstalledApp app : apps) {
                if (app.installTime > record.getCreateTime()) {
                    return app;
                }
            }
        }
        return null;
    }

    // True when at least two non-ignored segments of pkg occur in target at or after the current
    // position; every occurrence counts. Example: for com.foo.bar.game against com.foo.play.bar,
    // com is skipped and moves the position to 1, foo matches index 1 (count 1, position 2), then
    // bar matches index 3 (count 2), so the result is true.
    private static boolean sharesDomainToken(String pkg, String target) {
        try {
            String[] pt = pkg.split("\\.");
            String[] tt = target.split("\\.");
            if (pt.length == 0 || tt.length == 0) return false;
            int last = 0;
            int count = 0;
            for (String t : pt) {
                boolean ignored = false;
                for (String stop : IGNORED_TOKENS) {
                    if (stop.equals(t)) {
                        ignored = true;
                        if (last < tt.length && stop.equals(tt[last])) last++;
                        break;
                    }
                }
                if (ignored) continue;
                int next = last;
                for (int index = last; index < tt.length; index++) {
                    if (!t.equals(tt[index])) continue;
                    // The position moves only when the match is exactly at it. An out-of-order
                    // match still counts, but the next segment searches from the same position.
                    if (index == next) next++;
                    if (++count >= 2) return true;
                }
                last = next;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    // PackageManager throws when the package is not installed; that failure, like any other,
    // yields null.
    private InstalledApp loadApp(String pkg) {
        try {
            PackageManager pm = AppContext.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            if (pi == null) return null;
            return new InstalledApp(pkg, pi.versionCode, pi.versionName, (String) pm.getApplicationLabel(pi.applicationInfo), System.currentTimeMillis());
        } catch (Throwable t) {
            return null;
        }
    }

    private void purgeExpired() {
        long now = System.currentTimeMillis();
        synchronized (apps) {
            Iterator<InstalledApp> iterator = apps.iterator();
            // Stops at the first entry younger than 30 minutes (1,800,000 ms). Because the list is
            // in time order, every entry after it is younger too.
            while (iterator.hasNext() && now - iterator.next().installTime > 1000 * 60 * 30) {
                iterator.remove();
            }
        }
    }
}
