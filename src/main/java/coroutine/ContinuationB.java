/*
 * Holds the suspend state of LunaAudioSessionManager.stopRecording between suspensions: the saved
 * flow, a flag, the last result and the label. On resume it calls stopRecording again with itself.
 */
package coroutine;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MutableStateFlow job;
    public boolean flag;
    public Object result;
    public final LunaAudioSessionManager owner;
    public int label;

    public ContinuationB(LunaAudioSessionManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume, so stopRecording can tell it
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopRecording(this);
    }
}
