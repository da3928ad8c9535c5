/*
 * Suspension frame for a call into NotificationParams.fetchWakeWord. It keeps the latest resume
 * value in result and a step counter in label, and each resume re-enters fetchWakeWord with null
 * for the first two arguments and itself as the continuation.
 */
package app.audio3;

import app.notification.NotificationParams;

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetVoiceLanguageContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public VoiceLanguage language;

    public final NotificationParams processor;

    public SetVoiceLanguageContinuation(NotificationParams processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label on every resume and leaves the lower bits, the step counter,
        // as they were.
        label |= 0x80000000;
        return processor.fetchWakeWord(null, null, this);
    }

}
