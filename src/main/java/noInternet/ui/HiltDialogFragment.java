/*
 * Hilt base for a dialog fragment that must be a NoInternetDialogFragment. It wraps the fragment's
 * context in a Hilt context wrapper and creates one FragmentComponentManager on demand. On the
 * first onAttach it runs a one-time entry-point lookup. Both onAttach overloads call initContext
 * first, so componentContext exists before generatedComponent or getContext is used. Layout
 * inflation and the default view-model factory are also routed through Hilt.
 */
package noInternet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui4.BaseDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.rentenia.earbuds.presentation.noInternet.NoInternetDialogFragment;

public abstract class HiltDialogFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Set once by initContext and then returned by getContext in place of the base context.
    */
   public ContextWrapper componentContext;
   /**
    * volatile so the double-checked creation in generatedComponent() hands other threads a fully built
    * componentManager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Holds whether the fragment getContext fix is disabled, not whether injection ran; getContext
    * relies on it after detach.
    */
   public boolean injected = false;
   public final Object lock = new Object();
   /**
    * Ensures the lookup in onAttach runs at most once, however many times the fragment is
    * attached.
    */
   public boolean injectionDone = false;

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      this.initContext();
      // Resolves the entry point once; the dialog needs no injected members.
      if (!this.injectionDone) {
         this.injectionDone = true;
         NoInternetDialogFragmentInjector injector = (NoInternetDialogFragmentInjector) this.generatedComponent();
         // A subclass other than NoInternetDialogFragment fails here with a ClassCastException.
         NoInternetDialogFragment fragment = (NoInternetDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // A null wrapper means this is the first attach and passes. Otherwise the wrapper's activity
      // must be the one now attaching.
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      // Throws IllegalStateException when a retained fragment is attached to a different activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injectionDone) {
         this.injectionDone = true;
         NoInternetDialogFragmentInjector injector = (NoInternetDialogFragmentInjector) this.generatedComponent();
         NoInternetDialogFragment fragment = (NoInternetDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final Context getContext() {
      // Once detached, super.getContext() is null. The result is then null, unless the fix is
      // disabled, in which case the old wrapper is still returned.
      if (super.getContext() == null && !this.injected) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt view models can be created for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: componentManager is created at most once even if generatedComponent() is called
      // concurrently.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned onto a Hilt wrapper, so views inflated here see the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // Computed once, together with the wrapper, from the base context at first use.
         this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
