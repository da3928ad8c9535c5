package app.holder;

import app.handlers.NotificationDaoHolder;

/**
 * Holds one NotificationDaoHolder fixed at construction; the field is never reassigned afterwards.
 */
public final class ValueHolder {
    public final NotificationDaoHolder value;

    public ValueHolder(NotificationDaoHolder eventDispatcher) {
        this.value = eventDispatcher;
    }
}
