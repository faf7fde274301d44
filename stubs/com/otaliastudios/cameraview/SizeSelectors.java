// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
package com.otaliastudios.cameraview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SizeSelectors {
    private interface Filter {
        boolean accepts(Size size);
    }

    private static SizeSelector withFilter(final Filter filter) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (Size size : source) {
                if (filter.accepts(size)) sizes.add(size);
            }
            return sizes;
        };
    }

    public static SizeSelector minWidth(final int width) {
        return withFilter(size -> size.getWidth() >= width);
    }

    public static SizeSelector minHeight(final int height) {
        return withFilter(size -> size.getHeight() >= height);
    }

    /** Sizes whose width/height ratio is within delta of the given ratio. */
    public static SizeSelector aspectRatio(AspectRatio ratio, final float delta) {
        final float desired = ratio.toFloat();
        return withFilter(size -> Math.abs((float) size.getWidth() / size.getHeight() - desired) <= delta);
    }

    /** All sizes, biggest area first. */
    public static SizeSelector biggest() {
        return source -> {
            List<Size> sizes = new ArrayList<>(source);
            Collections.sort(sizes, (a, b) -> Long.compare((long) b.getWidth() * b.getHeight(),
                    (long) a.getWidth() * a.getHeight()));
            return sizes;
        };
    }

    /** The sizes every selector accepts, applying them in turn. */
    public static SizeSelector and(final SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = source;
            for (SizeSelector selector : selectors) sizes = selector.select(sizes);
            return sizes;
        };
    }

    /** The result of the first selector that accepts anything. */
    public static SizeSelector or(final SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (SizeSelector selector : selectors) {
                sizes = selector.select(source);
                if (!sizes.isEmpty()) break;
            }
            return sizes;
        };
    }
}
