/*
 * Holds a compatibility level together with a description resource id, with no setters after
 * construction; ZodiacEntity stores one of these per pair of signs.
 */
package com.lorletra.taurus.core.data;

public class ZodiacCompatibility {

    public enum Compatibility {
        HIGH,   // good compatibility
        AVERAGE,  // average/balanced compatibility
        LOW     // low compatibility
    }

    private Compatibility mCompatibility;
    /**
     * Boxed Integer, so it may be null when a pairing has no description.
     */
    private Integer mCompatibilityDescriptionResId;

    public ZodiacCompatibility(Compatibility compatibility, Integer descriptionResId) {
        this.mCompatibility = compatibility;
        this.mCompatibilityDescriptionResId = descriptionResId;
    }

    public Compatibility getCompatibility() {
        return mCompatibility;
    }

    public Integer getCompatibilityDescriptionResId() {
        return mCompatibilityDescriptionResId;
    }
}
