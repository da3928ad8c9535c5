/*
 * Immutable set of five drawable resource ids, built with a mask that swaps chosen arguments for
 * fixed default resources; equality, hash and text cover all five ids.
 */
package quaroren.theme;

import app.util4.Utils;

public final class QuaroRenDrawables {
   /**
    * Always set to the same fixed resource; no constructor argument feeds it.
    */
   public final int closeButton;
   public final int featureIcon;
   public final int quaroRenShortcut;
   public final int quaroRenShortcutAction;
   public final int homeFeatureIcon;

   // Each drawable whose bit is set in mask takes its default resource; the close button is always the default.
   public QuaroRenDrawables(int homeFeatureIcon, int featureIcon, int quaroRenShortcut, int quaroRenShortcutAction, int mask) {
      // Bits 1, 2, 8 and 16 are read and bit 4 is not. Example: mask 2 defaults only featureIcon;
      // mask 31, used by QuaroRenTheme.DefaultDrawables, defaults all four.
      int home = (mask & 1) != 0 ? 2131231808 : homeFeatureIcon;
      int feature = (mask & 2) != 0 ? 2131231811 : featureIcon;
      int shortcut = (mask & 8) != 0 ? 2131231812 : quaroRenShortcut;
      // Shortcut and shortcut action share the same default resource.
      int shortcutAction = (mask & 16) != 0 ? 2131231812 : quaroRenShortcutAction;

      this.homeFeatureIcon = home;
      this.featureIcon = feature;
      this.closeButton = 2131231806;
      this.quaroRenShortcut = shortcut;
      this.quaroRenShortcutAction = shortcutAction;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof QuaroRenDrawables)) {
         return false;
      } else {
         QuaroRenDrawables drawables = (QuaroRenDrawables)other;
         // All five ints are compared directly, closeButton included.
         if(this.homeFeatureIcon != drawables.homeFeatureIcon) {
            return false;
         } else if(this.featureIcon != drawables.featureIcon) {
            return false;
         } else if(this.closeButton != drawables.closeButton) {
            return false;
         } else if(this.quaroRenShortcut != drawables.quaroRenShortcut) {
            return false;
         } else {
            return this.quaroRenShortcutAction == drawables.quaroRenShortcutAction;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds homeFeatureIcon, featureIcon, closeButton and quaroRenShortcut in turn through
      // Utils.combineIntHash with multiplier 31, then adds quaroRenShortcutAction's hash.
      return Integer.hashCode(this.quaroRenShortcutAction) + Utils.combineIntHash(this.quaroRenShortcut, Utils.combineIntHash(this.closeButton, Utils.combineIntHash(this.featureIcon, Integer.hashCode(this.homeFeatureIcon) * 31, 31), 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("QuaroRenDrawables(homeFeatureIcon=");
      builder.append(this.homeFeatureIcon);
      builder.append(", featureIcon=");
      builder.append(this.featureIcon);
      builder.append(", closeButton=");
      builder.append(this.closeButton);
      builder.append(", quaroRenShortcut=");
      builder.append(this.quaroRenShortcut);
      builder.append(", quaroRenShortcutAction=");
      return builder.append(this.quaroRenShortcutAction).append(")").toString();
   }
}
