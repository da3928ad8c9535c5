/*
 * Adapts a VolumeControlAtRequestProvider response handler to a one-argument function. It fixes
 * the provider, a byte array and a variant at construction. On each call it forwards those with
 * the given list of fields to one of two static provider handlers.
 */
package app.volume;

import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.VolumeControlAtRequestProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VolumeControlCallback implements Function1 {
    public final byte[] data;
    public final VolumeControlAtRequestProvider provider;

    /** Selects which provider callback {@link #invoke} forwards to. */
    public final int variant;

    public VolumeControlCallback(VolumeControlAtRequestProvider volumeControlAtRequestProvider, byte[] bytes, int variant) {
        this.variant = variant;
        this.provider = volumeControlAtRequestProvider;
        this.data = bytes;
    }

    /**
     * Variant 0 goes to handleResponseFields and every other value, such as 1 or -1, to
     * handleDefaultResponseFields; a non-List argument fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        List fields = (List) value;
        switch (variant) {
            case 0:
                return VolumeControlAtRequestProvider.handleResponseFields(this.provider, this.data, fields);
            default:
                return VolumeControlAtRequestProvider.handleDefaultResponseFields(this.provider, this.data, fields);
        }
    }
}
