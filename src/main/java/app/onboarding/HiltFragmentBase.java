/*
 * Hilt plumbing for a binding fragment. On attach it wraps the host context in a component-aware
 * ContextWrapper and then injects once. getContext and the layout inflater hand out that wrapper,
 * and the view model factory comes from Hilt. generatedComponent lazily builds one
 * FragmentComponentManager per fragment. Injection fills WelcomeInfoFragment's splashManager from
 * the activity component's singleton provider.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di3.ActivityComponent;
import app.ui4.BaseBindingFragment;

import com.rentenia.earbuds.presentation.onboarding.welcome.WelcomeInfoFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether Hilt's getContext fix is disabled for this context. When true, getContext
     * keeps returning the cached wrapper even after the host context is gone.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    public boolean injectedOnce = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // If a wrapper already exists, its activity must be this one. Reattaching a retained
        // fragment to a new activity fails the check with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. componentManager is volatile so that a second
        // thread sees the fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            // Built only once. onAttach calls this only after super.onAttach, so super.getContext
            // is the host context at that point.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            // These casts tie the base to WelcomeInfoFragment: the instance must be one, and the
            // component must also be an ActivityComponent.
            WelcomeInfoGeneratedInjector welcomeInfoGeneratedInjector = (WelcomeInfoGeneratedInjector) generatedComponent();
            WelcomeInfoFragment welcomeInfoFragment = (WelcomeInfoFragment) this;
            welcomeInfoFragment.splashManager = (main.SplashManager) ((ActivityComponent) welcomeInfoGeneratedInjector).singletonCImpl.voiceAssistantController.get();
        }
    }
}
