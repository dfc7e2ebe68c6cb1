/*
 * Decides whether the current stage's progress has reached its time limit or its score target,
 * each check applying only when the config's condition type matches. Both checks share one cached
 * pair of thresholds keyed by stage id, recomputed only when a different id is seen. Each
 * threshold comes from a config expression, optionally template-resolved against the stage level
 * and parsed as a number, with the stage's own limit or target as fallback.
 */
package com.lorradex.progress;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.guide.GuideConfig;
import com.lorradex.guide.GuideConfig.Snapshot;
import com.lorradex.template.TemplateResolver;
import org.json.JSONObject;

/**
 * 节点校核器，负责时间到期与得分达成的校核
 * 内置按 id 的阈值缓存，仅在 id 变化时重新求值
 */
@ClassMetadata(data = {0, 1, 1664, 23})
public class Checker {

    public final GuideConfig config;

    /** 缓存最近一次阈值求值对应的 id（阶段切换检测） */
    public int cachedId = Integer.MIN_VALUE;
    /** 缓存的得分阈值 */
    public double scoreThreshold;
    /** 缓存的时间阈值 */
    public double expireTime;

    public Checker(GuideConfig config) {
        this.config = config;
    }

    /** 当前阶段是否到达超时时间（仅当 timeCondition.type=time_expire 时生效） */
    public boolean isTimeExpired(double progress, Snapshot stage) {
        // A null stage makes both checks report false before the config is read.
        if (stage == null) return false;
        if (!"time_expire".equals(config.timeCondition.type)) return false;
        loadThresholds(stage);
        return progress >= expireTime;
    }

    /** 当前阶段是否达成得分（仅当 scoreCondition.type=score_reach 时生效） */
    public boolean isScoreReached(double progress, Snapshot stage) {
        if (stage == null) return false;
        if (!"score_reach".equals(config.scoreCondition.type)) return false;
        loadThresholds(stage);
        return progress >= scoreThreshold;
    }

    /**
     * id 变化时重算阈值
     * 表达式为空或无法解析时回退到阶段自带的默认值
     */
    private void loadThresholds(Snapshot stage) {
        // Since only the id is compared, config values changed under the same stage id keep the
        // old thresholds until the id changes.
        if (stage.id == cachedId) return;
        JSONObject level = buildLevelObject(stage);
        scoreThreshold = resolveValue(config.scoreCondition.value, level, stage.scoreTarget);
        expireTime = resolveValue(config.timeCondition.value, level, stage.timeLimit);
        // The id is stored only after both thresholds are set, so the next call with this id
        // reuses them.
        cachedId = stage.id;
    }

    /** 构建模板解析上下文 */
    private static JSONObject buildLevelObject(Snapshot stage) {
        try {
            JSONObject levelObj = new JSONObject();
            // With no level, templates resolve against an empty object.
            if (stage.level != null) levelObj.put("level", stage.level);
            return levelObj;
        } catch (Throwable ignore) {
            return null;
        }
    }

    /** 解析配置值，含模板替换，异常或空表达式则回退到默认值 */
    private static double resolveValue(String expr, JSONObject level, double fallback) {
        if (expr == null || expr.length() == 0) return fallback;
        try {
            // Text without "${" is parsed directly; for example " 12.5 " trims to 12.5, while
            // "abc" throws and yields the fallback.
            String resolved = expr.contains("${") ? TemplateResolver.resolve(expr, level) : expr;
            if (resolved == null || resolved.length() == 0) return fallback;
            return Double.parseDouble(resolved.trim());
        } catch (Throwable ignore) {
            return fallback;
        }
    }
}
