package noInternet.ui;

import d.s_2;

/**
 * A back press routed to this callback is consumed with no effect.
 */
public final class BackPressedCallback extends s_2 {
   // Intentionally does nothing.
   @Override
   public final void a() {
   }

   public BackPressedCallback(boolean enabled) {
      super(enabled);
   }
}
