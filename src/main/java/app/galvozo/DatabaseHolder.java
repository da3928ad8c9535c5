package app.galvozo;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.ui.Keyword;
import connection.GalvozoDeviceFlows;
import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Holds the Galvozo component's keyword bindings, which are fixed at construction.
 */
public final class DatabaseHolder implements KeywordInjectionDelegateFactory, KeywordDelegate.Factory {
    public final KeywordBindings database;

    public DatabaseHolder(KeywordBindings database) {
        this.database = database;
    }

    /**
     * The keyword injection of {@link DeviceButtonPlugin}: the device's {@link KeywordInjector} over
     * the bound feature plug-ins and volume controller (the client is not needed for it).
     */
    @Override
    public KeywordInjector create(DeviceConfig deviceConfig, GalvozoDeviceFlows client) {
        return create(deviceConfig, (Map) database.plugins.get(), database.volumeController.get());
    }

    /**
     * The keyword delegate of {@link KeywordSettingsPlugin}: each keyword goes to the device's
     * {@link KeywordInjector}, built on this call.
     */
    @Override
    public KeywordDelegate create(DeviceConfig deviceConfig) {
        KeywordInjector injector = create(deviceConfig, null);
        return new KeywordDelegate() {
            @Override
            public Object inject(Keyword keyword, Continuation continuation) {
                return injector.inject(keyword, continuation);
            }
        };
    }

    private static KeywordInjector create(DeviceConfig deviceConfig, Map plugins, VolumeController volumeController) {
        return new KeywordInjector(deviceConfig, plugins, volumeController);
    }
}
