package shortcuts2;

import Mw.CoroutineScope;

import app.function.Function2;

import androidx.room.b0_2;

import fv.CoroutineSingletons;

import gv.SuspendLambda;

import Zu.Unit;

/**
 * Coroutine body that returns the in-memory data source's current state. The body never suspends,
 * so the value is produced on the first run.
 */
public final class ShortcutStateLambda extends SuspendLambda implements Function2 {
    public final ShortcutsRepository repository;

    public ShortcutStateLambda(ShortcutsRepository repository, ev.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final ev.Continuation create(Object scope, ev.Continuation continuation) {
        return new ShortcutStateLambda(repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only type-checked. Each call creates a fresh instance.
        return ((ShortcutStateLambda) create((CoroutineScope) scope, (ev.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(result);
        return repository.inMemoryShortcutsDataSource.state;
    }
}
