/*
 * Holds shared coroutine state: one ExperienceController created once when the class loads, a
 * volatile static instance slot, and a job and a service container assigned from outside. The
 * constructor builds the error handler.
 */
package app.rentenia.mi;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;

import app.rentenia.di.ServiceContainer;
import app.experience4.ExperienceController;
import viewmodel.AppErrorHandler;

public final class GainCoroutine {
    final public static ExperienceController controller;
    final public AppErrorHandler errorHandler;

    /**
     * Volatile so that a write to instance becomes visible to other threads.
     */
    static volatile public GainCoroutine instance;
    public Job job;
    public ServiceContainer services;

    static {
        controller = new ExperienceController(5);
    }

    public GainCoroutine() {
        CoroutineExceptionHandler.Key constants = CoroutineExceptionHandler.Key;
        // Built with the context key of CoroutineExceptionHandler.
        this.errorHandler = new AppErrorHandler(constants, 26);
    }
}
