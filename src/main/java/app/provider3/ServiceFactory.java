package app.provider3;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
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

    /**
     * The experience kit's service container, the owner this factory reads: each slot is a lazy,
     * built on first read, by {@link DefaultFactory} where it needs nothing from the container and by
     * ServiceFactory where it needs other slots (app.rentenia.di.ServiceContainer is its compiled
     * form). The logger slot is the weak reference to the app's context (refs.LoggerRef): empty
     * until the kit is initialized with a context, which it must be before integrator or
     * experienceController is read.
     */
    public static final class ServiceContainer {
        /** The handler of the kit's coroutine errors ("Error in the AppKit"), part of its scope. */
        public final AppErrorHandler bridge = new AppErrorHandler(CoroutineExceptionHandler.Key, 26);
        public final Lazy clock = LazyKt.lazy(new DefaultFactory(0));
        public final Lazy logger = LazyKt.lazy(new DefaultFactory(1));
        public final Lazy settingsStore = LazyKt.lazy(new DefaultFactory(2));
        public final Lazy storage = LazyKt.lazy(new DefaultFactory(3));
        public final Lazy featureFlags = LazyKt.lazy(new DefaultFactory(4));
        /** The scope's context: the dispatchers' base context, a supervisor job and the bridge. */
        public final Lazy appDatabase = LazyKt.lazy(new ServiceFactory(this, 11));
        public final Lazy deviceRegistry = LazyKt.lazy(new ServiceFactory(this, 2));
        public final Lazy crashReporter = LazyKt.lazy(new ServiceFactory(this, 5));
        public final Lazy fileCache = LazyKt.lazy(new ServiceFactory(this, 7));
        public final Lazy httpClient = LazyKt.lazy(new ServiceFactory(this, 8));
        public final Lazy permissionChecker = LazyKt.lazy(new ServiceFactory(this, 10));
        /** The event time stamps (EventTimestampUseCase). */
        public final Lazy eventTimestamps = LazyKt.lazy(new ServiceFactory(this, 1));
        /** The sign-in check of kit features (SignInChecker). */
        public final Lazy signInChecker = LazyKt.lazy(new ServiceFactory(this, 3));
        /** The experiences integrator. */
        public final Lazy integrator = LazyKt.lazy(new ServiceFactory(this, 4));
        /** The kit's experience controller. */
        public final Lazy experienceController = LazyKt.lazy(new ServiceFactory(this, 6));
        /** The store's dependencies. */
        public final Lazy storeDependencies = LazyKt.lazy(new ServiceFactory(this, 9));
        private final CoroutineDispatchers analyticsTracker = new DefaultCoroutineDispatchers();
        private final Lazy navigator = LazyKt.lazy(new ServiceFactory(this, 0));

        /** The dispatchers the kit's work runs on. */
        public CoroutineDispatchers getAnalyticsTracker() {
            return analyticsTracker;
        }

        /** The kit's scope, over appDatabase's context. */
        public CoroutineScope getNavigator() {
            return (CoroutineScope) navigator.getValue();
        }
    }
}
