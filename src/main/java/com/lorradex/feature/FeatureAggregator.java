/*
 * Buffers timestamped samples for one rule and group, splits them into time buckets of bucketSize
 * seconds, folds each bucket's samples into a FeatureBucketDb.Bucket and saves it. Samples wait in
 * four lists by kind: values for sum/avg/min/max, counts of raw millisecond timestamps,
 * quantileValues, and sequences of Record. update() handles the samples of a newly reached bucket.
 * expire() drops samples older than expireSeconds and then flush() drains every remaining list
 * group by group. Buckets are cached in the buckets list, so repeated batches for the same key
 * accumulate into one object before each save, and evictOldBuckets() trims that cache.
 */
package com.lorradex.feature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lorradex.meta.ClassMetadata;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单条规则 × 单组的特征聚合器。
 *
 * <p>负责：接样本 → 按 bucketSize 分桶 → 计算 sum/avg/min/max/quantile/sequence/count →
 * 写入 SQLite {@code tt_feature_bucket} 表。
 */
@ClassMetadata(value = {0, 1, 793, 39})
public class FeatureAggregator {
   public String ruleId;
   public String groupKey;
   public String asName;
   public String function;
   public double scale;
   // Width of a bucket in seconds: a bucket key is epoch milliseconds / 1000 / bucketSize, so a
   // zero value makes every key computation throw ArithmeticException.
   public long bucketSize;
   // Retention in seconds, used both to drop buffered samples in expire() and to drop cached
   // buckets in evictOldBuckets().
   public long expireSeconds;
   // Millisecond time of the previous update() call; buckets created inside update() take it as
   // their starting timestamp.
   public long lastTime;
   // Gates update() and evictOldBuckets(); while false, update() only records lastTime.
   public boolean enabled;
   // Pending samples for the count function, each nothing more than an event time in milliseconds.
   public List<Long> counts = new CopyOnWriteArrayList<>();
   public Map<String, JSONObject> cache = new ConcurrentHashMap<>();
   public Object extra;
   public Object extraValue;
   public StringBuilder builder = new StringBuilder();
   // In-memory buckets searched linearly by key in getOrCreateBucket; CopyOnWriteArrayList lets
   // eviction remove entries while iterating.
   public List<FeatureBucketDb.Bucket> buckets = new CopyOnWriteArrayList<>();
   public Boolean flag;
   // Highest bucket key handled so far; update() only does bucket work when a new time maps past
   // it.
   public long lastBucket = 0;
   // Pending samples for the sum, avg, min and max functions.
   public List<Sample> values = new CopyOnWriteArrayList<>();
   // Pending samples for the quantile function.
   public List<Sample> quantileValues = new CopyOnWriteArrayList<>();
   // Pending records for the sequence function.
   public List<Record> sequences = new CopyOnWriteArrayList<>();
   public boolean active = true;

   // Removes and returns every record that shares the first record's bucket; returns null on an
   // empty list, and an empty group when the first entry is null, after removing that null so the
   // caller's loop can move on.
   private List<Record> takeSequenceGroup() {
      List<Record> l = sequences;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Record> group = new ArrayList<>();
      Record f = sequences.get(0);
      if (f == null) {
         sequences.remove(f);
      }
      if (f != null) {
         long bk = f.time / 1000 / bucketSize;
         // Iterating a CopyOnWriteArrayList walks a snapshot, so removing matched entries inside
         // the loop is allowed and skips nothing.
         for (Record r : sequences) {
            if (r != null && r.time / 1000 / bucketSize == bk) {
               group.add(r);
               sequences.remove(r);
            }
         }
      }
      return group;
   }

   // Groups value samples the same way: with bucketSize 60, samples at 61_000 and 119_000 ms both
   // map to bucket 1 and leave together, while one at 120_000 ms stays for the next call.
   private List<Sample> takeValueGroup() {
      if (values.isEmpty()) {
         return null;
      }
      List<Sample> group = new ArrayList<>();
      Sample first = values.get(0);
      if (first == null) {
         values.remove(first);
         return group;
      }
      long bk = first.time / 1000 / bucketSize;
      for (Sample s : values) {
         if (s != null && s.time / 1000 / bucketSize == bk) {
            group.add(s);
            values.remove(s);
         }
      }
      return group;
   }

