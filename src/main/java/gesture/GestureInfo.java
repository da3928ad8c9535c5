/*
 * Mutable pair of a gesture id and an action id. toString prints them as GestureInfo{gestureId=1,
 * actionId=2}. The no-argument constructor leaves both at 0.
 */
package gesture;

public final class GestureInfo {
    public int actionId;
    public int gestureId;

    /**
     * The gesture id comes first, the reverse of the field declaration order.
     */
    public GestureInfo(int gestureId, int actionId) {
        this.gestureId = gestureId;
        this.actionId = actionId;
    }

    public GestureInfo() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GestureInfo{gestureId=");
        sb.append(this.gestureId);
        sb.append(", actionId=");
        return sb.append(this.actionId).append('}').toString();
    }
}
