package app.settings5;

import app.settings4.SettingsGateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseNotificationContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final SettingsGateway owner;
    public String keyPrefix;
    public String key;

    public ResponseNotificationContinuation(SettingsGateway settingsGateway, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags, then re-enters getResponseNotification with two null
        // arguments and this object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getResponseNotification(null, null, this);
    }
}
