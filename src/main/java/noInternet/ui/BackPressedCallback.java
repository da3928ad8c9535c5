/*
 * While enabled, this callback takes every back press, so it reaches neither earlier callbacks nor
 * the default back handling.
 */
package noInternet.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
   // Intentionally does nothing.
   @Override
   public final void handleOnBackPressed() {
   }

   public BackPressedCallback(boolean enabled) {
      super(enabled);
   }
}
