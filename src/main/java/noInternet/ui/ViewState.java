/*
 * Immutable view state for the no-internet screen that holds only whether loading is shown.
 * Equality and hash follow that single flag, so two separate ViewState(true) instances are equal.
 */
package noInternet.ui;

import app.core2.CommonHelpers;

public final class ViewState {
   public final boolean showLoading;

   public ViewState(boolean showLoading) {
      this.showLoading = showLoading;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ViewState)) {
         return false;
      } else {
         // Compares only showLoading, the sole field.
         return this.showLoading == ((ViewState) other).showLoading;
      }
   }

   @Override
   public final int hashCode() {
      // Consistent with equals: equal states share a hash.
      return Boolean.hashCode(this.showLoading);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ViewState(showLoading=");
      boolean showLoading = this.showLoading;
      return CommonHelpers.appendBooleanAndString(builder, showLoading, ")");
   }
}
