package app.rentenia.mi;

import Mw.A0_2;
import Mw.v_2;

import app.rentenia.di.ServiceContainer;
import app.experience4.ExperienceController;
import viewmodel.AppErrorHandler;

public final class GainCoroutine {
    /**
     * There is one controller per process, created at class load and read by ServiceToggleAction.
     */
    final public static ExperienceController controller;
    final public AppErrorHandler errorHandler;

    /**
     * Volatile, so a write to it is seen by other threads.
     */
    static volatile public GainCoroutine instance;
    public A0_2 job;
    public ServiceContainer services;

    static {
        controller = new ExperienceController(5);
    }

    public GainCoroutine() {
        v_2 constants = v_2.a;
        this.errorHandler = new AppErrorHandler(constants, 26);
    }
}
