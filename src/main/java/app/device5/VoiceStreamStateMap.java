/*
 * Maps VoiceStreamState ordinals to case numbers, with ACTIVATED as 1.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.voice.VoiceStreamState;

/** Ordinal lookup table for switches over VoiceStreamState. */
public abstract class VoiceStreamStateMap {
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$voice$VoiceStreamState;

    static {
        // One slot per constant; every state other than ACTIVATED keeps the default 0, and a
        // missing ACTIVATED constant is skipped by the catch.
        int[] states = new int[VoiceStreamState.values().length];
        try {
            states[VoiceStreamState.ACTIVATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$sdk$android$api$model$voice$VoiceStreamState = states;
    }
}
