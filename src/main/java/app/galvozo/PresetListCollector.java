/*
 * Two-argument suspend lambda that stores each preset list it receives into owner.presetsState,
 * replacing the previous list; PresetObserver attaches it to the presets flow. invoke creates a
 * fresh instance bound to the list and runs it at once, returning Unit without suspending.
 */
package app.galvozo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.function.BiFunction;
import java.util.List;

public final class PresetListCollector extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object presets;
    public final EqualizerPlugin owner;

    public PresetListCollector(EqualizerPlugin owner, Continuation line) {
        super(2, line);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object object, Continuation line) {
        PresetListCollector collector = new PresetListCollector(owner, line);
        collector.presets = object;
        return collector;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        PresetListCollector collector = (PresetListCollector) create((List) p, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        List presetList = (List) presets;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        MutableStateFlow state = owner.presetsState;
        Object current;
        // compareAndSet fails only if another writer changed the state between the read and the
        // write; the loop then rereads and retries, so this call's list is stored once the loop
        // ends and the last writer wins.
        do {
            current = state.getValue();
            List previous = (List) current;
        }
        while (!state.compareAndSet(current, presetList));
        return Unit.INSTANCE;
    }
}
