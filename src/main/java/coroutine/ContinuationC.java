/*
 * Holds the suspend state of LunaAudioSessionManager.isRecordingAllowed. On resume it stores the
 * result, marks label and calls isRecordingAllowed again with itself.
 */
package coroutine;

public final class ContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final LunaAudioSessionManager owner;
    public int label;

    public ContinuationC(LunaAudioSessionManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isRecordingAllowed(this);
    }
}
