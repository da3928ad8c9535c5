/*
 * Restart lambdas for two composables on PartnerAppFragment. Kind 0 re-runs drawAppIcon and any
 * other kind re-runs drawAnimatedBackground, each with the flags captured from the original call.
 */
package app.partner;

import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;

import app.function.BiFunction;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PartnerAppStateLambda implements BiFunction {
   public final int kind;
   public final PartnerAppFragment fragment;
   /**
    * Flags from the original call; the composer's flag argument is ignored in favor of these.
    */
   public final int changed;

   public PartnerAppStateLambda(PartnerAppFragment fragment, int changed, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.kind) {
         case 0:
            return this.drawIcon((Composer)composerObject, ((Integer)changedObject).intValue());
         default:
            return this.drawBackground((Composer)composerObject, ((Integer)changedObject).intValue());
      }
   }

   private Object drawIcon(Composer $composer, int force) {
      // Setting bit 0 forces the restarted call to execute instead of skipping.
      int flags = this.changed | 1;
      int $changed = RecomposeScopeImplKt.updateChangedFlags(flags);
      this.fragment.drawAppIcon($composer, $changed);
      return Unit.INSTANCE;
   }

   private Object drawBackground(Composer $composer, int force) {
      int flags = this.changed | 1;
      int $changed = RecomposeScopeImplKt.updateChangedFlags(flags);
      this.fragment.drawAnimatedBackground($composer, $changed);
      return Unit.INSTANCE;
   }
}
