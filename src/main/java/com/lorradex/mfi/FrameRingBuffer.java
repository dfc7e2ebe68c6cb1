/*
 * Keeps the newest 4096 frame samples in a fixed array, overwriting the oldest once it is full,
 * and returns the samples whose timestamps fall in a window that excludes its start and includes
 * its end. Both methods lock the instance, so writes and reads from different threads see
 * writeIndex and count together.
 */
package com.lorradex.mfi;

import java.util.ArrayList;
import java.util.List;

/** 固定容量帧样本环形缓冲区，支持按时间窗口读取。 */
@com.lorradex.zs.ClassMetadata(version = {0, 1, 658, 21})
public final class FrameRingBuffer {

    public final FrameSample[] samples = new FrameSample[4096];
    // writeIndex is the next slot to write; count is how many slots hold samples, capped at the
    // array length.
    public int writeIndex;
    public int count;

    /**
     * 追加帧样本；空样本直接忽略。
     *
     * @param sample 帧样本
     */
    public synchronized void add(FrameSample sample) {
        if (sample == null) return;
        samples[writeIndex] = sample;
        writeIndex++;
        if (writeIndex >= samples.length) writeIndex = 0;
        if (count < samples.length) count++;
    }

    /**
     * 读取时间窗口内的帧快照。
     *
     * @param afterTs 起始时间戳（不包含）
     * @param beforeTs 结束时间戳（包含）
     * @return 窗口内帧样本列表；为空时返回空列表
     */
    public synchronized List<FrameSample> getSamplesBetween(long afterTs, long beforeTs) {
        if (beforeTs <= afterTs || count <= 0) return new ArrayList<>();
        ArrayList<FrameSample> out = new ArrayList<>();
        // The oldest sample sits count slots behind writeIndex. When the buffer is full and
        // writeIndex is 10, this gives 10 - 4096 + 4096 = 10, the slot about to be overwritten.
        int readStart = writeIndex - count;
        if (readStart < 0) readStart += samples.length;
        for (int i = 0; i < count; i++) {
            int index = readStart + i;
            if (index >= samples.length) index -= samples.length;
            FrameSample sample = samples[index];
            if (sample == null) continue;
            long ts = sample.getTimestamp();
            if (ts > afterTs && ts <= beforeTs) out.add(sample);
        }
        return out;
    }

}
