/*
 * One-argument suspend lambda that lowers the volume by one step through owner's VolumeController,
 * doing nothing while getVolumeIsLocked reports true. invoke builds a fresh instance and runs it
 * at once, returning Unit without suspending.
 */
package app.galvozo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class VolumeDownAction extends SuspendLambda implements Function1<Object, Object> {

    public final KeywordInjector owner;

    public VolumeDownAction(KeywordInjector owner, Continuation line) {
        super(1, line);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation line) {
        VolumeDownAction action = new VolumeDownAction(owner, line);
        return action;
    }

    @Override
    public final Object invoke(Object p) {
        VolumeDownAction action = (VolumeDownAction) create((Continuation) p);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        VolumeController volumeController = owner.audioManager;
        // The lock is checked on each run, so a lock set after the action was created still blocks
        // it.
        if (!volumeController.getVolumeIsLocked()) {
            // Same stream and flag arguments as VolumeUpAction; only the direction argument, -1
            // here, differs.
            volumeController.audioManager.adjustStreamVolume(3, -1, 1);
        }
        return Unit.INSTANCE;
    }
}
