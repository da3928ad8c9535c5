/*
 * Coroutine body that looks up an environment configuration by key in the repository; the lookup
 * finishes in one step with no suspension point.
 */
package app.environment;

import kotlin.ResultKt;

public final class LoadEnvironmentCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    public final CertificatePinner repository;

    public LoadEnvironmentCoroutine(CertificatePinner environmentConfigRepository, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = environmentConfigRepository;
        this.key = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadEnvironmentCoroutine(this.repository, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh coroutine for this call, then runs it at once with Unit as the start
        // value, so the result is the configuration itself.
        return ((LoadEnvironmentCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before the lookup runs.
        ResultKt.throwOnFailure(obj);
        // The lookup result is returned directly, so this body never returns the suspended marker.
        return this.repository.configurationFor(this.key);
    }
}
