// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

import java.util.List;

/**
 * An equaliser preset entry; category ids below the custom range are factory presets. It carries
 * the preset's name, whether it is the running one, and its bands (null when only the slot is
 * meant, e.g. to select it).
 */
public class LorvevelIxroVo {
    private int categoryId;
    private String name;
    private boolean active;
    private List<Band> bands;

    public LorvevelIxroVo() {
    }

    public LorvevelIxroVo(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public List<Band> getBands() { return bands; }

    public void setBands(List<Band> bands) { this.bands = bands; }

    /** One parametric EQ band: centre frequency (Hz), gain (dB) and quality factor. */
    public static class Band {
        private final float frequency;
        private final float gain;
        private final float q;

        public Band(float frequency, float gain, float q) {
            this.frequency = frequency;
            this.gain = gain;
            this.q = q;
        }

        public float getFrequency() { return frequency; }

        public float getGain() { return gain; }

        public float getQ() { return q; }

        @Override
        public String toString() {
            return "Band(frequency=" + frequency + ", gain=" + gain + ", q=" + q + ")";
        }
    }

    @Override
    public String toString() {
        return "LorvevelIxroVo(" + "categoryId=" + categoryId + ", name=" + name + ", active=" + active
                + ", bands=" + bands + ")";
    }
}
