/*
 * Lets an RxJava disposal cancel a coroutine: cancel forwards to the stored coroutine with a null
 * cause.
 */
package reactive.await;

import io.reactivex.rxjava3.functions.Cancellable;

import kotlinx.coroutines.AbstractCoroutine;

public final class CancelAdapter implements Cancellable {

    public final AbstractCoroutine<?> upstream;

    public CancelAdapter(AbstractCoroutine<?> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel((java.util.concurrent.CancellationException) null);
    }
}
