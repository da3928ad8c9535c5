// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Which action a gesture (tap, long press ... on one side) triggers. */
public class LorvevelGestureSettings {
    private int gestureId;
    private int actionId;

    public LorvevelGestureSettings() {
    }

    public LorvevelGestureSettings(int gestureId, int actionId) {
        this.gestureId = gestureId;
        this.actionId = actionId;
    }

    public int getGestureId() { return gestureId; }

    public void setGestureId(int gestureId) { this.gestureId = gestureId; }

    public int getActionId() { return actionId; }

    public void setActionId(int actionId) { this.actionId = actionId; }

    @Override
    public String toString() {
        return "LorvevelGestureSettings(" + "gestureId=" + gestureId + ", " + "actionId=" + actionId + ")";
    }
}
