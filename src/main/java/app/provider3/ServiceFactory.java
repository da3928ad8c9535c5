package app.provider3;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import app.crosssell7.BridaNixHandlerProvider;
import app.crosssell7.StoreDependencies;
import app.crosssell7.StoreEventsDependencies;
import app.crosssell7.StoreScopeDependencies;
import app.di12.AppContainer;
import app.experience5.ExperienceController;
import app.experiences.integrator.BridaNixProvider;
import app.experiences.integrator.ExperienceSheetLauncher;
import app.experiences.integrator.ExperiencesIntegrator;
import app.experiences3.ExperiencesRepository;
import app.function.Supplier;
import viewmodel.AppErrorHandler;
import kotlin.coroutines.CoroutineContext;
import dispatchers.CoroutineDispatchers;
import dispatcherimpl.DefaultCoroutineDispatchers;
import refs.ClockRef;
import refs.LoggerRef;
import refs.SettingsRef;
import app.store.events.DispatchInwardEventUseCase;
import usecases.EventTimestampUseCase;

/**
 * Builds one dependency per index from values held by the owning ServiceContainer. The index is
 * fixed at construction, so each instance always yields the same kind of object.
 */
public final class ServiceFactory implements Supplier {
    public final int index;
    public final ServiceContainer owner;

    public ServiceFactory(ServiceContainer owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each cast fixes the type the named holder must hold. A holder with another type throws
        // ClassCastException here, not at the caller.
        switch (this.index) {
            case 0:
                return CoroutineScopeKt.CoroutineScope((CoroutineContext) this.owner.appDatabase.getValue());
            case 1:
                ClockRef clock = (ClockRef) this.owner.clock.getValue();
                return new EventTimestampUseCase(clock);
            case 2:
                ClockRef dispatchClock = (ClockRef) this.owner.clock.getValue();
                return new DispatchInwardEventUseCase(dispatchClock);
            case 3:
                // Unlike the other cases, the config comes from the static AppContainer.kit rather
                // than from the owner.
                return new SignInChecker(this.owner.getNavigator(), AppContainer.kit.getConfig());
            case 4:
                ExperiencesRepository experiencesRepository = (ExperiencesRepository) this.owner.storage.getValue();
                CoroutineDispatchers coroutineDispatchers = this.owner.getAnalyticsTracker();
                LoggerRef loggerRef = (LoggerRef) this.owner.logger.getValue();
                CoroutineScope coroutineScope = this.owner.getNavigator();
                return new ExperiencesIntegrator(experiencesRepository, coroutineDispatchers, loggerRef.toDataSource(), coroutineScope);
            case 5:
                return new ExperienceSheetLauncher((StoreEventsDependencies) this.owner.permissionChecker.getValue(), (StoreScopeDependencies) this.owner.fileCache.getValue());
            case 6:
                return new ExperienceController(((LoggerRef) this.owner.logger.getValue()).toDataSource(), ((SettingsRef) this.owner.settingsStore.getValue()).holder);
            case 7:
                return new StoreScopeDependencies(this.owner.getNavigator(), this.owner.getAnalyticsTracker());
            case 8:
                // This case and case 9 read the ExperienceSheetLauncher from the owner's
                // crashReporter holder, so that holder must be filled with the object case 5
                // builds.
                return new BridaNixHandlerProvider(this.owner.getAnalyticsTracker(), this.owner.getNavigator(), (ExperienceSheetLauncher) this.owner.crashReporter.getValue());
            case 9:
                // Takes its BridaNixHandlerProvider from the httpClient holder, the type case
                // 8 returns.
                return new StoreDependencies(this.owner.getNavigator(), this.owner.getAnalyticsTracker(), (ExperienceSheetLauncher) this.owner.crashReporter.getValue(), (BridaNixProvider) this.owner.featureFlags.getValue(), (BridaNixHandlerProvider) this.owner.httpClient.getValue());
            case 10:
                CoroutineScope navigator = this.owner.getNavigator();
                CoroutineDispatchers analyticsTracker = this.owner.getAnalyticsTracker();
                DispatchInwardEventUseCase dispatchInwardEventUseCase = (DispatchInwardEventUseCase) this.owner.deviceRegistry.getValue();
                return new StoreEventsDependencies(navigator, analyticsTracker, dispatchInwardEventUseCase);
            default:
                // Any index other than 0 to 10 lands here, negative ones included.
                // getAnalyticsTracker() must return a DefaultDispatchers. The result adds a fresh
                // context element and the owner's bridge, as error handler, to its base context.
                return ((DefaultCoroutineDispatchers) this.owner.getAnalyticsTracker()).baseContext.plus(SupervisorKt.SupervisorJob(null))
                        .plus((AppErrorHandler) this.owner.bridge);
        }
    }
}
