/*
 * Restart lambda for PartnerAppContent. It captures every argument of one call, and when Compose
 * re-runs the scope it calls PartnerAppContent again with those same values.
 */
package app.partner;

import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;

import app.function.BiFunction;
import app.function.Supplier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PartnerAppContentRefresher implements BiFunction {
   public final PartnerAppFragment fragment;
   public final String defaultName;
   public final String appName;
   public final int stage;
   public final boolean enabled;
   public final Supplier onOpen;
   public final Supplier onCancel;
   public final int changed;

   public PartnerAppContentRefresher(PartnerAppFragment fragment, String defaultName, String appName, int stage, boolean enabled, Supplier onOpen, Supplier onCancel, int changed) {
      this.fragment = fragment;
      this.defaultName = defaultName;
      this.appName = appName;
      this.stage = stage;
      this.enabled = enabled;
      this.onOpen = onOpen;
      this.onCancel = onCancel;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer $composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // Setting bit 0 forces the restarted call to run instead of skipping, and updateChangedFlags
      // adapts the captured flags for the restart.
      this.fragment.PartnerAppContent(this.defaultName, this.appName, this.stage, this.enabled, this.onOpen, this.onCancel, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
