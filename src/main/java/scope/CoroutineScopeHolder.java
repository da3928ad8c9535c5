package scope;

import app.flow2.EventChannel;

import app.store3.ByteUtils;

public final class CoroutineScopeHolder {
    public final EventChannel scope;

    public CoroutineScopeHolder() {
        this.scope = ByteUtils.newEventChannel();
    }
}
