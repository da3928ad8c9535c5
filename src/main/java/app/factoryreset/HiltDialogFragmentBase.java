/*
 * Hilt base for FactoryResetDialogFragment that wraps the host context in a component-aware
 * wrapper and builds the fragment's FragmentComponentManager on first use. It also runs a one-time
 * injection step when the fragment is attached. getContext, the layout inflater and the default
 * view model factory all go through that wrapper or manager. injectContextIfNeeded must run before
 * the wrapper is read, so onAttach and getContext call it first.
 */
package app.factoryreset;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.ui4.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.rentenia.earbuds.presentation.factoryReset.FactoryResetDialogFragment;

public abstract class HiltDialogFragmentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first host context and kept afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so a manager built under the lock is seen fully constructed by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context. When true, getContext keeps returning the wrapper after the host
     * context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so it runs once, even if both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; only the casts remain.
            FactoryResetEntryPoint entryPoint = (FactoryResetEntryPoint) generatedComponent();
            FactoryResetDialogFragment fragment = (FactoryResetDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The wrapper is created only once, so a fragment reattached to a different activity would
        // keep the old one; this check rejects that case.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            FactoryResetEntryPoint entryPoint = (FactoryResetEntryPoint) generatedComponent();
            FactoryResetDialogFragment fragment = (FactoryResetDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Unless the fix is disabled, a detached fragment reports no context, as a plain fragment
        // would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: this first check skips the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectContextIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Uses the context read just above. Later calls find a non-null wrapper and skip this
            // block.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component manager's wrapped context instead
        // of the raw inflater context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
