package rentenia.device;

import flow.StateStore;
import flow.StateStores;

import playback.Ab1568FotaControl;
import headphone.playback.AppStateSnapshot;
import playback.AudioRouting;
import playback.ConnectionState;
import playback.MgrListenerAdapter;
import playback.PlaybackQueue;
import playback.VolumeSettings;

public final class DeviceSettingsHolder {

    /**
     * Assigns settings as a side effect, so settings and the store start from the same snapshot.
     * The settings field below must keep no initializer, or it would overwrite this value.
     */
    public final StateStore<AppStateSnapshot> settingsStore = StateStores.create(settings = new AppStateSnapshot(
        ConnectionState.INSTANCE,
        PlaybackQueue.INSTANCE,
        AudioRouting.INSTANCE,
        MgrListenerAdapter.INSTANCE,
        VolumeSettings.INSTANCE,
        Ab1568FotaControl.INSTANCE,
        false,
        true,
        false
    ));

    public AppStateSnapshot settings;

}
