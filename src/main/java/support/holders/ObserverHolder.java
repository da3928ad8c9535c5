/*
 * Holds a single IoScheduler, created on class load and shared.
 */
package support.holders;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class ObserverHolder {

    public static final IoScheduler instance = new IoScheduler();
}
