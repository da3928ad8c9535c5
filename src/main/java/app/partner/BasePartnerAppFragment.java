/*
 * Hilt base class for PartnerAppFragment. It wraps the fragment's context in a component-aware
 * wrapper, builds the component manager lazily, and resolves the entry point once on first attach.
 * getContext, the layout inflater and the ViewModel factory all go through the component, so views
 * and view models see the Hilt context.
 */
package app.partner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.maps.MapUtils;

public abstract class BasePartnerAppFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or getContext call, then kept for the fragment's life.
   */
  public ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper even after super.getContext becomes null.
   */
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so whichever the framework calls first does the lookup and
   * the other skips it.
   */
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      // Resolves the generated component once per fragment instance
      PartnerAppFragmentEntryPoint entryPoint = ((PartnerAppFragmentEntryPoint) this.generatedComponent());
      PartnerAppFragment fragment = (PartnerAppFragment) this;
      // The entry point declares no members, so this call only null-checks the cast result;
      // nothing is injected.
      entryPoint.getClass();
    }

  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // A null wrapper (first attach) always passes; a later attach to a different activity fails
    // because the cached wrapper belongs to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentContext();
    if (!this.injectionDone) {
      this.injectionDone = true;
      PartnerAppFragmentEntryPoint entryPoint = ((PartnerAppFragmentEntryPoint) this.generatedComponent());
      PartnerAppFragment fragment = (PartnerAppFragment) this;
      entryPoint.getClass();
    }

  }

  @Override
  public final Context getContext() {
    // Once detached this returns null unless the context fix is disabled.
    if (super.getContext() == null && !this.injected) {
      return null;
    } else {
      this.initComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock on the fast path, and the second
    // check under componentLock stops two threads from building two managers.
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    // Runs once; later calls keep the first wrapper.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
