/*
 * Lets a mock receiver announce a broadcast change when run as an RxJava Action. It pushes either
 * the mock's active source or its inactive source into the stream that observeActiveBroadcast
 * returns.
 */
package app.dorbenix;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.Subject;
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource;

import com.rentenia.sdk.android.bravonix.feature.impl.receiver.BravonixReceiverApiMock;

public final class BravonixMockRunnable implements Action {
    public final int kind;
    public final BravonixReceiverApiMock mock;

    public BravonixMockRunnable(BravonixReceiverApiMock bravonixReceiverApiMock, int kind) {
        this.kind = kind;
        this.mock = bravonixReceiverApiMock;
    }

    // kind selects which mock emission runs
    @Override // tasks.Task
    public final void run() {
        int kind = this.kind;
        BravonixReceiverApiMock bravonixReceiverApiMock = this.mock;
        switch (kind) {
            // Kind 0 emits the active source. The cast requires observeActiveBroadcast to return a
            // Subject; if it does not, run throws ClassCastException.
            case 0:
                ((Subject<BravonixSource>) bravonixReceiverApiMock.observeActiveBroadcast()).onNext(bravonixReceiverApiMock.getActiveSource());
                return;
            // Any other kind, such as 1 or -5, emits the inactive source.
            default:
                ((Subject<BravonixSource>) bravonixReceiverApiMock.observeActiveBroadcast()).onNext(bravonixReceiverApiMock.getInactiveSource());
                return;
        }
    }
}
