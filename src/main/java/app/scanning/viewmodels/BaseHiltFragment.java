/*
 * Sets up dependency injection for NoHeadphonesFragment through Hilt's FragmentComponentManager.
 * Either onAttach overload wraps the fragment context once and then injects once. getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment, so lookups reach its
 * component. The component manager is built lazily under a lock, and inject fills the presenter
 * field of the NoHeadphonesFragment subclass from it.
 */
package app.scanning.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.connect.ConnectionPresenter;
import app.di3.ActivityComponent;
import app.ui4.SplashGradientFragment;

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link NoHeadphonesFragment}: wraps the fragment context and injects its members.
 */
public abstract class BaseHiltFragment extends SplashGradientFragment implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the lazy creation of componentManager.
     */
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guard so the presenter is set only on the first attach, even though both onAttach overloads
     * may run.
     */
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after the
     * base context is gone.
     */
    public boolean isWrapped = false;

    /**
     * volatile lets the double-checked creation in generatedComponent() hand a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
	public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a second attach only to the same activity; a retained fragment reattached
        // elsewhere would keep a wrapper for the old activity, so it fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
	public final Context getContext() {
        // Returns null once detached, unless the fix flag keeps the wrapper available.
        if (super.getContext() == null && !this.isWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
	public final Object generatedComponent() {
        // Double-checked: the unsynchronized read skips the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once; later attaches reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast fails if the component is not also an ActivityComponent, and the next
            // line's cast assumes this object is a NoHeadphonesFragment.
            NoHeadphonesEntryPoint entryPoint = (NoHeadphonesEntryPoint) generatedComponent();
            ((NoHeadphonesFragment) this).presenter = (ConnectionPresenter) ((ActivityComponent) entryPoint).singletonComponent.presenterProvider.get();
        }
    }

    @Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so inflated views can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
