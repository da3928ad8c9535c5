/*
 * Immutable triple of long colors for success, warning and error, with equals, hashCode and
 * toString each handling the fields in that order.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class SemanticColor {
    public final long success;
    public final long warning;
    public final long error;

    public SemanticColor(long success, long warning, long error) {
        this.success = success;
        this.warning = warning;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SemanticColor)) return false;

        SemanticColor that = (SemanticColor) other;
        long success = that.success;
        // Returns false at the first of the three fields where Color2.colorsEqual finds a
        // difference.
        if (!Color2.colorsEqual(this.success, success)) return false;
        if (!Color2.colorsEqual(warning, that.warning)) return false;
        if (!Color2.colorsEqual(error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // success's hash times 31 starts the value, warning passes through combineHash, and
        // error's Long.hashCode is added last, the same pattern as the other color holders.
        int result = Long.hashCode(success) * 31;
        result = LogBuilder.combineHash(result, 31, warning);
        return Long.hashCode(error) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("SemanticColor(success=");
        LogBuilder.appendField(success, ", warning=", result);
        LogBuilder.appendField(warning, ", error=", result);
        return LogBuilder.appendLastField(error, result, ')');
    }
}
