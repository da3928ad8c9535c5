package app.holder;

import app.handlers.EventDispatcher;

/**
 * Holds one EventDispatcher fixed at construction; the field is never reassigned afterwards.
 */
public final class ValueHolder {
    public final EventDispatcher value;

    public ValueHolder(EventDispatcher eventDispatcher) {
        this.value = eventDispatcher;
    }
}
