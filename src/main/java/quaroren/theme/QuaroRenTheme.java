package quaroren.theme;

import composition.ComposeContext;
import composition.ComposeContextImpl;
import composition.StaticLocal;

public abstract class QuaroRenTheme {
   /**
    * Masks 4095 and 31 set every default bit, so the zero arguments are ignored.
    */
   public static QuaroRenColors DefaultColors = new QuaroRenColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
   public static QuaroRenDrawables DefaultDrawables = new QuaroRenDrawables(0, 0, 0, 0, 31);

   /**
    * Must run inside a composition backed by ComposeContextImpl; returns the provided colors or
    * the local's default.
    */
   public static QuaroRenColors currentQuaroRenColors(ComposeContext composer) {
      StaticLocal local = QuaroRenLocals.LocalQuaroRenColors;
      return (QuaroRenColors)((ComposeContextImpl)composer).readLocal(local);
   }
}
