/*
 * Hilt plumbing for PanelControlFragment: on attach it wraps the host context in a
 * FragmentComponentManager context and then fills the fragment's fields from the component graph
 * once. getContext and onGetLayoutInflater hand out the wrapped context so code below the fragment
 * resolves through the component. generatedComponent builds the component manager lazily under
 * componentLock and is what injectMembers reads its providers from.
 */
package app.panelcontrol;

import app.media3.FeatureHost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import main.SplashManager;
import app.dashboard.EventQueue;
import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.build.AppConfig;
import app.store.StoreStateHolder;
import app.ui4.SplashGradientFragment;
import devices.DeviceProfile;

import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.maps.MapUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of PanelControlFragment: wraps its context for the component graph and injects its dependencies.
 */
public abstract class PanelControlFragmentBase extends SplashGradientFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureComponentContext call, then reused by every later call.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected = false;
    /**
     * Volatile so the double-checked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectMembers, so this flag keeps injection to a single run.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentContext;
        // Fails if a wrapper already exists for a different activity, that is, the fragment was
        // attached to a new activity without being recreated.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with contextInjected false this
        // returns null, with it true it returns the kept wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so Hilt view models get their
        // dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads racing past the first check build
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the moment the wrapper is made and not updated
            // afterwards.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The component must implement the entry point interface or this cast throws
            // ClassCastException.
            PanelControlFragmentEntryPoint entryPoint = (PanelControlFragmentEntryPoint) generatedComponent();
            PanelControlFragment panelControlFragment = (PanelControlFragment) this;
            // Providers come from the singleton component reached through the activity component;
            // each get() supplies one field.
            ServiceComponent2 serviceComponent2 = ((ActivityComponent)entryPoint).singletonCImpl;
            panelControlFragment.splashManager = (SplashManager)serviceComponent2.voiceAssistantController.get();
            // Built here with new rather than taken from the graph.
            panelControlFragment.fotaResultContract = new FeatureHost(26);
            panelControlFragment.rentaNexEventBus = serviceComponent2.createMusicPlayerController();
            panelControlFragment.eventQueue = (EventQueue)serviceComponent2.eventQueue.get();
            panelControlFragment.experienceNavigationStore = (StoreStateHolder)serviceComponent2.firmwareVersionStore.get();
            panelControlFragment.stateHolder = (StateHolder)serviceComponent2.volumeController.get();
            AppConfig appConfig = (AppConfig)serviceComponent2.appConfig.get();
            panelControlFragment.deviceProfile = (DeviceProfile)serviceComponent2.appProperties.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the returned inflater see the component context rather than the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
