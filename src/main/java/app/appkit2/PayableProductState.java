/*
 * Value object recording whether a payable product has been bought; equality, hash code and text
 * form depend only on the isBought flag.
 */
package app.appkit2;

public final class PayableProductState implements app.appkit2.ProductState {
    public PayableProductState(boolean isBought) {
        this.isBought = isBought;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test makes null and FreeProductState objects unequal, even when their
        // flag has the same value.
        if (!(obj instanceof PayableProductState)) return false;
        PayableProductState copy = (PayableProductState) obj;
        if (this.isBought != copy.isBought) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share one flag, so the hash agrees with equals; only two hash values
        // occur.
        return Boolean.hashCode(this.isBought);
    }

    @Override
    public final String toString() {
        return "Payable(isBought=" + this.isBought + ")";
    }

    public final boolean isBought;
}
