/*
 * ItemEvent that EventQueue emits with the id left on top of its stack after a pop; equality, hash
 * and text use only itemId.
 */
package app.dashboard;

public final class PreviousItem implements ItemEvent {
    public final int itemId;

    public PreviousItem(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviousItem)) {
            return false;
        }
        return this.itemId == ((PreviousItem) other).itemId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.itemId);
    }

    @Override
    public final String toString() {
        // E.g. an itemId of 7 prints PreviousItem(id=7).
        return new StringBuilder("PreviousItem(id=").append(this.itemId).append(")").toString();
    }
}
