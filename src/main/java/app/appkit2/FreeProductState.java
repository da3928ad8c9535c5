/*
 * Value object recording whether a free product has been added; equality, hash code and text form
 * depend only on the isAdded flag.
 */
package app.appkit2;

public final class FreeProductState implements app.appkit2.ProductState {
    public FreeProductState(boolean isAdded) {
        this.isAdded = isAdded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test makes null and PayableProductState objects unequal, even when their
        // flag has the same value.
        if (!(obj instanceof FreeProductState)) return false;
        FreeProductState copy = (FreeProductState) obj;
        if (this.isAdded != copy.isAdded) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share one flag, so the hash agrees with equals; only two hash values can
        // occur.
        return Boolean.hashCode(this.isAdded);
    }

    @Override
    public final String toString() {
        return "Free(isAdded=" + this.isAdded + ")";
    }

    public final boolean isAdded;
}
