// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** Headset chip families the SDK supports; the FOTA and control classes are picked by it. */
public enum ChipType {
    UNKNOWN("UNKNOWN"),
    AB155x("AB155x"),
    AB1562("AB1562"),
    AB1562E("AB1562E"),
    AB157x("AB157x"),
    AB157x_DUAL("AB157x_DUAL"),
    AB158x("AB158x"),
    AB158x_DUAL("AB158x_DUAL"),
    AB159x("AB159x"),
    AB1565_DUAL("AB1565_DUAL"),
    AB1565_DUAL_V3("AB1565_DUAL_V3"),
    AB1568("AB1568"),
    AB1568_DUAL("AB1568_DUAL"),
    AB1568_V3("AB1568_V3"),
    AB1568_DUAL_V3("AB1568_DUAL_V3");

    private final String name;

    ChipType(String name) { this.name = name; }

    public String getName() { return name; }

    /** The chip type named by the device's chip name, or UNKNOWN. */
    public static ChipType getChipType(String chipName) {
        if (chipName != null) {
            for (ChipType type : values()) {
                if (type.name.equalsIgnoreCase(chipName.trim())) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
