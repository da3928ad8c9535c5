/*
 * Holds the default color and drawable sets and reads the colors currently provided in
 * composition.
 */
package quaroren.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class QuaroRenTheme {
   public static QuaroRenColors DefaultColors = new QuaroRenColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
   public static QuaroRenDrawables DefaultDrawables = new QuaroRenDrawables(0, 0, 0, 0, 31);
   /** The default sets under the names the fast-mute shortcut reads (app.spatial.ShortcutFeature). */
   public static final QuaroRenColors colors = DefaultColors;
   /**
    * colors and drawables copy the Default fields at class initialization, so later reassigning
    * DefaultColors or DefaultDrawables does not change them.
    */
   public static final QuaroRenDrawables drawables = DefaultDrawables;

   public static QuaroRenColors currentQuaroRenColors(Composer composer) {
      StaticProvidableCompositionLocal<QuaroRenColors> local = QuaroRenLocals.LocalQuaroRenColors;
      // Returns the nearest provided value, or the local's default-factory set when none is
      // provided.
      return composer.consume(local);
   }
}
