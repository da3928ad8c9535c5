/*
 * Immutable value pairing a button byte with four action bytes, one each for single click, long
 * press, double click and triple click; equality, hashing and text all cover the five fields in
 * that order.
 */
package app.device6;

public final class HeadsetAssignment {
    public final byte button;
    public final byte singleClickAction;
    public final byte longPressAction;
    public final byte doubleClickAction;
    public final byte tripleClickAction;

    public HeadsetAssignment(byte b, byte b2, byte b3, byte b4, byte b5) {
        this.button = b;
        this.singleClickAction = b2;
        this.longPressAction = b3;
        this.doubleClickAction = b4;
        this.tripleClickAction = b5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadsetAssignment)) {
            return false;
        }
        HeadsetAssignment headsetAssignment = (HeadsetAssignment) obj;
        if (this.button != headsetAssignment.button) {
            return false;
        }
        if (this.singleClickAction != headsetAssignment.singleClickAction) {
            return false;
        }
        if (this.longPressAction != headsetAssignment.longPressAction) {
            return false;
        }
        if (this.doubleClickAction != headsetAssignment.doubleClickAction) {
            return false;
        }
        if (this.tripleClickAction != headsetAssignment.tripleClickAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the bytes with multiplier 31 in field order, and Byte.hashCode is the byte's int
        // value; button 1 with all actions 0 gives 31^4 = 923521, and large products simply wrap
        // on overflow.
        return (((((((Byte.hashCode(this.button) * 31) + Byte.hashCode(this.singleClickAction)) * 31) + Byte.hashCode(this.longPressAction)) * 31) + Byte.hashCode(this.doubleClickAction)) * 31) + Byte.hashCode(this.tripleClickAction);
    }

    @Override
    public final String toString() {
        // Bytes print as signed decimals, so a stored 0xFF shows as -1.
        StringBuilder stringBuilder = new StringBuilder("HeadsetAssignment(button=");
        stringBuilder.append(this.button);
        stringBuilder.append(", singleClickAction=");
        stringBuilder.append(this.singleClickAction);
        stringBuilder.append(", longPressAction=");
        stringBuilder.append(this.longPressAction);
        stringBuilder.append(", doubleClickAction=");
        stringBuilder.append(this.doubleClickAction);
        stringBuilder.append(", tripleClickAction=");
        return stringBuilder.append(this.tripleClickAction).append(")").toString();
    }
}
