package app.galvozo;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import connection.GalvozoDeviceFlows;

public final class SettingsHolder implements CommandInjectionDelegateFactory {

    public final SettingsSource source;

    /**
     * Keeps the reference without reading it, and it is fixed after construction.
     */
    public SettingsHolder(SettingsSource source) {
        this.source = source;
    }

    /**
     * The command side of {@link DeviceButtonPlugin}: the device's keyword-settings plug-in over the
     * keyword delegate factory that the source supplies (a {@link DatabaseHolder}), read on each call.
     */
    @Override
    public RenteniaKeywordSettings create(DeviceConfig deviceConfig, GalvozoDeviceFlows client) {
        return new KeywordSettingsPlugin(deviceConfig, (KeywordDelegate.Factory) source.source.get());
    }
}
