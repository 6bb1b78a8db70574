package com.synovia.squarecamera.cubecamera;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * Maps a 0-100 percentage onto parameters of a specific filter.
 */
public interface FilterAdjuster {
    /**
     * Adjusts settings on the given filter based on a single {@code percentage} value
     * between 0 and 100, inclusive.
     *
     * @param filter     The current {@link GlFilter} to adjust
     * @param percentage The adjustment value
     */
    void adjust(GlFilter filter, int percentage);

}
