/*
 * Turns cached per-key statistics from ResultStub into two small status codes. analyze first gates
 * on the configured load-time threshold, then reads the average load time and show count and sets
 * loadTimeStatus. Only when the count limit is met and the average exceeds the send-time threshold
 * does it read the send, send-price and show sequences. The helpers then check sequence length,
 * compare the send and send-price sequences, and compute a Pearson correlation between show order
 * and send-price order.
 */
package com.lorradex.loader;

import android.text.TextUtils;

import com.lorradex.ad.FeatureConfig;
import com.lorradex.feature.ResultStub;
import com.lorradex.meta.ClassMetadata;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按 key 从缓存的加载时间、发送序列、发送价格序列、展示序列记录中，计算出：
 * <p>
 * 1. loadTimeStatus：加载时间状态
 *      1 表示 平均加载时间（time_avg）大于加载时间阈值
 *      2 表示 平均加载时间不大于加载时间阈值
 *   仅在展示次数（show_cnt）达到次数阈值时计算（次数阈值 <= 0 时不限制）
 * <p>
 * 2. sequenceStatus：展示序列与发送价格序列的相关性状态
 *      1 表示 相关性系数大于0
 *      2 表示 相关性系数不大于0
 *   仅在平均加载时间大于发送时间阈值，且发送序列与发送价格序列不相同时计算
 * <p>
 */
@ClassMetadata(value = {0, 1, 734, 91})
public final class SendSeqAnalyzer {

    /**
     * 输出结果
     */
    @ClassMetadata(value = {0, 1, 734, 129})
    public static final class SendSeqResult {
        public int loadTimeStatus = 0; // 0 表示无数据或无效
        public int sequenceStatus = 0; // 0 表示无数据或无效
    }

    /**
     * 入口：按 key 读取缓存统计，返回结果
     */
    public static SendSeqResult analyze(String sendData) {
        SendSeqResult result = new SendSeqResult();
        // An empty or null key leaves both statuses at 0.
        if (TextUtils.isEmpty(sendData)) return result;

        try {
            // 一票否决
            int loadTimeThresholdMs = FeatureConfig.getLoadTimeThreshold();
            // A non-positive load-time threshold disables the whole analysis, so sequenceStatus
            // also stays 0.
            if (loadTimeThresholdMs <= 0) {
                return result;
            }

            // 从缓存读取 load_time 统计数据
            Object cacheLoadTime = ResultStub.getInstance().get("cache_fea_load_send_time", "show_load_time", sendData);
            if (!(cacheLoadTime instanceof JSONObject)) return result;

            JSONObject loadTimeObj = (JSONObject) cacheLoadTime;
            // A missing time_avg becomes -1, which later fails both the hasTimeAvg check and the
            // timeAvg > sendTime check when that threshold is positive.
            double timeAvg = loadTimeObj.optDouble("time_avg", -1);
            int showCnt = loadTimeObj.optInt("show_cnt", 0);

            // 检查展示次数是否达到阈值
            int limitThreshold = FeatureConfig.getShowCountLimit();
            boolean meetsCntLimit = (limitThreshold <= 0) || (showCnt >= limitThreshold);
            boolean hasTimeAvg = timeAvg >= 0;

            if (meetsCntLimit && hasTimeAvg) {
                // For example, threshold 3000, time_avg 3500, show_cnt 10 and limit 5 give status
                // 1; with time_avg 2800 the status is 2.
                result.loadTimeStatus = (timeAvg > loadTimeThresholdMs) ? 1 : 2;
            }

            // 判断是否触发序列分析的条件：timeAvg > sendTime
            int sendTimeThresholdMs = FeatureConfig.getSendTimeThreshold();
            // For example, with a send threshold of 2000, time_avg 3500 continues to the
            // sequences, while time_avg 1800 returns with only loadTimeStatus set.
            if (!meetsCntLimit || sendTimeThresholdMs <= 0 || timeAvg <= sendTimeThresholdMs) {
                return result;
            }

            // 读取三个序列缓存
            Object cacheSendSeq = ResultStub.getInstance().get("cache_fea_send_seq", "send_show_seq", sendData);
            Object cacheSendPriceSeq = ResultStub.getInstance().get("cache_fea_send_price_seq", "send_show_seq", sendData);
            Object cacheShowSeq = ResultStub.getInstance().get("cache_fea_show_seq", "send_show_seq", sendData);

            // A cache entry that is not a JSONObject, or that lacks the named array, yields null,
            // which hasEnoughData then rejects.
            JSONArray sendSeqArray = (cacheSendSeq instanceof JSONObject)
                ? ((JSONObject) cacheSendSeq).optJSONArray("send_seq") : null;
            JSONArray sendPriceSeqArray = (cacheSendPriceSeq instanceof JSONObject)
                ? ((JSONObject) cacheSendPriceSeq).optJSONArray("send_price_seq") : null;
            JSONArray showSeqArray = (cacheShowSeq instanceof JSONObject)
                ? ((JSONObject) cacheShowSeq).optJSONArray("show_seq") : null;

            // 明确的返回值：用JSON数组长度作为明确判断依据
            if (!hasEnoughData(sendSeqArray) || !hasEnoughData(sendPriceSeqArray) || !hasEnoughData(showSeqArray)) {
                return result;
            }

            // sequence_status 只会被设为 1 或 2
            boolean sendEqualsSendPrice = sameSequence(sendSeqArray, sendPriceSeqArray);
            Double corr = correlation(showSeqArray, sendPriceSeqArray);

            // Identical send and send-price sequences, or no computable correlation, leave
            // sequenceStatus at 0 even though enough data was present.
            if (sendEqualsSendPrice || corr == null) {
                return result;
            }

            // corr > 0.0 → sequence_status = 1 (正相关)；
            // corr <= 0.0 → sequence_status = 2 (负相关或无相关)
            result.sequenceStatus = (corr > 0.0)
                ? 1
                : 2;
            return result;
        } catch (Throwable t) {
            // 异常时返回已有结果
        }
        // Reached after an exception, so loadTimeStatus may already be 1 or 2 while sequenceStatus
        // is 0.
        return result;
    }

