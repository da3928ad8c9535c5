package app.broadcast.ui;

import Zu.A_2;

import app.function.a_2;

public final class NoOpAction implements a_2 {
    /**
     * Shared instance; invoke has no effect and returns A_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return A_2.a;
    }
}
