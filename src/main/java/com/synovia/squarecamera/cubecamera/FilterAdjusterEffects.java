package com.synovia.squarecamera.cubecamera;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * Same contract as FilterAdjuster, used for effect filters.
 */
public interface FilterAdjusterEffects {
    /**
     * Adjusts settings on the given effects filter based on a single {@code percentage} value
     * between 0 and 100, inclusive.
     *
     * @param filter     The current {@link GlFilter} to adjust
     * @param percentage The adjustment value
     */
    void adjust(GlFilter filter, int percentage);

}