    // 明确：序列长度足够作为分析充分条件（>=2）
    private static boolean hasEnoughData(JSONArray array) {
        return array != null && array.length() >= 2;
    }

    // 明确：两序列完全相等返回 true，否则 false；长度不同认为不相等
    private static boolean sameSequence(JSONArray a, JSONArray b) {
        // Elements are compared as strings from optString, so a number and its string form in the
        // same slot count as equal.
        if (a == null || b == null) return false;
        if (a.length() != b.length()) return false;
        for (int i = 0; i < a.length(); i++) {
            String va = a.optString(i, null);
            String vb = b.optString(i, null);
            if (va == null) {
                if (vb != null) return false;
            } else if (!va.equals(vb)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 计算展示序列中的位置与同一元素在发送价格序列中（首次出现）的位置之间的 pearson 相关系数。
     * <p>
     * 匹配的元素少于 2 个，或任一方差为 0 时返回 null。
     */
    private static Double correlation(JSONArray showSeqArray, JSONArray sendPriceSeqArray) {
        if (showSeqArray == null || sendPriceSeqArray == null) {
            return null;
        }

        // 发送价格序列中每个元素首次出现的位置
        HashMap<String, Integer> sendPricePositions = new HashMap<>();
        // Only the first index of a repeated value is kept, and empty or missing entries are
        // skipped; for example, [a, b, a] maps a to 0 and b to 1.
        for (int i = 0; i < sendPriceSeqArray.length(); i++) {
            String value = sendPriceSeqArray.optString(i, null);
            if (!TextUtils.isEmpty(value) && !sendPricePositions.containsKey(value)) {
                sendPricePositions.put(value, i);
            }
        }

        // 展示序列中能在发送价格序列中找到的元素：x 为展示位置，y 为发送价格位置
        ArrayList<Integer> showPositions = new ArrayList<>();
        ArrayList<Integer> matchedSendPricePositions = new ArrayList<>();
        // Each show entry found in that map adds one point, so a value shown twice contributes two
        // points with the same y.
        for (int i = 0; i < showSeqArray.length(); i++) {
            String value = showSeqArray.optString(i, null);
            if (!TextUtils.isEmpty(value)) {
                Integer position = sendPricePositions.get(value);
                if (position != null) {
                    showPositions.add(i);
                    matchedSendPricePositions.add(position);
                }
            }
        }

        int matchCount = showPositions.size();

        if (matchCount < 2) {
            return null;  // 至少需要 2 个点才能计算相关性
        }

        // 计算 pearson 相关系数：Σ((xi - meanX)(yi - meanY)) / sqrt(Σ(xi - meanX)² * Σ(yi - meanY)²)
        double meanX = 0.0, meanY = 0.0;
        for (int i = 0; i < matchCount; i++) {
            meanX += showPositions.get(i);
            meanY += matchedSendPricePositions.get(i);
        }
        meanX /= matchCount;
        meanY /= matchCount;

        double sumXYDiff = 0.0, sumXXDiff = 0.0, sumYYDiff = 0.0;
        for (int i = 0; i < matchCount; i++) {
            double xDiff = showPositions.get(i) - meanX;
            double yDiff = matchedSendPricePositions.get(i) - meanY;

            sumXYDiff += xDiff * yDiff;
            sumXXDiff += xDiff * xDiff;
            sumYYDiff += yDiff * yDiff;
        }

        // 如果任一方差为 0，相关系数无意义
        if (sumXXDiff <= 0.0 || sumYYDiff <= 0.0) {
            return null;
        }

        // For example, send-price [a, b, c] and show [c, a, b] give x = [0, 1, 2] and y = [2, 0,
        // 1], with both means 1 and sums XY = -1, XX = 2, YY = 2, so the result is -1 / 2 = -0.5
        // and sequenceStatus becomes 2.
        double correlation = sumXYDiff / Math.sqrt(sumXXDiff * sumYYDiff);
        return correlation;

    }
}
