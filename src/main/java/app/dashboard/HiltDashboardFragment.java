/*
 * Base fragment that wires Hilt injection into a view-binding fragment: on attach it wraps the
 * host context in a component context, lazily builds a FragmentComponentManager, and copies
 * objects from the singleton component into DashboardFragment fields. In both onAttach variants
 * ensureComponentContext runs before inject, and inject does its work only once per instance.
 * getContext and onGetLayoutInflater hand out wrapped contexts in place of the raw ones.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment;

import app.build.AppConfig;
import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.panelcontrol.StateHolder;
import app.store.RedirectionDispatcher;
import app.theme3.ThemeAttrResolver;
import app.ui4.BaseBindingFragment;
import devices.DeviceProfile;
import dialogs.DefaultDialogContract;
import main.SplashManager;
import navigator.DefaultDialogNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDashboardFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady = false;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; creation is guarded by componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, when no wrapper exists yet, or when the wrapper's activity is
        // this same one; attaching to a different activity fails the check.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and null is returned; otherwise the wrapper is
        // created if needed and returned instead of the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Runs once; later calls keep the first wrapper even if the base context changes, and
        // contextReady holds the FragmentGetContextFix flag read from that first base context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper built around it, so views inflated for this fragment
        // get a context from the component manager.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookups, so a later onAttach skips injection even if this run threw
            // partway through.
            this.injected = true;
            DashboardFragmentComponent entryPoint = (DashboardFragmentComponent) generatedComponent();
            // Assumes the concrete subclass is DashboardFragment; any other subclass fails here
            // with ClassCastException.
            DashboardFragment dashboardFragment = (DashboardFragment) this;
            ActivityComponent dashboardFragmentComponent = (ActivityComponent) entryPoint;
            ServiceComponent2 singletonComponent = dashboardFragmentComponent.singletonCImpl;
            dashboardFragment.splashManager = (SplashManager) singletonComponent.voiceAssistantController.get();
            Context context = dashboardFragmentComponent.singletonCImpl.module.context;
            // Throws if the module's context is null, before the navigator is built with it.
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            // A new navigator is built on each injection, while the other fields come from
            // providers through get().
            dashboardFragment.defaultDialogNavigator = new DefaultDialogNavigator(context);
            dashboardFragment.defaultDialogContract = (DefaultDialogContract) singletonComponent.presetManager.get();
            dashboardFragment.eventQueue = (EventQueue) singletonComponent.eventQueue.get();
            dashboardFragment.stateChannelPublisher = (StateChannelPublisher) singletonComponent.wearDetectionManager.get();
            dashboardFragment.appRepository = (StateHolder) singletonComponent.volumeController.get();
            dashboardFragment.bottomBarController = (RedirectionDispatcher) singletonComponent.eqCurveStore.get();
            dashboardFragment.sessionTracker = (ThemeAttrResolver) singletonComponent.bondStateMonitor.get();
            dashboardFragment.appProperties = (DeviceProfile) singletonComponent.appProperties.get();
            dashboardFragment.deviceManager = dashboardFragmentComponent.getSkipPresenter();
            AppConfig appConfig = (AppConfig) singletonComponent.appConfig.get();
        }
    }
}
