/*
 * Keeps the suspended state of PresetMapper2.findPresetAsync, including a second PresetMapper2
 * reference and an index. When resumed, it re-enters findPresetAsync with 0 as the first argument
 * and itself as the continuation.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int stateBits;
    public final PresetMapper2 owner;
    public PresetMapper2 context;
    public int index;
    public Object result;

    public ProcessContinuation(
            PresetMapper2 presetMapper,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = presetMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.findPresetAsync(
                0, this);
    }
}
