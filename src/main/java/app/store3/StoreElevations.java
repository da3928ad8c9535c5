package app.store3;

import n1.f_2;

/**
 * cards is fixed at 4, so all instances are equal.
 */
public final class StoreElevations {
    public final float cards;

    public StoreElevations() {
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
        // Compared with f_2.a while hashCode uses Float.hashCode, so keep the two in step.
        return f_2.a(this.cards, storeElevations.cards);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.cards);
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a_2.o("StoreElevations(cards=", f_2.b(this.cards), ")");
    }
}
