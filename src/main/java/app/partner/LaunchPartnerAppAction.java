/*
 * One Supplier class serves as two click callbacks for PartnerAppFragment, chosen by kind: 0
 * navigates up and any other value opens the partner app. Both paths return Unit, so the object
 * fits a Kotlin no-argument callback slot.
 */
package app.partner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.rentenia.earbuds.presentation.common.PartnerAppRedirector;
import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;

import app.function.Supplier;
import app.logging.Logger2;
import kotlin.Unit;
import app.util4.Utils;
import app.maps.MapUtils;

public final class LaunchPartnerAppAction implements Supplier {
   public final int kind;
   public final PartnerAppFragment fragment;

   public LaunchPartnerAppAction(PartnerAppFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.navigateBack();
         default:
            return this.openPartnerApp();
      }
   }

   private Object navigateBack() {
      // navigateUp's boolean result is ignored; the action reports Unit either way.
      androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
      return Unit.INSTANCE;
   }

   // Starts the partner app when installed, otherwise opens its store page
   private Object openPartnerApp() {
      PartnerAppFragment partnerFragment = this.fragment;
      // The installed state is read when the click happens, so a change after composition is still
      // honored.
      if ((Boolean) partnerFragment.isAppInstalled().getValue()) {
         PartnerAppRedirector redirector = PartnerAppRedirector.INSTANCE;
         PartnerAppRedirector.PartnerApp partnerApp = partnerFragment.getViewModel().getPartnerApp();
         // Only null-checks the redirector singleton; the launch logic lives inline here.
         redirector.getClass();
         Intent startAppIntent = partnerFragment.requireContext().getPackageManager().getLaunchIntentForPackage(partnerApp.getId());
         // getLaunchIntentForPackage gives null when the package manager finds no launch activity
         // for the id; that case is logged instead of thrown.
         if (startAppIntent != null) {
            partnerFragment.startActivity(startAppIntent);
         } else {
            Logger2.instance.warn(Utils.concat5("Tried to start app ", partnerApp.name(), " with id ", partnerApp.getId(), ", but no launch intent was found."));
         }
      } else {
         PartnerAppRedirector redirector = PartnerAppRedirector.INSTANCE;
         PartnerAppRedirector.PartnerApp partnerApp = partnerFragment.getViewModel().getPartnerApp();
         redirector.getClass();

         // The market-scheme URI is tried first. If no activity handles it,
         // ActivityNotFoundException leads to the web store page for the same id.
         try {
            partnerFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + partnerApp.getId())));
         } catch (ActivityNotFoundException e) {
            partnerFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + partnerApp.getId())));
         }
      }

      return Unit.INSTANCE;
   }
}
