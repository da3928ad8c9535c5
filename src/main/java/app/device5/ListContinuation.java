/*
 * Holds the suspended state of PresetMapper2.loadPresetList, including a List kept across the
 * suspension. Once resumed, it calls loadPresetList again with itself as the continuation.
 */
package app.device5;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final PresetMapper2 owner;
    public int stateBits;

    public ListContinuation(PresetMapper2 presetMapper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = presetMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadPresetList(this);
    }
}
