package com.rentenia.earbuds;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.analytics3.AppLifecycleObserver;
import app.analytics3.AppState;
import app.appstate.IxmeLinInitializer2;
import app.core.AppComponent;
import app.di3.BaseApplication;
import app.di3.ServiceComponent2;
import app.holder2.DeviceManager;
import app.remoteconfig.FeatureToggleWorker;
import app.remoteconfig.RemoteConfigurationFactory;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application. BaseApplication fills the injected fields in its onCreate before this class's
 * start-up work runs.
 */
public class WhiteLabelApp extends BaseApplication {

    /** Scope of the app-wide start-up work; cleared when the experience library is unbound. */
    public static CoroutineScope applicationScope;

    /** Scope of the capabilities of the connected device; replaced on each capability load. */
    public static CoroutineScope shutdownScope;

    public RemoteConfigurationFactory remoteConfigurationFactory;
    public IxmeLinInitializer2 callsReader;
    public DeviceManager deviceManager;
    public FeatureToggleWorker featureToggleWorker;

    /** Subscriptions that outlive the receivers that made them (Bluetooth broadcasts). */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Set once an activity has been created in this process. */
    private boolean activityCreatedInProcess = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The account screens' entry (AppComponent) gets the application context at start.
        AppComponent.init(this);
        registerActivityLifecycleCallbacks(new ActivityCreationTracker());
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        applicationScope = scope;
        // The app's starts and stops (isInBackground, the app-open events) follow the process lifecycle.
        ServiceComponent2 component = (ServiceComponent2) generatedComponent();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(
                (AppState) component.appState.get(), component.createWorkDispatcher(), component.createSyncRepository(), scope));
        // The feature toggles (remote config) are synced once the main looper runs.
        final FeatureToggleWorker toggles = featureToggleWorker;
        if (toggles != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> { toggles.run(); return Unit.INSTANCE; });
        }
        final IxmeLinInitializer2 initializers = callsReader;
        if (initializers != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> initializers.initializeAll(coroutineScope, (Continuation<? super Unit>) continuation));
        }
    }

    /**
     * Saved activity state is restored only when an activity already lived in this process (a
     * configuration change). After the process was recreated the injected state is gone, so the
     * saved bundle is dropped and the screens start fresh.
     */
    public boolean isStateRestoreEnabled() {
        return activityCreatedInProcess;
    }

    private final class ActivityCreationTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCreatedInProcess = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
