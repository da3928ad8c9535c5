package coroutine;

import Pw.G0_2;

/**
 * job and flag are kept as fields so their values survive a suspension inside stopRecording.
 */
public final class ContinuationB extends gv.c_2 {
    public G0_2 job;
    public boolean flag;
    public Object result;
    public final LunaAudioSessionManager owner;
    public int label;

    public ContinuationB(LunaAudioSessionManager owner, gv.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption; stopRecording is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopRecording(this);
    }
}
