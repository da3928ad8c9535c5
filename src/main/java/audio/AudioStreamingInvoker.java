/*
 * Adapts four AudioStreamingRequestor callbacks to a single Kotlin Function1, picking the callback
 * from the variant fixed at construction and casting the argument to the type that callback takes.
 */
package audio;

import kotlin.Unit;

import android.bluetooth.BluetoothSocket;

import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

public final class AudioStreamingInvoker implements Function1 {
    public final int variant;
    public final AudioStreamingRequestor requestor;

    public AudioStreamingInvoker(AudioStreamingRequestor requestor, int variant) {
        this.variant = variant;
        this.requestor = requestor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 takes a BluetoothSocket, 1 an InputStream and 2 a Unit; every other value is
        // handled as a socket-closed call. An argument of the wrong type fails its cast with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return AudioStreamingRequestor.onSocketOpened(this.requestor, (BluetoothSocket) obj);
            case 1:
                AudioStreamingRequestor.onInputStream(this.requestor, (InputStream) obj);
                // The result of onInputStream is not passed on, so Unit is returned to give the
                // function a value.
                return Unit.INSTANCE;
            case 2:
                return AudioStreamingRequestor.onComplete(this.requestor, (Unit) obj);
            default:
                return AudioStreamingRequestor.onSocketClosed(this.requestor, (BluetoothSocket) obj);
        }
    }
}
