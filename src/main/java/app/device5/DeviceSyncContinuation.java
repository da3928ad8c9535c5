/*
 * Holds the state of a TouchControls.process call that can suspend partway through a loop. It
 * keeps the list and iterator being walked, the current Side, Gesture, Key and Destination, an
 * Api, a count, an index and a second TouchControls reference. Resuming re-enters process with
 * this object.
 */
package app.device5;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Side;

import java.util.Iterator;
import java.util.List;

import control.Destination;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceSyncContinuation extends ContinuationImpl {
    public int stateBits;
    public final TouchControls owner;
    public TouchControls owner2;
    public List list;
    public Iterator iterator;
    public Side side;
    public Gesture gesture;
    public Key key;
    public Destination info;
    public Object result;
    public int count;
    public Api api;
    public int index;

    public DeviceSyncContinuation(
            TouchControls touchControls,
            ContinuationImpl
                    continuation) {
        super(continuation);
        this.owner = touchControls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result is stored before the sign bit is set, so both are in place when process runs
        // again.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
