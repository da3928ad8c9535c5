/*
 * Holds a single ComputationScheduler, created on class load and shared.
 */
package support.holders;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class SchedulerHolder {

    public static final ComputationScheduler instance = new ComputationScheduler();
}
