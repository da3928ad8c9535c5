/*
 * Holds an immutable pair of signed byte bounds, exposed both as public final fields and through
 * getters.
 */
package com.galvozo.devicemanager.data;

public class BassEngineRange {
    public final byte minValue;
    public final byte maxValue;

    public BassEngineRange(byte minValue, byte maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public byte getMaxValue() {
        return maxValue;
    }

    public byte getMinValue() {
        return minValue;
    }
}
