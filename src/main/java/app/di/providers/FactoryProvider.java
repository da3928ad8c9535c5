/*
 * Lazily creates one of many objects, choosing by the index fixed at construction. Each call to
 * invoke runs the chosen branch again, so branches that use new build a fresh object every time.
 * Indexes 4, 10, 16 and 26, and any index outside 0 to 28, all return
 * AppContainer.instance.provide(). Four indexes throw instead of returning anything.
 */
package app.di.providers;

import actions.ActionLambda;
import com.rentenia.feature.equalizer.data.di.FrameworkModule;
import com.rentenia.feature.equalizer.ui.theme.EqualizerColorsKt;
import commands.CommandType2;
import compose.AnnotatedStringBuilder;
import app.crosssell.alt.BridaNixFlowState;
import app.di12.AppContainer;
import app.events9.EventBuffer;
import events.EventSink;
import glance.LocalDefaults;
import kotlin.jvm.functions.Function0;
import app.lowlatency.style.LowLatencyColors;
import events2.EventBus;
import events2.PlaybackMetadata;
import predefined.PredefinedShortcutsProvider;
import presets.LoadPresetsContinuation;
import repository.PresetRepository;
import app.pridavio.BridaNixStates;
import store.StateStore;
import sync.DataHandler2;
import app.rentenia.sync.DeviceSettingsCollector;
import app.rentenia.sync.InMemoryShortcutsDataSource;

// Creates the value selected by the index given at construction.
public final class FactoryProvider implements Function0 {
    /**
     * Chooses the branch in invoke. It is set once and never changes, so one provider always
     * yields the same kind of object.
     */
    public final int index;

    public FactoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index 10 and index 99 both land on an AppContainer.instance.provide() call, 10 through
        // its own case and 99 through default, as does any negative index.
        switch (this.index) {
            case 0:
                return FrameworkModule.provideDispatchers();
            case 1:
                return FrameworkModule.provideEventDataSource();
            case 2:
                return FrameworkModule.provideDeviceDataSource();
            case 3:
                return FrameworkModule.provideBridaNixMediator();
            case 4:
                AppContainer appContainer = AppContainer.instance;
                return appContainer.provide();
            case 5:
                return new StateStore();
            case 6:
                return new BridaNixStates();
            case 7:
                // Indexes 7, 21, 22 and 24 throw IllegalStateException on every call, so invoking
                // a provider built with one of them always fails.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 8:
                return ActionLambda.INSTANCE;
            case 9:
                return EqualizerColorsKt.defaultColors();
            case 10:
                AppContainer appContainer2 = AppContainer.instance;
                return appContainer2.provide();
            case 11:
                return new EventBuffer();
            case 12:
                return new EventSink();
            case 13:
                return new BridaNixFlowState();
            case 14:
                PresetRepository presetRepository = new PresetRepository(new LoadPresetsContinuation());
                return presetRepository;
            case 15:
                return new LowLatencyColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
            case 16:
                AppContainer appContainer3 = AppContainer.instance;
                return appContainer3.provide();
            case 17:
                return new PredefinedShortcutsProvider();
            case 18:
                return new DataHandler2();
            case 19:
                return new DeviceSettingsCollector();
            case 20:
                return new InMemoryShortcutsDataSource();
            case 21:
                throw new IllegalStateException("No default size");
            case 22:
                throw new IllegalStateException("No default context");
            case 23:
                AnnotatedStringBuilder local = CommandType2.local;
                // Index 23 reads CommandType2.local and returns null, so callers of this index
                // receive null.
                return null;
            case 24:
                throw new IllegalStateException("No default glance id");
            case 25:
                AnnotatedStringBuilder local2 = CommandType2.local;
                // Index 25 reads the same local but returns LocalDefaults.defaultValue.
                return LocalDefaults.defaultValue;
            case 26:
                AppContainer appContainer4 = AppContainer.instance;
                return appContainer4.provide();
            case 27:
                return new EventBus();
            case 28:
                return new PlaybackMetadata(0);
            default:
                AppContainer appContainer5 = AppContainer.instance;
                return appContainer5.provide();
        }
    }
}
