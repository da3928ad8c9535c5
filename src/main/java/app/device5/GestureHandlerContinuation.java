/*
 * Keeps TouchControls.handleAction's progress across suspensions: an index, the list of keys, the
 * current gesture and key, the device session and two dispatchers. Resuming stores the result,
 * sets the sign bit of state and re-enters handleAction with itself.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;

import control.ControlAction;
import control.Destination;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import device.DeviceSession;

import java.util.List;

/** Continuation of TouchControls.handleAction. */
public final class GestureHandlerContinuation extends ContinuationImpl {
    public final TouchControls controller;
    public int state;
    public Object result;
    public int index;
    public List keys;
    public Gesture gesture;
    public Key key;
    public DeviceSession session;
    public ControlAction gestureDispatcher;
    public Destination keyDispatcher;

    public GestureHandlerContinuation(TouchControls controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        // Both arguments are null here, so the gesture, key and session must come from the fields.
        return controller.handleAction(null, null, this);
    }
}
