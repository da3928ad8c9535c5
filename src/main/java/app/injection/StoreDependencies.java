package app.injection;

import dispatchers.CoroutineDispatchers;

import Mw.M_2;
import Mw.u0_2;

public final class StoreDependencies implements CoroutineDispatchers {
    public final Vw.e_2 dispatcher;
    public final u0_2 scheduler;

    public StoreDependencies() {
        Vw.f_2 defaultDispatcher = M_2.a;
        // Both fields read static instances, so every StoreDependencies shares one dispatcher and
        // scheduler.
        this.dispatcher = Vw.e_2.b;
        this.scheduler = Rw.n_2.a;
    }
}
