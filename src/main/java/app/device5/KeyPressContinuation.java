/*
 * Keeps TouchControls.fetchUsedCommands's progress across suspensions: the session, api, current
 * key and gesture, plus two index and count pairs. Resuming stores the result, sets the sign bit
 * of state and re-enters fetchUsedCommands with itself.
 */
package app.device5;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import device.DeviceSession;

/** Continuation of TouchControls.fetchUsedCommands. */
public final class KeyPressContinuation extends ContinuationImpl {
    public final TouchControls controller;
    public int state;
    public Object result;
    public DeviceSession session;
    public Api api;
    public Key key;
    public Gesture gesture;
    public int loopIndex;
    public int loopCount;
    public int partIndex;
    public int partCount;

    public KeyPressContinuation(TouchControls controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        // The argument is null on resume, so the session and loop positions live only in these
        // fields.
        return controller.fetchUsedCommands(null, this);
    }
}
