/*
 * An immutable view state holding one flag, showLoading. equals, hashCode and toString use only
 * that flag, so two states with the same flag are equal.
 */
package app.store4;

import app.core2.CommonHelpers;

public final class ViewState {

    public final boolean showLoading;

    public ViewState(boolean showLoading) {
        super();

        this.showLoading = showLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewState)) {
            return false;
        }

        ViewState other = (ViewState) o;
        // Same flag means equal, which is consistent with hashCode.
        return showLoading == other.showLoading;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(showLoading);
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("ViewState(showLoading="), showLoading, ")");
    }
}
