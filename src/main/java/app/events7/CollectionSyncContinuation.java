/*
 * Saves the state of VoiceResultsCollector.collectVoiceResults while it is suspended: label
 * records the step to resume at, and the other fields keep the method's values between
 * suspensions, including a Collection, its Iterator and a handler.
 */
package app.events7;

import agent.AudioAppManifestWakeWord;

import app.descriptors.VoiceResultsCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionSyncContinuation extends ContinuationImpl {
    public int count;
    public Collection<?> items;
    public Iterator<?> iterator;
    public int label;
    public AudioAppManifestWakeWord handler;
    public final VoiceResultsCollector owner;
    public Object result;
    public int total;
    public int index;

    public CollectionSyncContinuation(VoiceResultsCollector callbackAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callbackAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is null, so this continuation is the only thing that brings
        // the saved fields and result back into the owner call.
        return this.owner.collectVoiceResults(null, this);
    }
}
