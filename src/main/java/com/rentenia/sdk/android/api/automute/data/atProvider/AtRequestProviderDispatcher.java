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
        switch (this.$id) {
            case 0:
                return AtRequestProvider.isStateSuccess$lambda$5(this.$receiver, this.$rawBytes, (List) obj);
            case 1:
                return AtRequestProvider.isSoundIconStateSuccess$lambda$2(this.$receiver, this.$rawBytes, (List) obj);
            case 2:
                return AtRequestProvider.isMuteStateSuccess$lambda$0(this.$receiver, this.$rawBytes, (List) obj);
            default:
                return AtRequestProvider.isMuteIntervalSuccess$lambda$1(this.$receiver, this.$rawBytes, (List) obj);
        }
    }
}
