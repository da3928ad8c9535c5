/*
 * Holds a single NewThreadScheduler, created on class load and shared.
 */
package support.holders;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class ConsumerHolder {

    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
