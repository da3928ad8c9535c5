package app.di12;

import java.util.List;

/**
 * The app's container: the state holder of the experience kit (created once by
 * ExperienceController.getStateHolder, null until then) and the static access points through which
 * the screens reach the shared app kit ({@link AudioModel}): its services, the connected device's
 * capabilities, its features, the events dispatched to it and the analytics it records. Every
 * static name below is the same kit; the names follow the callers' roles.
 */
public class AppContainer {

    /** The kit state holder; null until the experience kit is initialized. */
    public static AppContainer instance;

    /** Whether screens host embedded views of other features; off until such a feature turns it on. */
    public static boolean embeddedViewsEnabled;

    /** Controller of the embedded feature views, set by the feature that provides them. */
    public Object embeddedViewController;

    /** The kit state holder; fails while the kit is not initialized. */
    public static AppContainer instance() {
        if (instance == null) {
            throw new IllegalStateException("AppContainer is not initialized");
        }
        return instance;
    }

    public static final AudioModel rentaNex = AudioModel.instance;
    public static final AudioModel appKit = AudioModel.instance;
    public static final AudioModel manager = AudioModel.instance;
    public static final AudioModel client = AudioModel.instance;
    public static final AudioModel core = AudioModel.instance;
    public static final AudioModel app = AudioModel.instance;
    public static final AudioModel handler = AudioModel.instance;
    public static final AudioModel appInfo = AudioModel.instance;
    public static final AudioModel experienceManager = AudioModel.instance;
    public static final AudioModel pluginStore = AudioModel.instance;
    public static final AudioModel plugins = AudioModel.instance;
    public static final AudioModel kit = AudioModel.instance;
    public static final AudioModel shared = AudioModel.instance;
    public static final AudioModel container = AudioModel.instance;
    public static final AudioModel services = AudioModel.instance;
    public static final AudioModel analytics = AudioModel.instance;
    public static final AudioModel tracker = AudioModel.instance;
    public static final AudioModel eventTracker = AudioModel.instance;
    public static final AudioModel errorReporter = AudioModel.instance;
    public static final AudioModel eventBus = AudioModel.instance;
    public static final AudioModel events = AudioModel.instance;
    public static final AudioModel eventDispatcher = AudioModel.instance;
    public static final AudioModel audioAppsService = AudioModel.instance;
    public static final AudioModel current = AudioModel.instance;
    /** The user session: the kit's guest-mode state (currentUser().isGuestMode()). */
    public static final AudioModel userSession = AudioModel.instance;

    /** The repositories that the app-state watch (app.appstate.AppStateReactor) reads. */
    public static final app.appstate.AppStateRepositories repositories = new app.appstate.AppStateRepositories();

    /** The kit's settings services; set by ExperienceController.initialize. */
    public Object settingsStore;

    // ---- static access ----

    /**
     * Builds the app's coroutine dispatchers (I/O, main, default), as the feature modules'
     * dispatcher lazies take them (app.devices.di.ServiceFactory kinds 3 and 27). Static, so it
     * answers while the kit state holder is still null.
     */
    public static dispatchers.CoroutineDispatchers create() {
        return new dispatcherimpl.DefaultCoroutineDispatchers();
    }

    public static AppServices getConfig() {
        return AppServices.INSTANCE;
    }

    public static AppServices accountRepository() {
        return AppServices.INSTANCE;
    }

    public static AudioModel getRentaNex() {
        return AudioModel.instance;
    }

    /** The connected headset's access (blePort() is its id). */
    public static AudioModel getAnrFullBandInfoRequest() {
        return AudioModel.instance;
    }

    /**
     * The signed-in user's id: the id token's subject that the sign-in stored in the settings; null
     * while nobody is signed in.
     */
    public static String fetchUserId() throws InterruptedException {
        app.auth2.UserAuthState settings = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> getConfig().fetchSettings(continuation));
        return settings.getUserId();
    }

    public static ServiceRegistry registry() {
        return AudioModel.instance.getDevice();
    }

    public static ServiceRegistry get() {
        return AudioModel.instance.getDevice();
    }

    public static ServiceRegistry current() {
        return AudioModel.instance.getDevice();
    }

    public static ServiceRegistry getDevice() {
        return AudioModel.instance.getDevice();
    }

    public static ServiceRegistry deviceRegistry() {
        return AudioModel.instance.getDevice();
    }

    /**
     * The links the kit loaded for the connected device in the app's language (the links service
     * is asked with the language tag); null until they are loaded.
     */
    public static app.appkit2.DeviceLinks getExperiencesForLocale() {
        return AudioModel.instance.getDeviceLinks();
    }

    public static List<KitFeature> getFeatures() {
        return AudioModel.instance.getFeatures();
    }

    public static List<KitFeature> getEnabledFeatures() {
        return AudioModel.instance.getEnabledFeatures();
    }

    public static List<KitFeature> collectFeatures() {
        return AudioModel.instance.collectFeatures();
    }

    public static void registerObserver(Object event) {
        AudioModel.instance.registerObserver(event);
    }

    public static void logEvent(Object event) {
        AudioModel.instance.registerObserver(event);
    }

    private static final CalibrationDependencies calibrationDependencies = new CalibrationDependencies();

    /** The calibration screens' use cases. */
    public static CalibrationDependencies getDependencies() {
        return calibrationDependencies;
    }

    // ---- the state holder's view of the kit ----

    /** The kit's feature level (app-kit version); shortcuts need 6 or above. */
    public float currentVersion() {
        return AudioModel.instance.getVersion();
    }

    public AudioModel getKit() {
        return AudioModel.instance;
    }

    public ServiceRegistry getDeviceServices() {
        return AudioModel.instance.getDevice();
    }

    public ServiceRegistry device() {
        return AudioModel.instance.getDevice();
    }

    /** The bound device's capabilities (as the kit's bind registers them), where the panel and personal sound look them up. */
    public ServiceRegistry serviceRegistry() {
        return AudioModel.instance.getDevice();
    }

    public ServiceRegistry services() {
        return AudioModel.instance.getDevice();
    }

    public List<KitFeature> getExperiences() {
        return AudioModel.instance.getExperiences();
    }

    public void send(Object event) {
        AudioModel.instance.dispatchEvent(event);
    }

    public void post(Object event) {
        AudioModel.instance.dispatchEvent(event);
    }

    public KitComponent getComponent() {
        return AudioModel.instance.getComponent();
    }

    /** The kit's state: its guest-mode restriction. */
    public AudioModel state() {
        return AudioModel.instance;
    }

    /** The kit's configuration: whether its shortcuts are disabled. */
    public AudioModel config() {
        return AudioModel.instance;
    }

    /** The kit's feature configuration: whether recording checks its permission first. */
    public AudioModel getFeatureConfig() {
        return AudioModel.instance;
    }

    /** The kit's use cases that read its service registry. */
    public KitUseCases getUseCases() {
        return new KitUseCases(AudioModel.instance);
    }
}
