/*
 * Tracks a position in a fixed stage list. current returns the stage at that position, or null for
 * an empty list. selectById moves to the first stage with a matching id.
 */
package com.lorradex.progress;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.guide.GuideConfig.Snapshot;
import java.util.List;

/**
 * 阶段调度器，维护当前所处的阶段
 * 负责阶段切换、按 id 跳转
 */
@ClassMetadata(data = {0, 1, 1664, 57})
public class Scheduler {

    public final List<Snapshot> stages;
    public int index = 0;

    public Scheduler(List<Snapshot> stages) {
        this.stages = stages;
    }

    public void reset() {
        index = 0;
    }

    public Snapshot current() {
        if (stages.isEmpty()) {
            return null;
        }
        // A reset index of 0 is valid for any non-empty list.
        return stages.get(index);
    }

    /** 根据 id 跳转到对应阶段 */
    public boolean selectById(int id) {
        for (int i = 0; i < stages.size(); i++) {
            if (stages.get(i).id == id) {
                index = i;
                return true;
            }
        }
        // With no match the index is left unchanged.
        return false;
    }
}
