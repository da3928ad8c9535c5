/*
 * Stores the suspended state of PresetMapper2.applyPreset: an index and the resumed value. On
 * resumption it calls applyPreset again with a null first argument and itself.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RangeContinuation extends ContinuationImpl {
    public int stateBits;
    public final PresetMapper2 owner;
    public int index;
    public Object result;

    public RangeContinuation(PresetMapper2 presetMapper, ContinuationImpl completion) {
        super(completion);
        this.owner = presetMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.applyPreset(null, this);
    }
}
