/*
 * Answers PanelControlActions for a guest device with constant results and logs each call.
 * loadState and saveState return 0, applyState returns false, and every other method returns Unit
 * without storing its arguments, so later reads never reflect earlier writes. The continuation is
 * never used, so no call suspends.
 */
package app.guest;

import app.preset.PanelControlActions;
import app.preset.PeldeVexPreset;

import app.logging.Logger;
import app.logging.Logger2;

import app.util4.Utils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GuestDevicePeldeVexCapability implements PanelControlActions {
    @Override // app.preset.PanelControlActions
    public final Object loadState(Continuation continuation) {
        Logger.instance.debug("GuestDevicePeldeVexCapability: getIntensity");
        // A boxed Integer because the interface returns Object; the value is the same on every
        // call.
        return new Integer(0);
    }

    @Override // app.preset.PanelControlActions
    public final Object applyState(Continuation continuation) {
        Logger.instance.debug("GuestDevicePeldeVexCapability: isEnabled");
        return Boolean.FALSE;
    }

    @Override // app.preset.PanelControlActions
    public final Object refresh(Continuation sheetState) {
        Logger.instance.debug("GuestDevicePeldeVexCapability: deleteProfile");
        return Unit.INSTANCE;
    }

    @Override // app.preset.PanelControlActions
    public final Object selectDevice(String str, Continuation sheetState) {
        // Logs through Logger2 instead of Logger, passing the prefix and the id separately to
        // Utils.deliverConcatenated; the id is not kept.
        Utils.deliverConcatenated("GuestDevicePeldeVexCapability: setUserId: ", str, Logger2.instance);
        return Unit.INSTANCE;
    }

    @Override // app.preset.PanelControlActions
    public final Object setEnabled(boolean z4, Continuation setEnabledContinuation) {
        Logger.instance.debug("GuestDevicePeldeVexCapability: setEnabled: " + z4);
        return Unit.INSTANCE;
    }

    @Override // app.preset.PanelControlActions
    public final Object showPage(int i, Continuation setIntensityContinuation) {
        // The page number is only logged, and no page state changes.
        Logger.instance.debug("GuestDevicePeldeVexCapability: setIntensity: " + i);
        return Unit.INSTANCE;
    }

    @Override // app.preset.PanelControlActions
    public final Object navigate(PeldeVexPreset peldeVexPreset, Continuation sheetState) {
        // The preset is logged through its toString and then discarded.
        Logger.instance.debug("GuestDevicePeldeVexCapability: setPreset: " + peldeVexPreset);
        return Unit.INSTANCE;
    }

    @Override // app.preset.PanelControlActions
    public final Object saveState(Continuation continuation) {
        Logger.instance.debug("GuestDevicePeldeVexCapability: getTechLevel");
        return new Integer(0);
    }
}
