/*
 * Continuation state for DownloadRepository.loadEntry. Resuming stores the result and sets the top
 * bit of flags. It then re-enters loadEntry with a null argument and this object, which also
 * carries key.
 */
package app.settings5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedSettingsContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final DownloadRepository owner;
    public String key;

    public KeyedSettingsContinuation(DownloadRepository downloadRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadEntry(null, this);
    }
}
