/*
 * Holds a single card elevation of 4 dp, with data-class style equals, hashCode and toString.
 */
package app.store3;


public final class StoreElevations {
    public final float cards;

    public StoreElevations() {
        // Stored as a raw float in dp units, with no Dp wrapper.
        this.cards = 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreElevations)) {
            return false;
        }
        StoreElevations storeElevations = (StoreElevations) obj;
        // Compared as Dp values (Float.compare) while hashCode uses Float.hashCode, so keep the two in step.
        return Float.compare(this.cards, storeElevations.cards) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.cards);
    }

    @Override
    public final String toString() {
        // NaN is Compose's Dp.Unspecified and prints under that name. The value 4 prints as
        // 4.0.dp.
        return "StoreElevations(cards=" + (Float.isNaN(this.cards) ? "Dp.Unspecified" : this.cards + ".dp") + ")";
    }
}
