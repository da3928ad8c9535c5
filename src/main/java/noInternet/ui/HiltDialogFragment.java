package noInternet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui4.BaseDialogFragment;
import Sr.b_2;
import Pr.f_2;
import Pr.j_2;
import Lm.e_2;
import I2.a_2;

import com.rentenia.earbuds.presentation.noInternet.NoInternetDialogFragment;
import com.google.common.util.concurrent.n_2;

/**
 * Base for NoInternetDialogFragment: wraps the attach context and resolves
 * NoInternetDialogFragmentInjector at most once per instance.
 */
public abstract class HiltDialogFragment extends BaseDialogFragment implements b_2 {
   public j_2 componentContext;
   /**
    * volatile so the double-checked creation in i() hands other threads a fully built
    * componentManager.
    */
   public volatile f_2 componentManager;
   public boolean injected = false;
   public final Object lock = new Object();
   /**
    * Both onAttach overloads can run for one attach, so this flag keeps the injection block to a
    * single run.
    */
   public boolean injectionDone = false;

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      this.initContext();
      // Resolves the entry point once; the dialog needs no injected members.
      if (!this.injectionDone) {
         this.injectionDone = true;
         NoInternetDialogFragmentInjector injector = (NoInternetDialogFragmentInjector) this.i();
         NoInternetDialogFragment fragment = (NoInternetDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      j_2 context = this.componentContext;
      boolean sameContext;
      // A null componentContext means this is the first attach; otherwise the activity must be the
      // one seen before.
      if (context == null || f_2.b(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      // sameContext is false only when this instance already saw a different activity, so reusing
      // one fragment across activities is rejected.
      a_2.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injectionDone) {
         this.injectionDone = true;
         NoInternetDialogFragmentInjector injector = (NoInternetDialogFragmentInjector) this.i();
         NoInternetDialogFragment fragment = (NoInternetDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final Context getContext() {
      // Before anything is attached, injected is still false, so this returns null rather than a
      // wrapper around a null context.
      if (super.getContext() == null && !this.injected) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return e_2.r(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object i() {
      // Double-checked locking: componentManager is created at most once even if i() is called
      // concurrently.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new f_2(this);
            }
         }
      }
      return this.componentManager.i();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Every call clones a new inflater, so callers never get back the instance the superclass
      // returned.
      return inflater.cloneInContext(new j_2(inflater, this));
   }

   public final void initContext() {
      // Runs only once; later calls keep the first wrapper even if super.getContext() changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new j_2(context, this);
         this.injected = n_2.h0(super.getContext());
      }

   }
}
