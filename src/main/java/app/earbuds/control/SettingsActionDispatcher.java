/*
 * Holds a fragment and an integer code. invoke switches on the code to do one of three things:
 * launch a coroutine continuation through the fragment, dismiss the rename flow in the fragment's
 * view model, or return the fragment's default view model factory.
 */
package app.earbuds.control;

import kotlin.jvm.functions.Function0;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;


import kotlin.Unit;

/**
 * Runs one of the settings screen actions, chosen by the index given at construction.
 */
public final class SettingsActionDispatcher implements Function0 {

    public final int action;
    public final SettingsFragment fragment;

   public SettingsActionDispatcher(SettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0:
            SettingsFragment fragment = this.fragment;
            fragment.launchAction(new OpenUrlContinuation(fragment, null));
            return Unit.INSTANCE;

         case 1:
            SettingsFragment fragment2 = this.fragment;
            fragment2.launchAction(new OpenExternalLinkContinuation(fragment2, null));
            return Unit.INSTANCE;

         case 2:
            this.fragment.getSettingsViewModel().onRenameDismiss();

            return Unit.INSTANCE;
         case 3:
            // This case returns the factory instead of Unit, so a caller using code 3 gets a
            // different kind of result from the other codes.
            return this.fragment.getDefaultViewModelProviderFactory();
         // Any code other than 0 to 3, negatives included, launches LaunchCustomTabContinuation.
         default:
            SettingsFragment fragment4 = this.fragment;
            fragment4.launchAction(new LaunchCustomTabContinuation(fragment4, null));
            return Unit.INSTANCE;
      }
   }
}
