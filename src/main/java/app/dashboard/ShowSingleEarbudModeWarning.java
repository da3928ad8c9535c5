/*
 * Stateless Action2: every instance equals every other, hashes to the same constant
 * (Boolean.hashCode(true), which is 1231) and prints a fixed string.
 */
package app.dashboard;

public final class ShowSingleEarbudModeWarning implements Action2 {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSingleEarbudModeWarning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ShowSingleEarbudModeWarning(popUpBackStack=true)";
    }
}
