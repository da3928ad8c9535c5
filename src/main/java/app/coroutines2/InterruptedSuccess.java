/*
 * Immutable result carrying one interrupted flag; its equality, hash and text all come from that
 * flag alone.
 */
package app.coroutines2;

import app.util4.Utils;

public final class InterruptedSuccess extends Result {
    public final boolean isInterrupted;

    public InterruptedSuccess(boolean isInterrupted) {
        super();
        this.isInterrupted = isInterrupted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InterruptedSuccess)) {
            return false;
        }

        InterruptedSuccess success = (InterruptedSuccess) other;
        // Two instances are equal exactly when their flags match.
        return this.isInterrupted == success.isInterrupted;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which matches equals.
        return this.isInterrupted ? 1 : 0;
    }

    @Override
    public String toString() {
        // Utils builds the text from the prefix, the flag and the closing parenthesis.
        return Utils.appendBooleanChar(
                new StringBuilder("Success(isInterrupted="),
                this.isInterrupted, 
                ')'
        );
    }
}
