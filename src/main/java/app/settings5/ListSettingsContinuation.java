/*
 * Continuation state for DownloadRepository.loadAll. Besides result and flags, it has fields for
 * an iterator, a collection and three int counters. Resuming sets the top bit of flags and calls
 * loadAll with this object as its only argument.
 */
package app.settings5;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSettingsContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final DownloadRepository owner;
    public int step;
    public Iterator iterator;
    public Collection items;
    public int count;
    public int index;

    public ListSettingsContinuation(DownloadRepository downloadRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadAll(this);
    }
}
