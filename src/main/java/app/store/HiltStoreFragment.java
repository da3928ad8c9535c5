/*
 * Gives the store tab its Hilt wiring: each onAttach overload first builds the context wrapper,
 * then injects, so the tab's fields are set by the time its own code runs. The wrapper is made
 * once, from the first host context, and also backs getContext and the layout inflater. The
 * component manager is created lazily under a lock, and inject casts it to the tab's entry point.
 * Injection reads the app's singleton component and fills the StoreFragment subclass directly,
 * mixing provider instances with objects made per attach.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentenia.earbuds.presentation.store.StoreFragment;

import analytics.StoreAnalytics;
import app.build.AppConfig;
import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.ui4.BaseBindingFragment;
import dashboard.DashboardNavigator;
import databinding.FragmentStoreBinding;
import kotlin.jvm.functions.Function3;
import main.SplashManager;
import resources.ResourceManager;
import storetheme.StoreThemeApplicator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the store tab (no annotation processor runs, so the base Hilt would generate is
 * written here, as for the dashboard): wraps the host context for Hilt, gives the Hilt view model
 * factory and fills the tab's fields once on attach from the app component (the redirection
 * dispatcher and the navigation holder are the app's single instances). It also hands the tab's
 * binding factory ({@link #getBindingFactory}) to the binding base.
 */
public abstract class HiltStoreFragment extends BaseBindingFragment<FragmentStoreBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentContext and never reset, so it keeps the first host context.
     */
    public ContextWrapper componentContext;
    /**
     * True only when the get-context fix is disabled; then getContext keeps returning the wrapper
     * even once the host context is gone.
     */
    public boolean contextReady = false;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** Inflates the tab's binding: (inflater, parent, attachToParent) -> binding. */
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, ?> getBindingFactory();

    @Override
    @SuppressWarnings("unchecked")
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentStoreBinding> bindingFactory() {
        // Unchecked cast: a subclass factory that yields another binding type fails only where the
        // binding is used.
        return (Function3<LayoutInflater, ViewGroup, Boolean, FragmentStoreBinding>) getBindingFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, which would leave the wrapper and the
        // injected fields tied to the old one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, with the fix enabled, this returns null instead of a wrapper around no
        // context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models of this tab are built from its
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the tab see the Hilt wrapper, so they can reach the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // The flag is set before any field, so a second attach skips injection, and a failure
        // part-way through is not retried.
        if (!this.injected) {
            this.injected = true;
            // The fragment component (ActivityComponent) implements the tab's entry point.
            StoreFragmentEntryPoint entryPoint = (StoreFragmentEntryPoint) generatedComponent();
            ServiceComponent2 singletonComponent = ((ActivityComponent) entryPoint).singletonCImpl;
            StoreFragment fragment = (StoreFragment) this;
            Context context = singletonComponent.module.context;
            // Fields read through get() come from the singleton component's providers; the ones
            // built with new are fresh for each fragment.
            fragment.splashManager = (SplashManager) singletonComponent.voiceAssistantController.get();
            fragment.dashboardNavigator = new DashboardNavigator(fragment);
            fragment.experienceNavigationStore = (StoreStateHolder) singletonComponent.firmwareVersionStore.get();
            fragment.experiencesRedirectionDispatcher = (RedirectionDispatcher) singletonComponent.eqCurveStore.get();
            fragment.appConfig = (AppConfig) singletonComponent.appConfig.get();
            fragment.storeAnalytics = new StoreAnalytics();
            fragment.resourceProvider = new ResourceManager(context);
            fragment.storeThemeApplicator = new StoreThemeApplicator(context);
            fragment.logAnalyticsEventUseCase = singletonComponent.createWorkDispatcher();
        }
    }
}
