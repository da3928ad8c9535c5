package support.holders;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class ExecutorHolder {

    public static final Scheduler computeExecutor;

    public static final Scheduler ioExecutor;

    public static final Scheduler mainScheduler;

    public static final Scheduler newThreadExecutor;

    public static final Scheduler singleExecutor;

    static {
        // All five fields are set once at class initialization, each to the matching shared RxJava scheduler.
        ioExecutor = Schedulers.io();
        computeExecutor = Schedulers.computation();
        singleExecutor = Schedulers.single();
        mainScheduler = Schedulers.trampoline();
        newThreadExecutor = Schedulers.newThread();
    }
}
