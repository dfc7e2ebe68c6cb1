/*
 * Maps Bucket objects to rows of the SQLite table tt_feature_bucket through DbUtils, taking the
 * Android context from AppContext. toValues and fromCursor convert in both directions using the
 * same column names, save() writes a row by id, query() reads a rule's rows ordered by bucket key
 * and deleteBefore() removes rows below a key.
 */
package com.lorradex.feature;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lorradex.core.AppContext;
import com.lorradex.db.DbUtils;
import com.lorradex.log.DebugLog;
import com.lorradex.meta.ClassMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * 特征桶 {@link Bucket} 的 SQLite CRUD 工具（静态方法）。
 */
@ClassMetadata(value = {0, 1, 793, 23})
public class FeatureBucketDb {

   // Writes every column including id, so an update through save() rewrites the whole row.
   private static ContentValues toValues(Bucket b) {
      ContentValues cv = new ContentValues();
      cv.put("id", b.id);
      cv.put("rule_id", b.ruleId);
      cv.put("rule_version", b.ruleVersion);
      cv.put("group_key", b.groupKey);
      cv.put("bucket_key", b.bucketKey);
      cv.put("bucket_size", b.bucketSize);
      cv.put("as_name", b.asName);
      cv.put("value", b.value);
      cv.put("function", b.function);
      cv.put("cnt", b.cnt);
      cv.put("result_value", b.resultValue);
      cv.put("timestamp", b.timestamp);
      return cv;
   }

   // Looks columns up by name, so the cursor must carry all twelve; query() passes a null
   // projection, which returns every column.
   private static Bucket fromCursor(Cursor c) {
      Bucket b = new Bucket();
      b.id = c.getString(c.getColumnIndex("id"));
      b.ruleId = c.getString(c.getColumnIndex("rule_id"));
      b.ruleVersion = c.getInt(c.getColumnIndex("rule_version"));
      b.groupKey = c.getString(c.getColumnIndex("group_key"));
      b.bucketKey = c.getLong(c.getColumnIndex("bucket_key"));
      b.bucketSize = c.getLong(c.getColumnIndex("bucket_size"));
      b.asName = c.getString(c.getColumnIndex("as_name"));
      b.value = c.getDouble(c.getColumnIndex("value"));
      b.function = c.getString(c.getColumnIndex("function"));
      b.cnt = c.getLong(c.getColumnIndex("cnt"));
      b.resultValue = c.getString(c.getColumnIndex("result_value"));
      b.timestamp = c.getLong(c.getColumnIndex("timestamp"));
      return b;
   }

   // Deletes the rule's rows with a bucket key strictly below the bound, across every group; an
   // empty rule id deletes nothing and returns 0, otherwise the result of DbUtils.delete is
   // returned.
   public static int deleteBefore(String ruleId, long beforeBucketKey) {
      if (TextUtils.isEmpty(ruleId)) {
         return 0;
      }
      return DbUtils.delete(AppContext.getContext(), "tt_feature_bucket",
         "rule_id=? AND bucket_key<?", new String[]{ruleId, String.valueOf(beforeBucketKey)});
   }

   // Upsert: tries an update matched on id and inserts only when no row changed. Buckets lacking
   // ruleId or asName are skipped without notice, and one without an id gets the deterministic
   // composite id, so saving the same logical bucket twice hits a single row.
   public static void save(Bucket bucket) {
      if (bucket == null || TextUtils.isEmpty(bucket.ruleId) || TextUtils.isEmpty(bucket.asName)) {
         return;
      }
      if (TextUtils.isEmpty(bucket.id)) {
         bucket.id = Bucket.generateId(bucket.ruleId, bucket.groupKey, bucket.bucketKey, bucket.asName);
      }
      ContentValues cv = toValues(bucket);
      int updated = DbUtils.update(AppContext.getContext(), "tt_feature_bucket",
         cv, "id=?", new String[]{bucket.id});
      if (updated <= 0) {
         DbUtils.insert(AppContext.getContext(), "tt_feature_bucket", cv);
      }
   }

   public static List<Bucket> query(String ruleId, String groupKey, long minBucketKey, long maxBucketKey) {
      List<Bucket> result = new ArrayList<>();
      if (TextUtils.isEmpty(ruleId)) {
         return result;
      }
      StringBuilder sel = new StringBuilder("rule_id=?");
      List<String> args = new ArrayList<>();
      args.add(ruleId);
      // Only null matches every group; an empty string is still applied as a filter.
      if (groupKey != null) {
         sel.append(" AND group_key=?");
         args.add(groupKey);
      }
      // A negative bound leaves that side open, so query(rule, null, -1, -1) returns every row of
      // the rule across all groups.
      if (minBucketKey >= 0) {
         sel.append(" AND bucket_key>=?");
         args.add(String.valueOf(minBucketKey));
      }
      if (maxBucketKey >= 0) {
         sel.append(" AND bucket_key<=?");
         args.add(String.valueOf(maxBucketKey));
      }
      Cursor c = null;
      try {
         c = DbUtils.query(AppContext.getContext(), "tt_feature_bucket", null,
            sel.toString(), args.toArray(new String[0]),
            null, null, "bucket_key ASC");
         if (c != null) {
            while (c.moveToNext()) {
               result.add(fromCursor(c));
            }
         }
      } catch (Throwable e) {
         // Errors are logged and the rows read before the failure are returned; the finally block
         // closes the cursor in every case.
         DebugLog.error("Tme_feature_center-FeaCacheDb", "query error", e);
      } finally {
         if (c != null) {
            c.close();
         }
      }
      return result;
   }

   /** 特征分桶，对应 {@code tt_feature_bucket} 表的一行。 */
   @ClassMetadata(value = {0, 1, 793, 126})
   public static class Bucket {
      // Epoch seconds divided by bucketSize, as FeatureAggregator computes it.
      public long bucketKey;
      public long bucketSize;
      public long cnt;
      public String groupKey;
      public String id;
      public String ruleId;
      // Holds the JSON array written by the quantile and sequence functions.
      public String resultValue;
      public String asName;
      public int ruleVersion;
      public String function;
      public long timestamp;
      public double value;

      // Joins the parts with underscores: rule r1, group g, key 42 and name n give r1_g_42_n; a
      // null group shows up as the text null.
      public static String generateId(String ruleId, String groupKey, long bucketKey, String asName) {
         return ruleId + "_" + groupKey + "_" + bucketKey + "_" + asName;
      }

      @Override
      public String toString() {
         return "id :" + this.id + " ruleId :" + this.ruleId + " ruleVersion :" + this.ruleVersion + " groupKey :" + this.groupKey + " bucketKey :" + this.bucketKey + " bucketSize :" + this.bucketSize + " asName :" + this.asName + " value :" + this.value + " function :" + this.function + " cnt :" + this.cnt + " resultValue :" + this.resultValue+ " timestamp :" + this.timestamp;
      }
   }
}
