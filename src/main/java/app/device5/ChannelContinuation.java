/*
 * Holds the suspended state of a PresetMapper2.savePreset2 call: the PresetRequest, an index and
 * the last resumed value. It re-enters that method when resumed.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.equalizer.PresetRequest;

public final class ChannelContinuation extends ContinuationImpl {
    public int stateBits;
    public final PresetMapper2 owner;
    public PresetRequest channel;
    public int index;
    public Object result;

    public ChannelContinuation(PresetMapper2 presetMapper, ContinuationImpl completion) {
        super(completion);
        this.owner = presetMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on stateBits before savePreset2 is called again, with a null first
        // argument and this object as its continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.savePreset2(null, this);
    }
}
