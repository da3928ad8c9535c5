/*
 * Holds a single SingleScheduler, created on class load and shared.
 */
package support.holders;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class ProcessorHolder {

    public static final SingleScheduler instance = new SingleScheduler();
}
