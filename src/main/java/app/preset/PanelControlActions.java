package app.preset;

import capabilities.CapabilityItem;

import kotlin.coroutines.Continuation;

/**
 * Actions a panel capability offers; each returns Object, and the Resumable variants complete
 * through the continuation passed in (Kotlin sees them all as suspend functions).
 */
public interface PanelControlActions extends CapabilityItem {

    Object applyState(Continuation continuation);

    Object loadState(Continuation continuation);

    Object navigate(PeldeVexPreset preset, Continuation state);

    Object refresh(Continuation state);

    Object saveState(Continuation continuation);

    Object selectDevice(String deviceId, Continuation state);

    Object setEnabled(boolean enabled, Continuation featureState);

    Object showPage(int page, Continuation pageSelection);
}
