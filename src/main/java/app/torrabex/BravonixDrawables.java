/*
 * Holds three fixed int constants set in the constructor and gives them value semantics. equals
 * compares them one by one, hashCode combines them, and toString prints them by name, all in the
 * order bravonixShortcut, listenLeaveLastPlayedShortcutAction,
 * listenLeaveBroadcasterShortcutAction.
 */
package app.torrabex;

public final class BravonixDrawables {
    public final int listenLeaveLastPlayedShortcutAction;
    public final int listenLeaveBroadcasterShortcutAction;
    public final int bravonixShortcut;

    public BravonixDrawables() {
        this.bravonixShortcut = 0x7f08035b;
        this.listenLeaveLastPlayedShortcutAction = 0x7f08035f;
        this.listenLeaveBroadcasterShortcutAction = 0x7f08035e;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BravonixDrawables)) {
            return false;
        }
        BravonixDrawables bravonixDrawables = (BravonixDrawables) obj;
        if (this.bravonixShortcut != bravonixDrawables.bravonixShortcut) {
            return false;
        }
        if (this.listenLeaveLastPlayedShortcutAction != bravonixDrawables.listenLeaveLastPlayedShortcutAction) {
            return false;
        }
        return this.listenLeaveBroadcasterShortcutAction == bravonixDrawables.listenLeaveBroadcasterShortcutAction;
    }

    @Override
    public int hashCode() {
        // Starts from bravonixShortcut times 31, since Integer.hashCode returns the int itself. It
        // then folds in listenLeaveLastPlayedShortcutAction through Utils.combineIntHash, which
        // takes the field first and the accumulator second, and finally adds
        // listenLeaveBroadcasterShortcutAction. Any field that equals compares must feed in here
        // too.
        return Integer.hashCode(this.listenLeaveBroadcasterShortcutAction) + app.util4.Utils.combineIntHash(this.listenLeaveLastPlayedShortcutAction, Integer.hashCode(this.bravonixShortcut) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BravonixDrawables(bravonixShortcut=");
        sb.append(this.bravonixShortcut);
        sb.append(", listenLeaveLastPlayedShortcutAction=");
        sb.append(this.listenLeaveLastPlayedShortcutAction);
        sb.append(", listenLeaveBroadcasterShortcutAction=");
        return sb.append(this.listenLeaveBroadcasterShortcutAction).append(")").toString();
    }
}