   // Folds the samples into the bucket according to the bucket's own function and moves its
   // timestamp to the newest sample time; any other function, including quantile, count and
   // sequence, returns without touching the bucket, not even its timestamp.
   private void aggregateValues(List<Sample> group, FeatureBucketDb.Bucket b) {
      if (group == null || group.isEmpty() || b == null) {
         return;
      }
      String f = b.function;
      if (f == null) {
         return;
      }
      long existingCnt = b.cnt;
      double existingVal = b.value;
      long maxTs = b.timestamp;
      switch (f) {
         case "avg":
            double sum = 0.0;
            long addCnt = 0L;
            for (Sample s : group) {
               if (s != null) {
                  sum += s.value;
                  addCnt++;
                  if (s.time > maxTs) {
                     maxTs = s.time;
                  }
               }
            }
            long newCnt = existingCnt + addCnt;
            // Guards against 0/0 when both the bucket and the group hold no counted samples.
            if (newCnt > 0) {
               // Weighted merge of the stored mean with the new samples: stored 4.0 over 2 samples
               // plus new 1.0 and 7.0 gives (4.0 * 2 + 8.0) / 4 = 4.0.
               b.value = (existingVal * existingCnt + sum) / newCnt;
            }
            b.cnt = newCnt;
            break;
         case "max":
            // A bucket with no samples yet holds the default 0.0, so the search starts from
            // negative infinity instead; otherwise an all-negative batch such as -3 and -5 would
            // report 0.0 rather than -3.
            double maxVal = existingCnt > 0 ? existingVal : Double.NEGATIVE_INFINITY;
            long maxAdd = 0L;
            for (Sample s : group) {
               if (s != null) {
                  if (s.value > maxVal) {
                     maxVal = s.value;
                  }
                  maxAdd++;
                  if (s.time > maxTs) {
                     maxTs = s.time;
                  }
               }
            }
            b.value = maxVal;
            b.cnt = existingCnt + maxAdd;
            break;
         case "min":
            // Mirrors max: an empty bucket starts from positive infinity so a batch of 2 and 5
            // yields 2, not the default 0.0.
            double minVal = existingCnt > 0 ? existingVal : Double.POSITIVE_INFINITY;
            long minAdd = 0L;
            for (Sample s : group) {
               if (s != null) {
                  if (s.value < minVal) {
                     minVal = s.value;
                  }
                  minAdd++;
                  if (s.time > maxTs) {
                     maxTs = s.time;
                  }
               }
            }
            b.value = minVal;
            b.cnt = existingCnt + minAdd;
            break;
         case "sum":
            double inc = 0.0;
            long colDelta = 0L;
            for (Sample s : group) {
               if (s != null) {
                  inc += s.value;
                  colDelta++;
                  if (s.time > maxTs) {
                     maxTs = s.time;
                  }
               }
            }
            // Running total: cnt grows by the non-null samples added, so a stored 10.0 with cnt 3
            // plus samples 1.5 and 2.5 becomes 14.0 with cnt 5.
            b.value = existingVal + inc;
            b.cnt = existingCnt + colDelta;
            break;
         default:
            return;
      }
      b.timestamp = maxTs;
   }

   // Groups count timestamps like the other take methods; remove(Object) drops the first equal
   // Long, and the snapshot lists each duplicate, so duplicated timestamps are each added and each
   // removed once.
   private List<Long> takeCountGroup() {
      List<Long> l = counts;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Long> group = new ArrayList<>();
      Long first = counts.get(0);
      if (first == null) {
         counts.remove(first);
      }
      if (first != null) {
         long bk = first / 1000 / bucketSize;
         for (Long s : counts) {
            if (s != null && s / 1000 / bucketSize == bk) {
               group.add(s);
               counts.remove(s);
            }
         }
      }
      return group;
   }

