/*
 * Scores a frame-rate range, where lower is better: one cost grows with the range minimum and one
 * with the distance between the maximum and the target rate times 1000.
 */
package com.netease.nrtc.video2.capture;

/**
 * Evaluates the cost of a capture frame-rate range against a target frame rate.
 */

public final class FormatCostEvaluator extends CostEvaluator {
    private int targetFps;

    public FormatCostEvaluator(int fps) {
        targetFps = fps;
    }

    @Override
    final int cost(Object object) {
        CaptureFormat.CaptureSize range = (CaptureFormat.CaptureSize) object;
        // With target 30 and range [15000, 30000]: 15000 is over 8000, so the first term is 8000 +
        // 7000*4 = 36000, the second term is 0, and the total is 36000; the range [7000, 30000]
        // costs only 7000.
        return weightedCost(range.min, 8000, 1, 4) + weightedCost(Math.abs(targetFps * 1000 - range.max), 5000, 1, 3);
    }

    /**
     * Piecewise linear: slope low below the threshold and slope high above it, continuous at the
     * threshold (value 5000 with threshold 5000 gives 5000).
     */
    private static int weightedCost(int value, int threshold, int low, int high) {
        if (value < threshold) {
            return value * low;
        }
        return threshold * low + (value - threshold) * high;
    }
}
