// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

/** Arguments of an MTU request. */
public final class MtuParam {
    private final int targetMTU;

    public MtuParam(int targetMTU) { this.targetMTU = targetMTU; }

    public int getTargetMTU() { return targetMTU; }
}
