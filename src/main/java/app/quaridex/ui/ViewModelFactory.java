/*
 * Builds one of six view models for a saved-state-aware factory, picking only by the class id
 * fixed at construction. Cases 0 and 2 read a featureId from the SavedStateHandle and fail fast
 * without it. They then pull dependencies from a per-feature module or framework, many through
 * Lazy values created on first read. Case 3 draws from the assistant injector, and the other cases
 * need only the handle or nothing. Use-case wrappers are built anew on every create call.
 */
package app.quaridex.ui;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.savedstate.SavedStateRegistryOwner;

import app.assistant.AssistantInjector;
import app.assistant.AssistantRepository;
import app.assistant2.AssistantViewModel;
import app.audio3.AudioManifestLoader;
import app.audioapp.AudioAppEntry;
import app.audioapp.AudioAppRegistry;
import app.audioapp.defaults.AudioAppDefaults;
import app.welnoza.RentaNexViewModel;
import app.welnoza.actions.DeviceActionUseCase;
import app.welnoza.data.SettingsRepository;
import app.welnoza.data.SourceRepository;
import app.welnoza.device.DeviceGateway;
import app.welnoza.entry.WelnoZaEntry;
import app.welnoza.lookup.ModuleLookup;
import app.welnoza.module.WelnoZaModule;
import app.welnoza.settings.SettingsUseCase;
import app.welnoza.source.SourceUseCase;
import app.welnoza.state.StateStore;
import dispatchers.CoroutineDispatchers;
import app.extras.ExtrasViewModel;
import app.framework.FrameworkModule;
import app.framework.FrameworkServices;
import app.framework.analytics.AnalyticsTracker;
import app.framework.events.EventStream;
import app.framework.manifest.ManifestDependencies;
import app.framework.navigation.Navigator;
import app.framework.permissions.PermissionChecker;
import app.framework.playback.PlaybackController;
import app.framework.playback.PlaybackMonitor;
import app.framework.streams.StreamSink;
import app.framework.streams.StreamSource;
import app.framework.tags.FeatureTag;
import app.framework.ui.UiStateStore;
import app.framework.uistate.UiStateUseCase;
import app.framework.usecase.NavigationUseCase;
import app.framework.usecase.SessionUseCase;
import app.framework.usecase.SinkUseCase;
import app.framework.usecase.StreamUseCase;
import app.holder2.AssistantComponent;
import app.miniplayer.MiniPlayerFragmentUpdater;
import app.quaridex.cache.UiCacheRepository;
import app.settings.ui2.GestureViewModel;
import app.settings.ui2.HeadsetViewModel;

import stdlib.Lazy;

