/*
 * Draws random numbers against a sample rate: refresh stores the outcome in the shared sampled
 * flag that isSampled returns, while sample with isRefresh false gives a one-off answer that
 * leaves the flag alone.
 */
package com.lorradex.phm;

import com.lorradex.mr.AppContext;
import com.lorradex.ofd.RandomFactory;
import com.lorradex.zs.ClassMetadata;

import java.util.Random;

@ClassMetadata(value = {0, 1, 688, 57})
public class Sampler {
    public static volatile boolean sampled;
    public static volatile Random random;

    public static void refresh() {
        sample(AppContext.getInstance().getSampleRate(), true);
    }

    private static Random getRandom() {
        if (random != null) {
            return random;
        }
        // Created on first use and kept for all later draws.
        random = RandomFactory.create();
        return random;
    }

    // Draws a value in [0, 10000) and compares it to the rate scaled to the same range.
    public static boolean sample(float sampleRate, boolean isRefresh) {
        // Zero or negative rates never sample and skip the draw.
        if (sampleRate <= 0.0f) {
            if (isRefresh) {
                sampled = false;
                return false;
            }
            return false;
        }
        int r = getRandom().nextInt(10000);
        // A rate of 0.25 gives 2500, so draws 0 to 2499 pass; rates of 1 or more always pass.
        int ret = (int) (10000.0f * sampleRate);
        if (isRefresh) {
            sampled = r < ret;
        }
        return r < ret;
    }

    public static boolean isSampled() {
        return sampled;
    }
}
