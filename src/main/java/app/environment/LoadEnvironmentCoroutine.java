package app.environment;

import kotlin.ResultKt;

public final class LoadEnvironmentCoroutine extends gv.h_2 implements ov.m_2 {
    public final String key;
    public final EnvironmentConfigRepository repository;

    public LoadEnvironmentCoroutine(EnvironmentConfigRepository environmentConfigRepository, String str, ev.c_2 continuation) {
        super(2, continuation);
        this.repository = environmentConfigRepository;
        this.key = str;
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new LoadEnvironmentCoroutine(this.repository, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadEnvironmentCoroutine) create(obj, (ev.c_2) continuation)).invokeSuspend(Zu.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs the lookup on each invocation; the result of configurationFor is returned as is.
        return this.repository.configurationFor(this.key);
    }
}