public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * 0 gives QuariDex, 1 Extras, 2 RentaNex, 3 Assistant and 4 Gesture; any other value,
     * negatives included, gives a HeadsetViewModel.
     */
    public final int $r8$classId;

    /**
     * owner and bundle go to the base factory, which creates the SavedStateHandle handed to
     * create; the bundle supplies that handle's default values.
     */
    public ViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle, int classId) {
        super(owner, bundle);
        this.$r8$classId = classId;
    }

    @Override
    protected final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        switch ($r8$classId) {
            case 0:
                {
                    // A missing featureId throws before any module is looked up, so nothing is
                    // built for that handle.
                    String featureId = (String) handle.get("featureId");
                    if (featureId == null) {
                        throw new IllegalStateException("featureId is required for RentaNexViewModel");
                    }
                    ModuleLookup lookup = WelnoZaEntry.lookup;
                    WelnoZaModule module = ModuleLookup.moduleFor(featureId);
                    // getValue on a Lazy creates the value on first read, and later reads of that
                    // same Lazy return it; the same holds for stateStore below.
                    SourceRepository sourceRepository = (SourceRepository) module.sourceRepository.getValue();
                    SourceUseCase sourceUseCase = new SourceUseCase(sourceRepository, 0);
                    SettingsRepository settingsRepository = module.settingsRepository();
                    SettingsUseCase settingsUseCase = new SettingsUseCase(settingsRepository, 0);
                    // deviceGateway() is called once for each action use case, and each wrapper
                    // gets its own code: 8, 4 or 3.
                    DeviceGateway gateway8 = module.deviceGateway();
                    DeviceActionUseCase deviceAction8 = new DeviceActionUseCase(gateway8, 8);
                    DeviceGateway gateway4 = module.deviceGateway();
                    DeviceActionUseCase deviceAction4 = new DeviceActionUseCase(gateway4, 4);
                    DeviceGateway gateway3 = module.deviceGateway();
                    DeviceActionUseCase deviceAction3 = new DeviceActionUseCase(gateway3, 3);
                    StateStore stateStore = (StateStore) module.stateStore.getValue();
                    // The action use cases are passed as 3, 8, 4, not in the order they were
                    // built; keep these positions matched to the constructor when editing.
                    return new QuariDexViewModel(sourceUseCase, settingsUseCase, deviceAction3, deviceAction8, deviceAction4,
                            stateStore);
                }
            case 1:
                // Needs only the handle; no featureId check or module lookup takes place.
                return new ExtrasViewModel(handle);
            case 2:
                {
                    // Same guard as case 0: without featureId the registry is never consulted.
                    String featureId = (String) handle.get("featureId");
                    if (featureId == null) {
                        throw new IllegalStateException("featureId is required for RentaNexViewModel");
                    }
                    AudioAppRegistry registry = AudioAppEntry.registry;
                    FrameworkModule framework = AudioAppRegistry.forFeature(featureId).framework;
                    // An entry whose framework is unset is reported here with the setup message,
                    // instead of failing later on a null field.
                    if (framework == null) {
                        throw new IllegalStateException("AAK | RentaNex | FrameworkModule is not initialized! Call setupDI first.");
                    }
                    // dispatchers, uiStateStore, sessionUseCase and the playback, analytics,
                    // permission and mini player objects come through Lazy getValue and are
                    // created on first use. streamSource, streamSink, navigator and eventStream
                    // are plain fields.
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) framework.dispatchers.getValue();
                    StreamSource streamSource = framework.streamSource;
                    StreamUseCase streamUseCase = new StreamUseCase(streamSource, 0);
                    UiStateStore uiStateStore =
                            (UiStateStore) ((FrameworkServices) framework.services.getValue()).uiStateStore.getValue();
                    UiStateUseCase uiStateUseCase = new UiStateUseCase(uiStateStore);
                    SessionUseCase sessionUseCase = (SessionUseCase) framework.sessionUseCase.getValue();
                    StreamSink streamSink = framework.streamSink;
                    // The four sink wrappers share one streamSink and differ only by code; they
                    // reach the constructor in the order 1, 0, 2, 3.
                    SinkUseCase sink2 = new SinkUseCase(streamSink, 2);
                    SinkUseCase sink3 = new SinkUseCase(streamSink, 3);
                    SinkUseCase sink1 = new SinkUseCase(streamSink, 1);
                    SinkUseCase sink0 = new SinkUseCase(streamSink, 0);
                    Navigator navigator = framework.navigator;
                    // navigation0 and navigation1 wrap the same navigator with codes 0 and 1, and
                    // fill separate constructor slots.
                    NavigationUseCase navigation0 = new NavigationUseCase(navigator, 0);
                    PlaybackController playbackController = (PlaybackController) framework.playbackController.getValue();
                    PlaybackMonitor playbackMonitor = (PlaybackMonitor) framework.playbackMonitor.getValue();
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) framework.analyticsTracker.getValue();
                    NavigationUseCase navigation1 = new NavigationUseCase(navigator, 1);
                    PermissionChecker permissionChecker = (PermissionChecker) framework.permissionChecker.getValue();
                    AudioAppRegistry defaultRegistry = AudioAppDefaults.registry;
                    String tagFeatureId = framework.featureId;
                    FeatureTag featureTag = new FeatureTag(tagFeatureId, 5);
                    ManifestDependencies manifestDependencies = framework.manifestDependencies();
                    AudioManifestLoader manifestLoader = new AudioManifestLoader(manifestDependencies);
                    MiniPlayerFragmentUpdater miniPlayerUpdater =
                            (MiniPlayerFragmentUpdater) framework.miniPlayerUpdater.getValue();
                    UiCacheRepository uiCache = framework.uiCache();
                    String viewModelFeatureId = framework.featureId;
                    EventStream eventStream = framework.eventStream;
                    // Twenty-one arguments in a fixed order. Several share a type, so a swapped
                    // pair still compiles.
                    return new RentaNexViewModel(handle, dispatchers, streamUseCase, viewModelFeatureId, uiStateUseCase,
                            eventStream, sink1, sink0, sink2, sink3, sessionUseCase, navigation0, playbackController,
                            playbackMonitor, analyticsTracker, navigation1, permissionChecker, featureTag, manifestLoader,
                            miniPlayerUpdater, uiCache);
                }
            // Unlike cases 0 and 2, this case reads nothing from the handle; each instance takes
            // its repository and dispatchers from the injector's component.
            case 3:
                {
                    // Only the repository is behind a Lazy, so reading it here creates it on first
                    // use. The dispatchers are taken directly from the component; the app kit
                    // stands for the registry.
                    AssistantComponent component = AssistantInjector.instance.component();
                    AssistantRepository repository = (AssistantRepository) ((Lazy) component.repository).getValue();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.dispatchers;
                    return new AssistantViewModel(app.di12.AppContainer.rentaNex, dispatchers, repository);
                }
            // The Gesture and Headset view models take no constructor arguments; default also
            // catches every unknown id.
            case 4:
                return new GestureViewModel();
            default:
                return new HeadsetViewModel();
        }
    }
}
