/*
 * Resume point for FileRepository.findAudioFile. It stores the resumed value in result, sets the
 * sign bit of label to mark a resumption, and re-enters findAudioFile with null arguments and
 * itself as the continuation.
 */
package agents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheDirContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FileRepository this$0;

    public CacheDirContinuation(FileRepository fileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findAudioFile(null, null, this);
    }
}