   // Drains all four pending lists one bucket at a time, in the order values, counts, quantiles,
   // sequences; each group updates its cached bucket, is saved at once and may raise lastBucket.
   // Buckets created here start with the current wall-clock time as their timestamp.
   private void flush() {
      while (!values.isEmpty()) {
         List<Sample> group = takeValueGroup();
         // A null first element is removed and leaves an empty group, so the loop moves on.
         if (group == null || group.isEmpty()) {
            continue;
         }
         // The group is non-empty and holds no nulls, so its first sample gives the bucket key for
         // all of it.
         long bk = group.get(0).time / 1000 / bucketSize;
         FeatureBucketDb.Bucket b = getOrCreateBucket(bk, System.currentTimeMillis());
         aggregateValues(group, b);
         FeatureBucketDb.save(b);
         if (bk > lastBucket) {
            lastBucket = bk;
         }
      }
      while (counts != null && !counts.isEmpty()) {
         List<Long> g = takeCountGroup();
         if (g == null || g.isEmpty()) {
            continue;
         }
         long bk = g.get(0) / 1000 / bucketSize;
         FeatureBucketDb.Bucket b = getOrCreateBucket(bk, System.currentTimeMillis());
         aggregateCount(g, b);
         FeatureBucketDb.save(b);
         if (bk > lastBucket) {
            lastBucket = bk;
         }
      }
      while (quantileValues != null && !quantileValues.isEmpty()) {
         List<Sample> g = takeQuantileGroup();
         if (g == null || g.isEmpty()) {
            continue;
         }
         long bk = g.get(0).time / 1000 / bucketSize;
         FeatureBucketDb.Bucket b = getOrCreateBucket(bk, System.currentTimeMillis());
         aggregateQuantile(g, b);
         FeatureBucketDb.save(b);
         if (bk > lastBucket) {
            lastBucket = bk;
         }
      }
      while (sequences != null && !sequences.isEmpty()) {
         List<Record> g = takeSequenceGroup();
         if (g == null || g.isEmpty()) {
            continue;
         }
         long bk = g.get(0).time / 1000 / bucketSize;
         FeatureBucketDb.Bucket b = getOrCreateBucket(bk, System.currentTimeMillis());
         aggregateSequence(g, b);
         FeatureBucketDb.save(b);
         if (bk > lastBucket) {
            lastBucket = bk;
         }
      }
   }

   private List<Sample> takeQuantileGroup() {
      List<Sample> l = quantileValues;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Sample> group = new ArrayList<>();
      Sample first = quantileValues.get(0);
      if (first == null) {
         quantileValues.remove(first);
      }
      if (first != null) {
         long bk = first.time / 1000 / bucketSize;
         for (Sample s : quantileValues) {
            if (s != null && s.time / 1000 / bucketSize == bk) {
               group.add(s);
               quantileValues.remove(s);
            }
         }
      }
      return group;
   }

   // Appends the raw sample values to the JSON array kept in resultValue instead of computing a
   // quantile, so the bucket stores every value unsorted and cnt grows by the number added; runs
   // only for the quantile function.
   private void aggregateQuantile(List<Sample> group, FeatureBucketDb.Bucket b) {
      if (group == null || group.isEmpty() || b == null) {
         return;
      }
      String f = b.function;
      if (!"quantile".equals(f)) {
         return;
      }
      List<Double> arr = parseDoubles(b.resultValue);
      long maxTs = b.timestamp;
      long add = 0L;
      for (Sample s : group) {
         if (s != null) {
            arr.add(s.value);
            add++;
            if (s.time > maxTs) {
               maxTs = s.time;
            }
         }
      }
      b.resultValue = toJson(arr);
      b.cnt += add;
      b.timestamp = maxTs;
   }

