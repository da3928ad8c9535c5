/*
 * Stateless HearingModesViewModel value: every instance equals every other, with a fixed hash and
 * a fixed popUpBackStack=true text.
 */
package app.panelcontrol;

public final class ShowSingleModeWarning implements HearingModesViewModel {

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         return other instanceof ShowSingleModeWarning;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Constant, which matches equals treating all instances as equal.
      return Boolean.hashCode(true);
   }

   @Override
   public final String toString() {
      return "ShowSingleModeWarning(popUpBackStack=true)";
   }
}
