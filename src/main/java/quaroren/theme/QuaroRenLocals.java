/*
 * Composition local carrying the current QuaroRenColors; when no value is provided, its factory
 * builds a fresh set with mask 4095, so every color is a default.
 */
package quaroren.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class QuaroRenLocals {
   public static final StaticProvidableCompositionLocal<QuaroRenColors> LocalQuaroRenColors;

   static {
      LocalQuaroRenColors = new StaticProvidableCompositionLocal<QuaroRenColors>(
            () -> new QuaroRenColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095));
   }
}
