/*
 * Keeps TouchControls.onState's progress across a suspension, namely the state, the delivered
 * result, two maps and a list, and re-enters onState with itself as the only argument once
 * resumed.
 */
package app.device5;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TouchControls.onState. */
public final class CollectMapContinuation extends ContinuationImpl {
    public final TouchControls controller;
    public int state;
    public Object result;
    public LinkedHashMap firstMap;
    public LinkedHashMap secondMap;
    public ArrayList list;

    public CollectMapContinuation(TouchControls controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resume by setting the sign bit; the low bits keep the state value.
        state |= 0x80000000;
        return controller.onState(this);
    }
}
