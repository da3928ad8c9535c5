package com.rentenia.sdk.android.api.automute.data.atProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtRequestProviderDispatcher implements Function1 {
    public final int $id;
    public final byte[] $rawBytes;
    public final AtRequestProvider $receiver;

    public AtRequestProviderDispatcher(AtRequestProvider atRequestProvider, byte[] rawBytes, int id) {
        this.$id = id;
        this.$receiver = atRequestProvider;
        this.$rawBytes = rawBytes;
    }

    @Override
    public final Object invoke(Object obj) {
        // $id selects the lambda: 0 state, 1 sound icon state, 2 mute state, and any other value
        // mute interval. obj must be a List or the cast throws.
        // Every lambda is the same check, { isSuccess(bytes) }, of the set-response methods.
        List lines = (List) obj;
        switch (this.$id) {
            case 0:
                return this.$receiver.isSuccess(this.$rawBytes, null);
            case 1:
                return this.$receiver.isSuccess(this.$rawBytes, null);
            case 2:
                return this.$receiver.isSuccess(this.$rawBytes, null);
            default:
                return this.$receiver.isSuccess(this.$rawBytes, null);
        }
    }
}
