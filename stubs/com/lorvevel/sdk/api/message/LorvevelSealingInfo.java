// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Ear-tip sealing (fit) result of the left and right earbud. */
public class LorvevelSealingInfo {
    private int leftSealing;
    private int rightSealing;

    public LorvevelSealingInfo() {
    }

    public int getLeftSealing() { return leftSealing; }

    public void setLeftSealing(int leftSealing) { this.leftSealing = leftSealing; }

    public int getRightSealing() { return rightSealing; }

    public void setRightSealing(int rightSealing) { this.rightSealing = rightSealing; }

    @Override
    public String toString() {
        return "LorvevelSealingInfo(" + "leftSealing=" + leftSealing + ", " + "rightSealing=" + rightSealing + ")";
    }
}
