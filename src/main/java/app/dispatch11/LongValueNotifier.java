/*
 * Passes one long value to a ValueListener's onValue when run as a Consumer against that listener.
 */
package app.dispatch11;

import listener.ValueListener;

import java.util.function.Consumer;

public final class LongValueNotifier implements Consumer {
   public final long value;

   public LongValueNotifier(long value) {
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      ((ValueListener)target).onValue(this.value);
   }
}
