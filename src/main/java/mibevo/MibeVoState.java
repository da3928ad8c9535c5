/*
 * An immutable pair of flags for the removal screen, with a masked copy helper and value equality,
 * so a state holder can tell a real change from an equal value.
 */
package mibevo;

public final class MibeVoState {
    public final boolean showDialog;
    public final boolean showLoading;

    /**
     * The arguments come as showLoading then showDialog, the reverse of the field order.
     */
    public MibeVoState(boolean z, boolean z2) {
        this.showLoading = z;
        this.showDialog = z2;
    }

    /**
     * Bit 0 of i keeps showLoading, otherwise it becomes false; bit 1 keeps showDialog, otherwise
     * it takes z. For example, copy(s, false, 1) keeps loading and hides the dialog.
     */
    public static MibeVoState copy(MibeVoState mibeVoState, boolean z, int i) {
        boolean z2;
        if ((i & 1) != 0) {
            z2 = mibeVoState.showLoading;
        } else {
            z2 = false;
        }
        if ((i & 2) != 0) {
            z = mibeVoState.showDialog;
        }
        // Throws NullPointerException for a null state.
        mibeVoState.getClass();
        return new MibeVoState(z2, z);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MibeVoState)) {
            return false;
        }
        MibeVoState other = (MibeVoState) obj;
        if (this.showLoading != other.showLoading) {
            return false;
        }
        return this.showDialog == other.showDialog;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 * hash(showLoading) + hash(showDialog), which agrees with equals.
        return Boolean.hashCode(this.showDialog) + (Boolean.hashCode(this.showLoading) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "State(showLoading=" + this.showLoading + ", showDialog=" + this.showDialog + ")";
    }
}