   // Drops buffered samples older than expireSeconds before now, then flushes the rest; with
   // expireSeconds 3600 the cutoff is now minus 3,600,000 ms and only strictly older times go.
   // Dropped samples are never aggregated.
   public void expire() {
      if (values != null && !values.isEmpty()) {
         long cutoff = System.currentTimeMillis() - expireSeconds * 1000;
         for (Sample s : values) {
            if (s != null && s.time < cutoff) {
               values.remove(s);
            }
         }
      }
      if (counts != null && !counts.isEmpty()) {
         long cutoff = System.currentTimeMillis() - expireSeconds * 1000;
         for (Long s : counts) {
            if (s != null && s < cutoff) {
               counts.remove(s);
            }
         }
      }
      if (quantileValues != null && !quantileValues.isEmpty()) {
         long cutoff = System.currentTimeMillis() - expireSeconds * 1000;
         for (Sample s : quantileValues) {
            if (s != null && s.time < cutoff) {
               quantileValues.remove(s);
            }
         }
      }
      if (sequences != null && !sequences.isEmpty()) {
         long cutoff = System.currentTimeMillis() - expireSeconds * 1000;
         for (Record r : sequences) {
            if (r != null && r.time < cutoff) {
               sequences.remove(r);
            }
         }
      }
      flush();
   }

   // Acts only when enabled, isUpdate is true and newTime falls in a bucket past lastBucket: it
   // trims the bucket cache, takes just the pending samples whose key equals that new bucket,
   // folds each kind into it, saves it and advances lastBucket. Samples of other buckets stay
   // pending. lastTime changes on every call, after the bucket work, so buckets created here carry
   // the previous call's time.
   public void update(long newTime, boolean isUpdate) {
      if (enabled && isUpdate) {
         // With bucketSize 60, newTime 125_000 ms gives 125 / 60 = bucket 2.
         long newBucket = newTime / 1000 / bucketSize;
         if (newBucket > lastBucket) {
            evictOldBuckets();
            List<Sample> closedVals = takeValuesAt(newBucket);
            if (closedVals != null && !closedVals.isEmpty()) {
               // Every kind looks up the same cached bucket by key, so all four fold into one
               // object, saved after each kind.
               FeatureBucketDb.Bucket b = getOrCreateBucket(newBucket, lastTime);
               aggregateValues(closedVals, b);
               FeatureBucketDb.save(b);
            }
            List<Long> closedCounts = takeCountsAt(newBucket);
            if (closedCounts != null && !closedCounts.isEmpty()) {
               FeatureBucketDb.Bucket b = getOrCreateBucket(newBucket, lastTime);
               aggregateCount(closedCounts, b);
               FeatureBucketDb.save(b);
            }
            List<Sample> closedQuantiles = takeQuantileAt(newBucket);
            if (closedQuantiles != null && !closedQuantiles.isEmpty()) {
               FeatureBucketDb.Bucket b = getOrCreateBucket(newBucket, lastTime);
               aggregateQuantile(closedQuantiles, b);
               FeatureBucketDb.save(b);
            }
            List<Record> closedSequences = takeSequencesAt(newBucket);
            if (closedSequences != null && !closedSequences.isEmpty()) {
               FeatureBucketDb.Bucket b = getOrCreateBucket(newBucket, lastTime);
               aggregateSequence(closedSequences, b);
               FeatureBucketDb.save(b);
            }
            // Set after all four kinds are saved, so a later time in the same bucket skips this
            // work.
            lastBucket = newBucket;
         }
      }
      this.lastTime = newTime;
   }

   // Removes and returns the count timestamps in the given bucket; null only when nothing is
   // pending, otherwise a possibly empty list.
   private List<Long> takeCountsAt(long bucketKey) {
      List<Long> l = counts;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Long> group = new CopyOnWriteArrayList<>();
      for (Long s : counts) {
         if (s != null && s / 1000 / bucketSize == bucketKey) {
            group.add(s);
            counts.remove(s);
         }
      }
      return group;
   }

   // Delegates to evictOldBuckets, so it likewise does nothing while disabled.
   public void evict() {
      evictOldBuckets();
   }

   // Records the time only; with isUpdate false no bucket is touched or saved.
   public void update(long newTime) {
      update(newTime, false);
   }

