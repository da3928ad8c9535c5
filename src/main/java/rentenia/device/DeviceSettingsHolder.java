/*
 * Keeps device app state in a StateStore whose first value is an unpaired, disconnected, idle
 * snapshot, and exposes that same snapshot through settings.
 */
package rentenia.device;

import flow.StateStore;
import flow.StateStores;

import appstate.FotaIdle;
import headphone.playback.AppStateSnapshot;
import headphone.playback.ExperienceLibraryNotLoaded;
import headphone.playback.NotPaired;
import headphone.playback.NoExperience;
import headphone.playback.DisconnectedState;
import headphone.playback.NotPerforming;

public final class DeviceSettingsHolder {

    /**
     * The assignment inside the argument sets settings before the store is created; settings has
     * no initializer of its own, so nothing resets it afterwards.
     */
    public final StateStore<AppStateSnapshot> settingsStore = StateStores.create(settings = new AppStateSnapshot(
        NotPaired.INSTANCE,
        DisconnectedState.INSTANCE,
        ExperienceLibraryNotLoaded.INSTANCE,
        NoExperience.INSTANCE,
        NotPerforming.INSTANCE,
        FotaIdle.INSTANCE,
        false,
        true,
        false
    ));

    public AppStateSnapshot settings;

}
