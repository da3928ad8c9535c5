/*
 * Continuation state for AgentSettingsStore.getLanguageInput, which takes two arguments. On
 * resumption it saves the result and sets the top bit of flags. Then it passes null for both
 * arguments and itself as the continuation.
 */
package app.settings5;

import app.settings4.AgentSettingsStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageInputContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final AgentSettingsStore owner;
    public String keyPrefix;
    public String key;

    public LanguageInputContinuation(AgentSettingsStore settingsGateway, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Example: flags 1 becomes 1 | Integer.MIN_VALUE = -2147483647; only the sign bit is
        // added, and the lower bits are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getLanguageInput(null, null, this);
    }
}
