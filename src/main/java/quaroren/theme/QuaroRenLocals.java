package quaroren.theme;

import composition.StaticLocal;

import app.provider3.DefaultFactory;

public abstract class QuaroRenLocals {
   public static final StaticLocal LocalQuaroRenColors;

   static {
      // The factory supplies the value read when no provider above sets one.
      DefaultFactory factory = new DefaultFactory(21);
      LocalQuaroRenColors = new StaticLocal(factory);
   }
}
