/*
 * Hilt base for a binding fragment that must be a NoInternetFragment. It supplies a Hilt-wrapped
 * context and a FragmentComponentManager created on demand. It also fills two fields of
 * NoInternetFragment once, from the activity component's singleton providers. Either onAttach
 * overload sets up the context and then injects. The Activity overload first rejects reattachment
 * to a different activity.
 */
package noInternet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui4.BaseBindingFragment;
import app.network.NetworkServiceStateObserver;
import app.di3.ActivityComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment;

/**
 * Same context handling as HiltDialogFragment, but injection also fills
 * NoInternetFragment.connectionHelper and splashManager.
 */
public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Set once by initContext and returned by getContext in place of the base context.
    */
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   /**
    * Holds whether the fragment getContext fix is disabled; it does not record injection.
    */
   public boolean injected = false;
   public final Object lock = new Object();
   public boolean injectionDone = false;

   /**
    * Injects only on the first call. The fields are taken from provider get() calls at that moment
    * and are not refreshed on a later attach.
    */
   public final void injectFragment() {
      if (!this.injectionDone) {
         this.injectionDone = true;
         // The injector is then cast to ActivityComponent, so generatedComponent() must return that type or a
         // ClassCastException follows.
         NoInternetFragmentInjector injector = (NoInternetFragmentInjector) this.generatedComponent();
         ((NoInternetFragment) this).connectionHelper = (NetworkServiceStateObserver) ((ActivityComponent) injector).singletonCImpl.connectionHelperProvider.get();
         ((NoInternetFragment) this).splashManager = (main.SplashManager) ((ActivityComponent) injector).singletonCImpl.voiceAssistantController.get();
      }

   }

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(final Activity activity) {
      // Starts as true and flips only when an existing wrapper belongs to another activity.
      boolean sameContext = true;
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      }

      // Throws IllegalStateException for a retained fragment moved to a new activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // After detach, this returns null unless the fix is disabled; in that case the earlier
      // wrapper is returned.
      if (super.getContext() == null && !this.injected) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt view models be created through this fragment's default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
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
      // Inflated views get a Hilt context wrapper, so they can reach the fragment's component.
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
