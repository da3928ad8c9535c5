package app.device5;

import control.Destination;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/** Continuation of TouchControls.getGestureCommands. */
public final class KeyLoopContinuation extends ContinuationImpl {
    public final TouchControls controller;
    public int state;
    public Object result;
    /**
     * These counters, the iterator and the dispatcher keep getGestureCommands's progress across
     * suspensions, because the resume call passes null for its argument.
     */
    public int loopLimit;
    public int loopCount;
    public Iterator iterator;
    public Collection items;
    public int loopIndex;
    public int partCount;
    public int partIndex;
    public Destination dispatcher;

    public KeyLoopContinuation(TouchControls controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume.
        state |= 0x80000000;
        return controller.getGestureCommands(null, this);
    }
}
