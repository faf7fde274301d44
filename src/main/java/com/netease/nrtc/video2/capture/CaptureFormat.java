/*
 * Value type for a capture mode: width, height and a frame-rate range whose bounds are kept in
 * thousandths, as toString divides them by 1000 (min 15000 and max 30000 print as [15.0:30.0]).
 * Equality and hashing cover all three parts, so formats can serve as hash keys, though the
 * range's min and max fields can still be changed.
 */
package com.netease.nrtc.video2.capture;

/**
 * CaptureFormat
 * 1.width
 * 2.height
 * 3.ranges
 */

public final class CaptureFormat {
    public final int width;
    public final int height;
    public final CaptureSize fpsRange;
    public CaptureFormat(int width, int height, CaptureSize ranges) {
        this.width = width;
        this.height = height;
        this.fpsRange = ranges;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CaptureFormat)) {
            return false;
        }
        CaptureFormat next = (CaptureFormat) obj;
        // Calls fpsRange.equals, so this throws NullPointerException if this format was built with
        // a null range.
        return width == next.width && height == next.height && this.fpsRange.equals(next.fpsRange);
    }

    @Override
    public final int hashCode() {
        // Int overflow simply wraps here (640x480 already goes past the int range), and equal
        // formats still give equal hashes.
        int result = (width * 65497 + height) * 251 + 1;
        return result + fpsRange.hashCode();
    }

    @Override
    public final String toString() {
        return width + "x" + height + "@" + fpsRange;
    }

    public final static class CaptureSize {
        public int min;
        public int max;

        public CaptureSize(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof CaptureSize)) {
                return false;
            }
            CaptureSize nextSize = (CaptureSize) obj;
            return min == nextSize.min && max == nextSize.max;
        }

        @Override
        public final int hashCode() {
            // For example, min 15000 and max 30000 give 1 + 983055000 + 30000 = 983085001.
            return 1 + min * 65537 + max;
        }

        @Override
        public final String toString() {
            return "[" + (min / (float) 1000) + ":" + (max / (float) 1000) + "]";
        }
    }
}
