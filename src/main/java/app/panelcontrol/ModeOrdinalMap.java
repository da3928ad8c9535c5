/*
 * Holds the same table as ModeOrdinalLookup: ActivityMode ordinal to case numbers 1 to 4, built
 * once at class load.
 */
package app.panelcontrol;

import app.appkit2.ActivityMode;

// Maps ActivityMode ordinals to the case numbers of a switch over the mode.
public abstract class ModeOrdinalMap {
   public static final int[] $SwitchMap$modes$ActivityMode;

   static {
      int[] ordinals = new int[ActivityMode.values().length];
      try {
         // Each try catches NoSuchFieldError, so a constant absent at run time leaves its slot at
         // 0 rather than failing class loading.
         ordinals[ActivityMode.ACTIVITIES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ActivityMode.ENTERTAIN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ActivityMode.HANDS_FREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ActivityMode.UNKNOWN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$modes$ActivityMode = ordinals;
   }
}
