/*
 * Lookup table from DeviceType ordinal to a case number. Only IN_EAR_HEADPHONES gets 1, and every
 * other type stays 0.
 */
package app.plugin;

import com.rentenia.sdk.android.api.model.config.DeviceType;

// Maps device type ordinals to switch case indices.
public abstract class DeviceTypeSwitchMap {

    public static final int[] SWITCH_MAP;

    static {
        int[] indices = new int[DeviceType.values().length];
        try {
            // If this constant is missing at runtime, the NoSuchFieldError is swallowed and the
            // whole table stays zero.
            indices[DeviceType.IN_EAR_HEADPHONES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = indices;
    }

}