   public long getLastTime() {
      return lastTime;
   }

   // Returns the cached bucket with this key or creates one bound to this aggregator's rule,
   // group, name and function. Its random UUID id means FeatureBucketDb.save keeps that id rather
   // than deriving one, and a bucket evicted and then recreated gets a new id and starts from zero
   // cnt and value.
   private FeatureBucketDb.Bucket getOrCreateBucket(long bucketKey, long timestamp) {
      for (FeatureBucketDb.Bucket b : buckets) {
         if (b.bucketKey == bucketKey) {
            return b;
         }
      }
      FeatureBucketDb.Bucket b = new FeatureBucketDb.Bucket();
      b.id = UUID.randomUUID().toString();
      b.ruleId = ruleId;
      b.ruleVersion = 0;
      b.groupKey = groupKey;
      b.bucketKey = bucketKey;
      b.bucketSize = bucketSize;
      b.asName = asName;
      b.function = function;
      b.timestamp = timestamp;
      buckets.add(b);
      return b;
   }

   // Adds one to cnt per non-null timestamp and raises the bucket timestamp to the latest of them;
   // runs only for the count function.
   private void aggregateCount(List<Long> group, FeatureBucketDb.Bucket b) {
      if (group == null || group.isEmpty() || b == null) {
         return;
      }
      String f = b.function;
      if (!"count".equals(f)) {
         return;
      }
      long maxTs = b.timestamp;
      long add = 0L;
      for (Long s : group) {
         if (s != null) {
            add++;
            if (s > maxTs) {
               maxTs = s;
            }
         }
      }
      b.cnt += add;
      b.timestamp = maxTs;
   }

   /** 移除桶号已落出保留时长的内存桶。 */
   public void evictOldBuckets() {
      if (!enabled) {
         return;
      }
      // Key of the bucket holding the moment expireSeconds ago: now 10_000 s, expireSeconds 3600
      // and bucketSize 60 give (10_000 - 3600) / 60 = 106, so buckets keyed 106 or lower go. Only
      // the in-memory list changes; saved rows stay in the table.
      long expireBucket = (System.currentTimeMillis() / 1000 - expireSeconds) / bucketSize;
      for (FeatureBucketDb.Bucket b : buckets) {
         if (b.bucketKey <= expireBucket) {
            buckets.remove(b);
         }
      }
   }

   // Reads a JSON array of numbers, turning non-numeric entries into 0.0; null, empty or
   // unparsable text gives an empty mutable list, since the JSONArray constructor throws before
   // anything is added.
   public static List<Double> parseDoubles(String json) {
      java.util.ArrayList<Double> out = new java.util.ArrayList<>();
      if (json == null || json.length() == 0) {
         return out;
      }
      try {
         JSONArray arr = new JSONArray(json);
         int i;
         for (i = 0; i < arr.length(); i++) {
            out.add(arr.optDouble(i, 0.0));
         }
      } catch (Throwable e) {
      }
      return out;
   }

   // Null elements are skipped, and org.json's put(double) rejects NaN and infinities, so those
   // values are dropped by the catch rather than failing the whole array.
   public static String toJson(List<Double> values) {
      JSONArray arr = new JSONArray();
      if (values != null) {
         Iterator<Double> it = values.iterator();
         while (true) {
            if (!it.hasNext()) {
               break;
            } else {
               Double v = it.next();
               if (v != null) {
                  try {
                     arr.put(v.doubleValue());
                  } catch (Throwable e) {
                  }
               }
            }
         }
      }
      return arr.toString();
   }

   // Removes and returns the quantile samples in the given bucket; null only when nothing is
   // pending.
   private List<Sample> takeQuantileAt(long bucketKey) {
      List<Sample> l = quantileValues;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Sample> group = new CopyOnWriteArrayList<>();
      for (Sample s : quantileValues) {
         if (s != null && s.time / 1000 / bucketSize == bucketKey) {
            group.add(s);
            quantileValues.remove(s);
         }
      }
      return group;
   }

