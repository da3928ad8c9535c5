/*
 * Compose content for PartnerAppFragment, split by kind. Kind 0 wraps the screen in AppTheme and
 * passes a kind 1 instance as the themed body. Kind 1 reads the device name, partner app and
 * installed state, then calls PartnerAppContent with two remembered click actions.
 */
package app.partner;

import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;

import app.function.BiFunction;
import app.function.Supplier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import theme.AppTheme;

public final class PartnerAppContentLambda implements BiFunction {
   public final int kind;
   public final PartnerAppFragment fragment;

   public PartnerAppContentLambda(PartnerAppFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.kind) {
         case 0:
            return this.drawThemed((Composer)composerObject, ((Integer)changedObject).intValue());
         default:
            return this.drawContent((Composer)composerObject, ((Integer)changedObject).intValue());
      }
   }

   private Object drawThemed(Composer composer, int changed) {
      boolean shouldRun = false;
      // The low two bits of changed equal 2 only when the caller reports nothing changed. For
      // example, changed = 2 gives shouldRun false and the composer may skip, while 0 or 3 forces
      // execution.
      if ((changed & 3) != 2) {
         shouldRun = true;
      }

      // Bit 0 is the force flag handed to shouldExecute.
      changed &= 1;
      ComposerImpl $composer = (ComposerImpl)composer;
      if ($composer.shouldExecute(shouldRun, changed)) {
         // The integer key keeps the remembered lambda's identity stable across recompositions;
         // the inner instance has kind 1, so the themed body runs drawContent.
         AppTheme.wrap(ComposableLambdaKt.rememberComposableLambda(-1372790260, true, new PartnerAppContentLambda(this.fragment, 1), $composer, 54), $composer, 6);
      } else {
         // Skipping keeps this group's previous output.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private Object drawContent(Composer composer, int changed) {
      boolean shouldRun = false;
      if ((changed & 3) != 2) {
         shouldRun = true;
      }

      changed &= 1;
      ComposerImpl $composer = (ComposerImpl)composer;
      if ($composer.shouldExecute(shouldRun, changed)) {
         PartnerAppFragment partnerFragment = this.fragment;
         String it = partnerFragment.getViewModel().getDeviceName();
         String deviceName = it;
         // A null device name is shown as the literal "Unknown".
         if (it == null) {
            deviceName = "Unknown";
         }

         String appName = partnerFragment.getViewModel().getPartnerApp().getAppName();
         PartnerAppFragmentArgs args = partnerFragment.getViewModel();
         boolean isInstalled = ((Boolean) partnerFragment.isAppInstalled().getValue());
         boolean instanceChanged = $composer.changedInstance((Object)partnerFragment);
         Object remembered = $composer.rememberedValue();
         // Remember pattern: a new action is built only on first composition or when the fragment
         // instance changes, so the callback identity stays stable between recompositions.
         if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LaunchPartnerAppAction(partnerFragment, 0);
            $composer.updateRememberedValue(remembered);
         }

         Supplier onClose = (Supplier)remembered;
         // Second remember slot. The composer reads remembered values in call order, so these two
         // blocks must keep their order.
         instanceChanged = $composer.changedInstance((Object)partnerFragment);
         remembered = $composer.rememberedValue();
         if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LaunchPartnerAppAction(partnerFragment, 1);
            $composer.updateRememberedValue(remembered);
         }

         Supplier onOpenPartnerApp = (Supplier)remembered;
         // onClose is the kind 0 action (navigate up) and onOpenPartnerApp is the kind 1 action
         // (open or install).
         partnerFragment.PartnerAppContent(deviceName, appName, args.getEarbudsImage(), isInstalled, onClose, onOpenPartnerApp, $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
