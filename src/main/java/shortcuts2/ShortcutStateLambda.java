/*
 * Reads the current state of the repository's in-memory shortcuts data source when run in a
 * coroutine scope. The scope is ignored and nothing suspends, so the call returns that state at
 * once.
 */
package shortcuts2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ShortcutStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutsRepository repository;

    public ShortcutStateLambda(ShortcutsRepository repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ShortcutStateLambda(repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns invokeSuspend's value, so the caller receives the data source's state
        // rather than Unit.
        return ((ShortcutStateLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke starts it with Unit, so that check
        // passes.
        ResultKt.throwOnFailure(result);
        return repository.inMemoryShortcutsDataSource.getState();
    }
}
