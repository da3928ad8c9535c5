package app.util;

/** Argument checks of the FOTA tasks (app.tasks.TaskRunnable): the message comes first. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
