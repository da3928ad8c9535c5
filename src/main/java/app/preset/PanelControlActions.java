package app.preset;

import capabilities.CapabilityItem;

import coroutines.Resumable;

import panelstate.FeatureState;
import panelstate.PageSelection;

import sheets.SheetState;

/**
 * Actions a panel capability offers; each returns Object, and the Resumable variants complete
 * through the continuation passed in.
 */
public interface PanelControlActions extends CapabilityItem {

    Object applyState(Resumable continuation);

    Object loadState(Resumable continuation);

    Object navigate(PeldeVexPreset preset, SheetState state);

    Object refresh(SheetState state);

    Object saveState(Resumable continuation);

    Object selectDevice(String deviceId, SheetState state);

    Object setEnabled(boolean enabled, FeatureState featureState);

    Object showPage(int page, PageSelection pageSelection);
}
