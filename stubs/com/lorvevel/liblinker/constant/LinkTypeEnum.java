// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.constant;

/** Kind of physical link to a headset. */
public enum LinkTypeEnum {
    SPP,
    GATT_LE
}