   // Appends the records to the array already stored in resultValue; cnt is set to the full list
   // length, including records read back from resultValue, rather than incremented.
   private void aggregateSequence(List<Record> group, FeatureBucketDb.Bucket b) {
      if (group == null || group.isEmpty() || b == null) {
         return;
      }
      String f = b.function;
      if (!"sequence".equals(f)) {
         return;
      }
      List<Record> arr = parseRecords(b.resultValue);
      long maxTs = b.timestamp;
      for (Record s : group) {
         if (s != null) {
            arr.add(s);
            if (s.time > maxTs) {
               maxTs = s.time;
            }
         }
      }
      b.resultValue = recordsToJson(arr);
      b.cnt = arr.size();
      b.timestamp = maxTs;
   }

   // Removes and returns the sequence records in the given bucket; null only when nothing is
   // pending.
   private List<Record> takeSequencesAt(long bucketKey) {
      List<Record> l = sequences;
      if (l == null || l.isEmpty()) {
         return null;
      }
      List<Record> group = new CopyOnWriteArrayList<>();
      for (Record s : sequences) {
         if (s != null && s.time / 1000 / bucketSize == bucketKey) {
            group.add(s);
            sequences.remove(s);
         }
      }
      return group;
   }

   // Removes and returns the value samples in the given bucket; null when nothing is pending.
   private List<Sample> takeValuesAt(long bucketKey) {
      if (values.isEmpty()) {
         return null;
      }
      List<Sample> group = new CopyOnWriteArrayList<>();
      for (Sample s : values) {
         if (s.time / 1000 / bucketSize == bucketKey) {
            group.add(s);
            values.remove(s);
         }
      }
      return group;
   }

   // Each entry must be an array of at least three items in the order time, value, weight; other
   // entries are dropped, a missing time becomes 0 and a non-numeric weight 0.0, and unparsable
   // text yields an empty list.
   public static List<Record> parseRecords(String json) {
      java.util.ArrayList<Record> out = new java.util.ArrayList<>();
      if (json == null || json.length() == 0) {
         return out;
      }
      try {
         JSONArray arr = new JSONArray(json);
         int i;
         for (i = 0; i < arr.length(); i++) {
            JSONArray e = arr.optJSONArray(i);
            if (e != null && e.length() >= 3) {
               long t = e.optLong(0, 0);
               Object v = e.opt(1);
               double we = e.optDouble(2, 0.0);
               out.add(new Record(t, v, we));
            }
         }
      } catch (Throwable e) {
      }
      return out;
   }

   // Writes each record as a three-item array in the layout parseRecords reads back; a NaN or
   // infinite weight makes put throw, and continue then drops that record.
   public static String recordsToJson(List<Record> records) {
      JSONArray arr = new JSONArray();
      if (records != null) {
         Iterator<Record> it = records.iterator();
         while (true) {
            if (!it.hasNext()) {
               break;
            } else {
               Record r = it.next();
               if (r != null) {
                  JSONArray e = new JSONArray();
                  e.put(r.time);
                  e.put(r.value);
                  try {
                     e.put(r.weight);
                  } catch (Throwable e2) {
                     continue;
                  }
                  arr.put(e);
               }
            }
         }
      }
      return arr.toString();
   }

   /** sequence 函数的单条记录（time/value/weight）。 */
   @ClassMetadata(value = {0, 1, 793, 241})
   public static class Record {
      // Epoch milliseconds, divided by 1000 and bucketSize to find the record's bucket.
      public final long time;
      public final Object value;
      public final double weight;

      public Record(long time, Object value, double weight) {
         this.time = time;
         this.value = value;
         this.weight = weight;
      }
   }

   /** sum/avg/min/max/quantile 类函数的单样本。 */
   @ClassMetadata(value = {0, 1, 793, 33})
   public static class Sample {
      // Epoch milliseconds, divided by 1000 and bucketSize to find the sample's bucket; expire()
      // compares it to a millisecond cutoff.
      public final long time;
      public final double value;

      public Sample(long time, double value) {
         this.time = time;
         this.value = value;
      }
   }
}
