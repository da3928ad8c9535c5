package noInternet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui4.BaseBindingFragment;
import app.connect.ConnectionHelper;
import app.di3.ActivityComponent;
import Sr.b_2;
import Pr.f_2;
import Pr.j_2;
import Lm.e_2;
import I2.a_2;

import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment;
import com.google.common.util.concurrent.n_2;

/**
 * Same context handling as HiltDialogFragment, but injection also fills
 * NoInternetFragment.connectionHelper.
 */
public abstract class HiltFragment<T extends w4.a_2> extends BaseBindingFragment<T> implements b_2 {
   public j_2 componentContext;
   public volatile f_2 componentManager;
   public boolean injected = false;
   public final Object lock = new Object();
   public boolean injectionDone = false;

   /**
    * Both onAttach overloads call this; the flag stops connectionHelper from being fetched twice.
    */
   public final void injectFragment() {
      if (!this.injectionDone) {
         this.injectionDone = true;
         // The injector is then cast to ActivityComponent, so i() must return that type or a
         // ClassCastException follows.
         NoInternetFragmentInjector injector = (NoInternetFragmentInjector) this.i();
         ((NoInternetFragment) this).connectionHelper = (ConnectionHelper) ((ActivityComponent) injector).singletonCImpl.connectionHelperProvider.get();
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
      boolean sameContext = true;
      super.onAttach(activity);
      j_2 context = this.componentContext;
      // The first attach, with no componentContext yet, always passes this check.
      if (context != null && f_2.b(context) != activity) {
         sameContext = false;
      }

      // Fails only when this instance was attached to a different activity before.
      a_2.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // Returns null before attach because injected stays false until initContext runs.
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
      // Double-checked locking keeps componentManager to a single instance.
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
      return inflater.cloneInContext(new j_2(inflater, this));
   }

   public final void initContext() {
      // Only the first call builds the wrapper; injected is taken from the raw context.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new j_2(context, this);
         this.injected = n_2.h0(super.getContext());
      }

   }
}
