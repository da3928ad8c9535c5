/*
 * Sets up injection for the firmware-update screen: on each attach the host context is wrapped
 * once (initContext) and then FotaFragment's fields are filled once from the singleton component
 * reached through the activity component (injectFragment). The component manager is created lazily
 * with double-checked locking on lock, which is why componentManager is volatile. getContext and
 * the layout inflater hand out the wrapped context, so views and lookups made through them see the
 * fragment's component. Any subclass must be FotaFragment, since injectFragment casts to it.
 */
package com.rentenia.earbuds.presentation.fota;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.media3.FeatureHost;
import app.theme3.ThemeAttrResolver;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the firmware-update screen (no annotation processor runs, so the base Hilt would
 * generate is written here, as HiltSettingsFragment is): wraps the host context for Hilt, gives the
 * Hilt view model factory (FotaViewModel and the dashboard's view model come from the view model
 * component) and injects the screen's fields once on attach, from the bindings the panel and the
 * dashboard take them from.
 */
public abstract class HiltFotaFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first host context and kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix flag; when it is true, getContext keeps returning the
     * wrapper after the fragment is detached.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Makes injection run only once per instance, however many times either onAttach runs.
     */
    public boolean injectionDone = false;

    public final void injectFragment() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ServiceComponent2 singleton = ((ActivityComponent) this.generatedComponent()).singletonCImpl;
            // Throws ClassCastException if this is not a FotaFragment.
            FotaFragment fragment = (FotaFragment) this;
            fragment.earbudsImageProvider = singleton.createMusicPlayerController();
            fragment.tracker = (ThemeAttrResolver) singleton.bondStateMonitor.get();
            // A new FeatureHost is made for each fragment, not taken from the component.
            fragment.coordinator = new FeatureHost(26);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before the fields are filled.
        this.initContext();
        this.injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // True on the first attach (no wrapper yet) or when the wrapper belongs to this activity;
        // attaching to another activity fails the check with IllegalStateException.
        boolean sameContext = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no host context, so null is returned; injected can only
        // be true once initContext has run, so the wrapper then exists.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory stays the fallback for view models not provided through
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock so that two threads cannot each create a manager.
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the fragment's component into every view it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
