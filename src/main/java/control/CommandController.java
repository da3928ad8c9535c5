package control;

import capability.CapabilityItem;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import suspension.SuspendFrame;

/**
 * Methods taking a Continuation or SuspendFrame return Object, not a typed result; only observe
 * returns a ConnectionFlow directly.
 */
public interface CommandController extends CapabilityItem {
    Object handleAction(Destination destination, ControlAction controlAction, Continuation continuation);

    Object onState(SuspendFrame frame);

    Object dispatchAction(ControlAction controlAction, Continuation continuation);

    Object process(Continuation continuation);

    Object performAction(ControlAction controlAction, SuspendFrame frame);

    Flow observe();
}
