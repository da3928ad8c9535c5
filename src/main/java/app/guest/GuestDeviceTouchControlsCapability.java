/*
 * Answers the touch-control CommandController for a guest device with empty or constant results
 * and logs every call. The action and assignment methods return Unit without doing anything,
 * observe gives an empty flow, onState builds a TouchControl with no controls, and performAction
 * reports every action as available. No state is kept, so nothing assigned here is returned later.
 */
package app.guest;

import control.CommandController;
import control.ControlAction;
import control.Destination;
import control.TouchControl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.logging.Logger;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GuestDeviceTouchControlsCapability implements CommandController {
    @Override // control.CommandController
    public final Object dispatchAction(ControlAction controlAction, Continuation continuation) {
        Logger.instance.debug("GuestDeviceTouchControlsCapability: invoke: " + controlAction);
        return Unit.INSTANCE;
    }

    @Override // control.CommandController
    public final Object handleAction(Destination destination, ControlAction controlAction, Continuation continuation) {
        // Destination and action are only logged, so a later onState still shows no controls.
        Logger.instance.debug("GuestDeviceTouchControlsCapability: assign: " + destination + ", " + controlAction);
        return Unit.INSTANCE;
    }

    @Override // control.CommandController
    public final Flow observe() {
        Logger.instance.debug("GuestDeviceTouchControlsCapability: observe");
        // emptyFlow completes without emitting, so observers get no control updates.
        return FlowKt.emptyFlow();
    }

    @Override // control.CommandController
    public final Object onState(Continuation continuation) {
        Logger.instance.debug("GuestDeviceTouchControlsCapability: getControls");
        EmptyList emptyList = EmptyList.INSTANCE;
        Map analyticsKeys = MapsKt.emptyMap();
        // Empty control list with the empty map in all three remaining slots.
        return new TouchControl(emptyList, analyticsKeys, analyticsKeys, analyticsKeys);
    }

    @Override // control.CommandController
    public final Object performAction(ControlAction controlAction, Continuation continuation) {
        Logger.instance.debug("GuestDeviceTouchControlsCapability: isCommandAvailable: " + controlAction);
        // Answers true for any action, without inspecting it.
        return Boolean.TRUE;
    }

    @Override // control.CommandController
    public final Object process(Continuation continuation) {
        // There is no stored state, so returning Unit is the whole reset.
        Logger.instance.debug("GuestDeviceTouchControlsCapability: restoreToDefaults");
        return Unit.INSTANCE;
    }
}
